/*
 * Request for EntranceExam that carries a student id and a course id, both set by the constructor.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestStartStudyInfoEntity extends BaseRequestEntity {
    int studentId;
    int courseId;

    public RequestStartStudyInfoEntity(int studentId, int courseId) {
        this.method = "EntranceExam";
        this.studentId = studentId;
        this.courseId = courseId;
    }
}
