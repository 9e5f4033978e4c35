/*
 * Request for QueryLiveHistory: holds one student id and sets the inherited method field.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestLiveRecordListEntity extends BaseRequestEntity {
    int studentId;

    public RequestLiveRecordListEntity(int studentId) {
        this.studentId = studentId;
        method = "QueryLiveHistory";
    }
}
