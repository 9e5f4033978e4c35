/*
 * Request for QueryStudentByOpenId: the open id comes from the constructor and the mobile code
 * from its setter.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestQueryThiredUserInfoEntity extends BaseRequestEntity {
    String openId;
    String mobileCode;

    public RequestQueryThiredUserInfoEntity(String openId) {
        method = "QueryStudentByOpenId";
        this.openId = openId;
    }

    /**
     * Turns null into an empty string; if this is never called, the field stays null.
     */
    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode == null ? "" : mobileCode;
    }
}
