/*
 * Builds an EntranceInfo request that carries only the record id passed in.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamReportEntity extends BaseRequestEntity{
    int recordId;

    public RequestExamReportEntity(int recordId){
        method="EntranceInfo";
        this.recordId=recordId;
    }
}
