package com.example.administrator.livezhengren.model.request;

/**
 * 联网模拟考试的分类（OnlineExamActivity）
 */
public class RequestOnlineExamCategoryEntity extends BaseRequestEntity {
    int courseId;

    public RequestOnlineExamCategoryEntity(int courseId) {
        this.courseId = courseId;
        method = "QueryOnlineCategory";
    }
}
