/*
 * Field-less event signalling an exam deletion.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusExamDelEntity {
    public EventBusExamDelEntity() {
    }
}
