/*
 * Request for VipSeifExam that carries a single id set by the constructor.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestMyVipExamEntity extends BaseRequestEntity {
    int id;

    public RequestMyVipExamEntity(int id) {
        this.id = id;
        method = "VipSeifExam";
    }
}
