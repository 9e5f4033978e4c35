/*
 * Request for QueryStudentClass that carries only a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestMyClassEntity extends BaseRequestEntity {
    int studentId;

    public RequestMyClassEntity(int studentId) {
        this.studentId = studentId;
        method = "QueryStudentClass";
    }
}
