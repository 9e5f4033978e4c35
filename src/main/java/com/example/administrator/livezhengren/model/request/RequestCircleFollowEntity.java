/*
 * Builds a FollowMedicine request from a follow id, a fans id and a page number. Each value is
 * stored unchecked.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestCircleFollowEntity extends BaseRequestEntity {
    int followId, fansId, pageNum;

    public RequestCircleFollowEntity(int followId, int fansId, int pageNum) {
        method = "FollowMedicine";
        this.followId = followId;
        this.fansId = fansId;
        this.pageNum = pageNum;

    }
}
