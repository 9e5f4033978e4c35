/*
 * Builds a ProductInfoAll request for a course id and a page number, both stored as given.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestBookListEntity extends BaseRequestEntity {
    int courseId, pageNum;

    public RequestBookListEntity(int courseId, int pageNum) {
        this.courseId = courseId;
        this.pageNum = pageNum;
        this.method = "ProductInfoAll";
    }
}
