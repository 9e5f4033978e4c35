/*
 * Request for QueryPcUnit that carries a unit id and a student id, both set once in the
 * constructor.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestLiveUnitDetailEntity extends BaseRequestEntity {
    int unitId;
    int studentId;

    public RequestLiveUnitDetailEntity(int unitId,int studentId) {
        this.unitId = unitId;
        this.studentId = studentId;
        method = "QueryPcUnit";
    }
}
