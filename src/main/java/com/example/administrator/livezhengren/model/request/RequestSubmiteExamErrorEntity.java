/*
 * Request for SendExamCorr that carries an exam id, a student id, a description and categoryIds.
 * categoryIds is a single String rather than a list, and every value is passed through unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSubmiteExamErrorEntity extends BaseRequestEntity {
    int examId;
    int studentId;
    String description;
    String categoryIds;

    public RequestSubmiteExamErrorEntity(int examId, int studentId, String description, String categoryIds) {
        this.examId = examId;
        this.studentId = studentId;
        this.description = description;
        this.categoryIds = categoryIds;
        method = "SendExamCorr";
    }
}
