/*
 * Request that carries a student id; the course id and the method name are both supplied later
 * through setters.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestStudyRecordEntity extends BaseRequestEntity {
    int studentId;
    int courseId;


    /**
     * Leaves method at its inherited value, so setMethod has to be called to name the call;
     * courseId stays 0 until setCourseId is called.
     */
    public RequestStudyRecordEntity(int studentId) {
        this.studentId = studentId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
