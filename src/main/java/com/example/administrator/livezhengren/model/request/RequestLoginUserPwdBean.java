/*
 * Password login request for PasswordLogin: the constructor takes the username and password, and
 * the mobile code is added afterwards through its setter.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestLoginUserPwdBean extends BaseRequestEntity {
    String username;
    String password;
    String mobileCode;

    public RequestLoginUserPwdBean(String username, String password) {
        this.username = username;
        this.password = password;
        method = "PasswordLogin";
    }

    /**
     * Turns null into an empty string, so mobileCode is never null after this call; until it is
     * called, the field stays null.
     */
    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode == null ? "" : mobileCode;
    }
}
