/*
 * Request for SendLearnRecord that carries an id, a student id and a learnTimes value, all passed
 * through unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSectionWatchLengthEntity extends BaseRequestEntity{
    int id;
    int studentId;
    int learnTimes;

    public RequestSectionWatchLengthEntity(int id, int studentId, int learnTimes) {
        this.id = id;
        this.studentId = studentId;
        this.learnTimes = learnTimes;
        method = "SendLearnRecord";
    }
}
