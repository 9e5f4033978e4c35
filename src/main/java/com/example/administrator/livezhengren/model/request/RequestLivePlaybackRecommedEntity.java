/*
 * Builds a QueryWapLive request for a unit id and a student id. The method name is set first, then
 * both ids are stored unchecked.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestLivePlaybackRecommedEntity extends BaseRequestEntity {

    int unitId;//	是	int	采购项目id
    int studentId;//	是	int	学生ID

    public RequestLivePlaybackRecommedEntity(int unitId, int studentId) {
        method = "QueryWapLive";
        this.unitId = unitId;
        this.studentId = studentId;
    }
}
