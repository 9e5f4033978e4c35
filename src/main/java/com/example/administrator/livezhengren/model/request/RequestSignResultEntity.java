/*
 * Request for QueryExamSign that carries a student id and a course id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSignResultEntity extends BaseRequestEntity {
    int studentId;
    int courseId;
    public RequestSignResultEntity(int studentId, int courseId) {
        this.studentId = studentId;
        this.courseId = courseId;
        method = "QueryExamSign";
    }
}
