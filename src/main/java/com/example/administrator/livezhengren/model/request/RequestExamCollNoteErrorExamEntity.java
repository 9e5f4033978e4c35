/*
 * Carries a student id and a section id, but the constructor leaves the method name unset. A
 * caller supplies it through setMethod.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamCollNoteErrorExamEntity extends BaseRequestEntity {
    int studentId, sectionId;

    public RequestExamCollNoteErrorExamEntity(int studentId, int sectionId) {
        this.studentId = studentId;
        this.sectionId = sectionId;

    }

    public void setMethod(String method) {
        this.method = method;
    }
}
