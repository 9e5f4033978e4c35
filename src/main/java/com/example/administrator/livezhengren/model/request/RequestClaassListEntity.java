/*
 * Builds a QueryClassList request for a course. studentId is boxed and stays null when the
 * argument is zero or negative. setMethod lets a caller send the same fields under another method
 * name.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestClaassListEntity extends BaseRequestEntity {
    int courseId;//	是	int	课程ID

    Integer studentId;//	否	int	学生ID


    public RequestClaassListEntity(int courseId, int studentId) {
        this.courseId = courseId;
        if (studentId > 0) {
            this.studentId = studentId;
        }

        method = "QueryClassList";
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
