/*
 * Request for DeleteExamError that carries a student id and an exam id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestRemoveExamErorrEntity extends BaseRequestEntity {
    int studentId;
    int examId;

    public RequestRemoveExamErorrEntity(int studentId, int examId) {
        method = "DeleteExamError";
        this.studentId = studentId;
        this.examId = examId;
    }
}
