/*
 * Carries a student id under a method name the caller chooses. courseId stays 0 unless setCourseId
 * is called after construction.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamCollectErrorNoteEntity extends BaseRequestEntity {


    int studentId, courseId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public RequestExamCollectErrorNoteEntity(int studentId, String method) {
        this.studentId = studentId;
        this.method = method;

    }


}
