/*
 * Request for QueryPcMyExamDefault that carries only a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestUserBuyCourseTypeEntity extends BaseRequestEntity {
    int studentId;

    public RequestUserBuyCourseTypeEntity(int studentId) {
        this.method = "QueryPcMyExamDefault";
        this.studentId = studentId;
    }
}
