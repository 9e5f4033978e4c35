/*
 * Wraps a status code, a message and a list of ResponseHomeEntity.DataBean.LiveListBean items,
 * with getters that never return null for the message or the list.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.ArrayList;
import java.util.List;

public class ResponseLiveAdvanceEntity {

    private String message;
    private int statusCode;
    private List<ResponseHomeEntity.DataBean.LiveListBean> data;

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<ResponseHomeEntity.DataBean.LiveListBean> getData() {
        // While data is null, each call returns a new empty ArrayList without storing it, so
        // anything added to that list is lost and the next call returns another new list.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<ResponseHomeEntity.DataBean.LiveListBean> data) {
        this.data = data;
    }
}
