/*
 * Builds a MedicineMessage request for a student id and a page number, both stored unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestCircleNotifyEntity extends BaseRequestEntity {
    int studentId, pageNum;


    public RequestCircleNotifyEntity(int studentId, int pageNum) {
        method = "MedicineMessage";
        this.studentId = studentId;
        this.pageNum = pageNum;
    }
}
