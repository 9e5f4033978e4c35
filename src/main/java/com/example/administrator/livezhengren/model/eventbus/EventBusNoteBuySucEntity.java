/*
 * Event carrying the id of a note whose purchase succeeded.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusNoteBuySucEntity {
    public int noteId;

    public EventBusNoteBuySucEntity(int noteId) {
        this.noteId = noteId;
    }
}
