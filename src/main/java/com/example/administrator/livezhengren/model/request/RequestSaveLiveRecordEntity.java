/*
 * Request for SendLiveHistory that carries a unit id and a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSaveLiveRecordEntity extends BaseRequestEntity {
    int unitId;
    int studentId;

    public RequestSaveLiveRecordEntity(int unitId, int studentId) {
        this.unitId = unitId;
        this.studentId = studentId;
        method = "SendLiveHistory";
    }
}
