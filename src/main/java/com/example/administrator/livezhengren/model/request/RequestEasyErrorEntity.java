/*
 * Builds a QueryExamHardWrong request for a course id and a student id, both stored unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestEasyErrorEntity extends BaseRequestEntity{
    int courseId,studentId;

    public RequestEasyErrorEntity(int courseId, int studentId) {
        this.method = "QueryExamHardWrong";
        this.courseId=courseId;
        this.studentId=studentId;
    }
}
