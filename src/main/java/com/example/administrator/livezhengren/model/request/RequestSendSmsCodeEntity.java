/*
 * Request for SendSmsCode that carries a phone number and an int type, both passed through
 * unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSendSmsCodeEntity extends BaseRequestEntity {
    String phone;
    int type;

    public RequestSendSmsCodeEntity(String phone, int type) {
        this.phone = phone;
        this.type = type;
        method = "SendSmsCode";
    }
}
