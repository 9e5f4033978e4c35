/*
 * Request for QueryStudentLbClass that carries only a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestMyLiveEntity extends BaseRequestEntity {
    int studentId;

    public RequestMyLiveEntity(int studentId) {
        this.studentId = studentId;
        method = "QueryStudentLbClass";
    }
}
