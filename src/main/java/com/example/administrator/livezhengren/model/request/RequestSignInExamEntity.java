/*
 * Request for FetchDayExam that carries only a course id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSignInExamEntity extends BaseRequestEntity {
    int courseId;

    public RequestSignInExamEntity(int courseId) {
        this.courseId = courseId;
        method = "FetchDayExam";
    }
}
