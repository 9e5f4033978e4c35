/*
 * Builds a QueryOnlineChapter request from a course id, a student id and a category id. Each is
 * stored unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamCatalogEntity extends BaseRequestEntity {

    int courseId, studentId, categoryId;

    public RequestExamCatalogEntity(int courseId, int studentId, int categoryId) {
        this.courseId = courseId;
        this.studentId = studentId;
        this.categoryId = categoryId;
        method = "QueryOnlineChapter";
    }
}
