/*
 * Paged request for VipExam by course id and page number.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestVipExamEntity extends BaseRequestEntity {
    int courseId;
    int pageNum;

    public RequestVipExamEntity(int courseId, int pageNum) {
        this.courseId = courseId;
        this.pageNum = pageNum;
        method = "VipExam";
    }
}
