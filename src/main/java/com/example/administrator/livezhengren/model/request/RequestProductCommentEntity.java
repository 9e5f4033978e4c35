/*
 * Paged request for QueryProductDiscuss that carries a product id and a page number.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestProductCommentEntity extends BaseRequestEntity {
    int productId;
    int pageNum;

    public RequestProductCommentEntity(int productId, int pageNum) {
        this.productId = productId;
        this.pageNum = pageNum;
        method = "QueryProductDiscuss";
    }
}
