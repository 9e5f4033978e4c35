/*
 * Builds a QueryLbClassList request for a course id and a student id. Each is stored unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestLiveCenterEntity extends BaseRequestEntity {
    int courseId;//	是	int	课程ID
    int studentId;//	是	int	学生ID

    public RequestLiveCenterEntity(int courseId, int studentId) {
        this.courseId = courseId;
        this.studentId = studentId;
        method = "QueryLbClassList";
    }
}
