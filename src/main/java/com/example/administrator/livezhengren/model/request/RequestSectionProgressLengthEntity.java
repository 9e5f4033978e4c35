/*
 * Request for SendSectionStudyProcess that reports a section id, a student id and a study time,
 * with resourseId optionally added afterwards.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSectionProgressLengthEntity extends BaseRequestEntity {

    int sectionId;
    int studentId;
    int studyTime;
    /**
     * Stays null unless setResourseId is called; the setter boxes its int, so passing 0 stores 0,
     * not null.
     */
    Integer resourseId;

    public RequestSectionProgressLengthEntity(int sectionId, int studentId, int studyTime) {
        this.sectionId = sectionId;
        this.studentId = studentId;
        this.studyTime = studyTime;
        method = "SendSectionStudyProcess";
    }

    public void setResourseId(int resourseId) {
        this.resourseId = resourseId;
    }
}
