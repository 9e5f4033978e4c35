/*
 * Paged request for newsAll that carries a page number and a category, both stored as given.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestNewsListEntity extends BaseRequestEntity {
    int pageNum;
    int category;

    public RequestNewsListEntity(int pageNum, int category) {
        this.pageNum = pageNum;
        this.category = category;
        method = "newsAll";
    }
}
