/*
 * Builds a SendFeekBack request pairing a student id with free-text content, with no length or
 * null check.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestFeedbackEntity extends BaseRequestEntity {
    int studentId;
    String content;

    public RequestFeedbackEntity(int studentId, String content) {
        this.studentId = studentId;
        this.content = content;
        method = "SendFeekBack";
    }
}
