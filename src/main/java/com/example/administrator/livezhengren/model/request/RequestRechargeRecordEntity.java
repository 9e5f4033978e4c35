/*
 * Paged request for QueryRechargeRecord by student id and page number.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestRechargeRecordEntity extends BaseRequestEntity {
    int studentId;
    int pageNum;

    public RequestRechargeRecordEntity(int studentId, int pageNum) {
        this.method = "QueryRechargeRecord";
        this.studentId = studentId;
        this.pageNum = pageNum;
    }
}
