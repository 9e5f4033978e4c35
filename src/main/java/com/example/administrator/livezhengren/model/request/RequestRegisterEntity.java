/*
 * Registration request for RegStudent: the phone, username, password and county code come from the
 * constructor, and the mobile code is added through its setter.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestRegisterEntity extends BaseRequestEntity {
    String phone;
    String username;
    String password;
    String mobileCode;
    String countyCode;

    public RequestRegisterEntity(String phone, String username, String password, String countyCode) {
        this.phone = phone;
        this.username = username;
        this.password = password;
        this.countyCode = countyCode;
        method = "RegStudent";
    }

    /**
     * Turns null into an empty string; if this is never called, mobileCode stays null.
     */
    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode == null ? "" : mobileCode;
    }
}
