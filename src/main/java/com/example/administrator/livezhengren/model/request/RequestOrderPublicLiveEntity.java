/*
 * Request for AppointLiveUnit that carries a unit id and a student id, both set by the
 * constructor.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestOrderPublicLiveEntity extends BaseRequestEntity {
    int unitId;
    int studentId;

    public RequestOrderPublicLiveEntity(int unitId, int studentId) {
        this.unitId = unitId;
        this.studentId = studentId;
        method = "AppointLiveUnit";
    }
}
