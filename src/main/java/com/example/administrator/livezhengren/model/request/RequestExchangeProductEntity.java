/*
 * Builds a QueryScoreMain request for a course. studentId is a primitive int, so a non-positive
 * argument leaves it at 0.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExchangeProductEntity extends BaseRequestEntity {
    int studentId, courseId;

    public RequestExchangeProductEntity(int studentId, int courseId) {
        method = "QueryScoreMain";
        if (studentId>0){
            this.studentId=studentId;
        }
        this.courseId=courseId;
    }
}
