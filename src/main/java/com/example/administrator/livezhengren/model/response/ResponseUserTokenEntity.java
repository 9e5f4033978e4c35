package com.example.administrator.livezhengren.model.response;

/**
 * Server reply (statusCode, message, data) as CircleFragment, HomeFragment, LearnCenterFragment and others read it.
 */
public class ResponseUserTokenEntity {

    private String message;
    private int statusCode;
    private String data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
