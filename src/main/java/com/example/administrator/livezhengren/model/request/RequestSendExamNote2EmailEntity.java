/*
 * Request for NoteMail that carries an examNoteId and an email address, both stored as given
 * without checks.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSendExamNote2EmailEntity extends BaseRequestEntity {
    int examNoteId;
    String email;

    public RequestSendExamNote2EmailEntity(int examNoteId, String email) {
        this.examNoteId = examNoteId;
        this.email = email;
        method = "NoteMail";
    }
}
