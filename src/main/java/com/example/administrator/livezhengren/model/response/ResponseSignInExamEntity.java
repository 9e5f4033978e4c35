package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as CollNoteErrorActivity, HomeFragment read it.
 */
public class ResponseSignInExamEntity {

    private String message;
    private int statusCode;
    private List<ResponseExamEntity.DataBean.ExamListBean> data;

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

    public List<ResponseExamEntity.DataBean.ExamListBean> getData() {
        return data;
    }

    public void setData(List<ResponseExamEntity.DataBean.ExamListBean> data) {
        this.data = data;
    }
}
