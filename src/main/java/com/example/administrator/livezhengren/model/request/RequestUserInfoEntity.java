/*
 * Request for QueryStudentData that carries only a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestUserInfoEntity extends BaseRequestEntity {
    int studentId;

    public RequestUserInfoEntity(int studentId) {
        this.studentId = studentId;
        method = "QueryStudentData";
    }
}
