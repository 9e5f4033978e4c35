/*
 * Event carrying the exam id whose note display should be refreshed.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusAddNoteRefreshUIEntity {
    public int examId;

    public EventBusAddNoteRefreshUIEntity(int examId) {
        this.examId = examId;
    }
}
