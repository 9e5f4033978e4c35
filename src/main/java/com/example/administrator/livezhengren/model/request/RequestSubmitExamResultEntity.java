/*
 * Request for SendOnlineExamResult that reports a section id, a student id, lengthTime, totalNum
 * and rightNum. The constructor stores every value as given and does no range checks between
 * rightNum and totalNum.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSubmitExamResultEntity extends BaseRequestEntity {
    int sectionId;
    int studentId;
    int lengthTime;
    int totalNum;
    int rightNum;

    public RequestSubmitExamResultEntity(int sectionId, int studentId, int lengthTime, int totalNum, int rightNum) {
        method = "SendOnlineExamResult";
        this.sectionId = sectionId;
        this.studentId = studentId;
        this.lengthTime = lengthTime;
        this.totalNum = totalNum;
        this.rightNum = rightNum;
    }
}
