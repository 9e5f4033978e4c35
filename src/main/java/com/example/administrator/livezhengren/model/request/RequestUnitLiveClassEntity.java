/*
 * Request for QueryUnitClass that carries a unit id and a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestUnitLiveClassEntity extends BaseRequestEntity {
    int unitId;
    int studentId;

    public RequestUnitLiveClassEntity(int unitId, int studentId) {
        this.unitId = unitId;
        this.studentId = studentId;
        method = "QueryUnitClass";
    }
}
