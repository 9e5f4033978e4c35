/*
 * Builds a ForgetPassword request holding a phone string and a password string, both stored
 * exactly as passed.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestForgetPwdEntity extends BaseRequestEntity{
    String phone,password;

    public RequestForgetPwdEntity(String phone,String password){
        this.phone=phone;
        this.password=password;
        method="ForgetPassword";
    }

}
