/*
 * Request for QueryResourse that carries a resourseId and a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestResDetailEntity extends BaseRequestEntity {
    int resourseId;
    int studentId;

    public RequestResDetailEntity(int resourseId,int studentId) {
        this.resourseId = resourseId;
        this.studentId = studentId;
        method = "QueryResourse";
    }
}
