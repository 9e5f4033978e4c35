/*
 * Request for QueryRecommonLbClass that carries a course id and a student id, both fixed by the
 * constructor.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestLiveRoomRecommendClassEntity extends BaseRequestEntity {
    int courseId;
    int studentId;

    public RequestLiveRoomRecommendClassEntity(int courseId, int studentId) {
        method = "QueryRecommonLbClass";
        this.courseId = courseId;
        this.studentId = studentId;
    }
}
