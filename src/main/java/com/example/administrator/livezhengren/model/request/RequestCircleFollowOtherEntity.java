/*
 * Builds a FollowAndUnfollow request linking a follow id and a fans id. The flag argument is
 * passed through with no range check.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestCircleFollowOtherEntity extends BaseRequestEntity {

    int followId, fansId, flag;

    public RequestCircleFollowOtherEntity(int followId, int fansId, int flag) {
        method = "FollowAndUnfollow";
        this.followId = followId;
        this.fansId = fansId;
        this.flag = flag;
    }
}
