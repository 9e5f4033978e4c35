package com.example.administrator.livezhengren.model.request;

public class RequestCheckSmsCodeEntity extends BaseRequestEntity {
    String phone, code;//code    是    string    验证码
    int type;//type    是    int    操作类型 1=手机注册短信验证码；2=修改密码短信验证码；3=找回密码短信验证码；4=动态登陆验证码

    /**
     * type must be 1 to 4 as noted on the field; other values are passed through unchecked.
     */
    public RequestCheckSmsCodeEntity(String phone, String code, int type) {
        this.phone = phone;
        this.code = code;
        this.type = type;
        method = "CheckCode";
    }
}
