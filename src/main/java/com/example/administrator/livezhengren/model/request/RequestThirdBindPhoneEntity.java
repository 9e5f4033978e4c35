/*
 * Registration request for WeixinOrQqRegister: the constructor takes the phone, name, head
 * picture, login type, openid and county code, and the mobile code is added through its setter.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestThirdBindPhoneEntity extends BaseRequestEntity {
    String phone;
    String mobileCode;
    String openid;
    String studentName;
    String studentHeadPic;
    int loginType;
    String countyCode;

    /**
     * Turns null into an empty string; if this is never called, mobileCode stays null.
     */
    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode == null ? "" : mobileCode;
    }

    /**
     * The parameter order differs from the field order, with openid coming fifth after loginType,
     * so positional callers have to follow this signature.
     */
    public RequestThirdBindPhoneEntity(String phone, String studentName, String studentHeadPic, int loginType, String openid, String countyCode) {
        this.method = "WeixinOrQqRegister";
        this.phone = phone;
        this.openid = openid;
        this.studentName = studentName;
        this.studentHeadPic = studentHeadPic;
        this.loginType = loginType;
        this.countyCode = countyCode;
    }
}
