/*
 * Event carrying an exam id and the text of a note added to it.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusAddNoteEntity {
    public int examId;
    public String noteContent;

    public EventBusAddNoteEntity(int examId, String noteContent) {
        this.examId = examId;
        this.noteContent = noteContent;
    }
}
