/*
 * Request for AddEntrance that reports a student id, a section id, lengthTime, totalNum, rightNum
 * and score. The constructor stores every value as given without checking it against the others,
 * so the caller is responsible for keeping them consistent.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSubmitStartStudyResultEntity extends BaseRequestEntity {
    int studentId;
    int sectionId;
    int lengthTime;
    int totalNum;
    int rightNum;
    int score;

    public RequestSubmitStartStudyResultEntity(int studentId, int sectionId, int lengthTime, int totalNum, int rightNum, int score) {
        method = "AddEntrance";
        this.studentId = studentId;
        this.sectionId = sectionId;
        this.lengthTime = lengthTime;
        this.totalNum = totalNum;
        this.rightNum = rightNum;
        this.score = score;
    }
}
