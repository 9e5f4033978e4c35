/*
 * Request for QueryMainData by course, which includes the student id only when it is positive.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestMainEntity extends BaseRequestEntity{
    int courseId;
    Integer studentId;

    public RequestMainEntity(int courseId,Integer studentId) {
        this.courseId = courseId;

        // Unboxing here throws NullPointerException for a null studentId; 0 or less leaves the
        // field null.
        if (studentId > 0) {
            this.studentId = studentId;
        }
        method = "QueryMainData";
    }
}
