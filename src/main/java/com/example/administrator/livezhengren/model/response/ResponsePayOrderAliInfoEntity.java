package com.example.administrator.livezhengren.model.response;

/**
 * Server reply (statusCode, message, data) as ConfirmOrderActivity, ExchangeConfirmOrderActivity read it.
 */
public class ResponsePayOrderAliInfoEntity {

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
