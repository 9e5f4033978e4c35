/*
 * Builds a QueryScoreRecord request pairing a student id with a code string, both stored
 * unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestAddScoreEntity extends BaseRequestEntity {
    int studentId;
    String code;

    public RequestAddScoreEntity(int studentId, String code) {
        method = "QueryScoreRecord";
        this.studentId = studentId;
        this.code = code;
    }
}
