/*
 * Request for SendExamResult that carries an exam id, a student id, an int ansResult and the
 * student's answer as a String, all stored as given.
 */
package com.example.administrator.livezhengren.model.request;

public class SubmitAnswerResultEntity extends BaseRequestEntity {
    int examId;
    int studentId;
    int ansResult;
    String studentAns;

    public SubmitAnswerResultEntity(int examId, int studentId, int ansResult, String studentAns) {
        this.examId = examId;
        this.studentId = studentId;
        this.ansResult = ansResult;
        this.studentAns = studentAns;
        method = "SendExamResult";
    }
}
