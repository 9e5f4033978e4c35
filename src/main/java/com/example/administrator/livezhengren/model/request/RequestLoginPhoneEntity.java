/*
 * Phone login request for PhoneLogin: the constructor takes the phone and code, and the mobile
 * code is added afterwards through its setter.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestLoginPhoneEntity extends BaseRequestEntity {

    String phone;
    String code;
    String mobileCode;

    public RequestLoginPhoneEntity(String phone, String code) {
        this.phone = phone;
        this.code = code;
        method = "PhoneLogin";
    }

    /**
     * Turns null into an empty string, so mobileCode is never null after this call; until it is
     * called, the field stays null.
     */
    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode == null ? "" : mobileCode;
    }
}
