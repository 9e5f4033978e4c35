package com.example.administrator.livezhengren.model.response;

/**
 * Server reply (statusCode, message, data) as SelectVideoToDownloadActivity reads it.
 */
public class ResponseResDetailEntity {

    private String message;
    private int statusCode;
    private ResponseClassDetailEntity.DataBean.ListBean data;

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

    public ResponseClassDetailEntity.DataBean.ListBean getData() {
        return data;
    }

    public void setData(ResponseClassDetailEntity.DataBean.ListBean data) {
        this.data = data;
    }
}
