/*
 * Builds a SendExamSign request for a student id and a course id, both stored as given.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamSignInEntity extends BaseRequestEntity {

    int studentId, courseId;

    public RequestExamSignInEntity(int studentId, int courseId) {
        this.studentId = studentId;
        this.courseId = courseId;
        method = "SendExamSign";
    }
}
