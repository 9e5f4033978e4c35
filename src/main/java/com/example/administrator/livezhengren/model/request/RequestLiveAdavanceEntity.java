/*
 * Builds a QueryLivePlan request for a course id and a student id. Both are stored without checks.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestLiveAdavanceEntity extends BaseRequestEntity{

    int courseId, studentId;

    public RequestLiveAdavanceEntity(int courseId, int studentId) {
        this.courseId = courseId;
        this.studentId = studentId;
        method = "QueryLivePlan";
    }
}
