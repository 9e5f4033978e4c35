/*
 * Request for QueryLiveBackHistory that carries only a course id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestPlaybackListEntity extends BaseRequestEntity {
    int courseId;

    public RequestPlaybackListEntity(int courseId) {
        this.courseId = courseId;
        method = "QueryLiveBackHistory";
    }
}
