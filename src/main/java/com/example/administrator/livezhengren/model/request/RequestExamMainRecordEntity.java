/*
 * Builds a FetchExamMain request for a course id and a student id. The method name is set first,
 * then both ids are stored unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamMainRecordEntity extends BaseRequestEntity {

    int courseId;//	是	int	课程ID
    int studentId;//	是	int	学生ID

    public RequestExamMainRecordEntity(int courseId, int studentId) {
        method = "FetchExamMain";
        this.courseId = courseId;
        this.studentId = studentId;
    }
}
