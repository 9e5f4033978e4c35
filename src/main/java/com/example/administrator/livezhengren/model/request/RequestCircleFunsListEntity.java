/*
 * Builds a FollowOrFans request from a follow id, a fans id and a page number. Each value is
 * stored as given.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestCircleFunsListEntity extends BaseRequestEntity {

    int followId, fansId, pageNum;

    public RequestCircleFunsListEntity(int followId, int fansId, int pageNum) {
        method = "FollowOrFans";
        this.followId = followId;
        this.fansId = fansId;
        this.pageNum = pageNum;
    }
}
