/*
 * Request for QueryStudentToken that carries only a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestUserTokenEntity extends BaseRequestEntity{
    int studentId;

    public RequestUserTokenEntity(int studentId){
        method = "QueryStudentToken";
        this.studentId = studentId;
    }
}
