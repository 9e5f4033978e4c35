/*
 * Holds a status code with data and message strings; its getters turn a null data or message into
 * an empty string, so callers can use them without null checks.
 */
package com.example.administrator.livezhengren.model.response;

public class ResponseCodeAndMsgEntity {
    String data;
    int statusCode;
    String message;

    public String getData() {
        if (data == null) {
            return "";
        } else {
            return data;
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        if (message == null) {
            return "";
        } else {
            return message;
        }
    }
}
