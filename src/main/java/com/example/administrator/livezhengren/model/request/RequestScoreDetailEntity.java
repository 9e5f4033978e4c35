/*
 * Request for QueryStudentScoreRecord that carries only a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestScoreDetailEntity extends BaseRequestEntity {
    int studentId;

    public RequestScoreDetailEntity(int studentId) {
        this.method = "QueryStudentScoreRecord";
        this.studentId = studentId;
    }
}
