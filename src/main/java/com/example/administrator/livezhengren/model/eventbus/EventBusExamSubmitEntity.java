/*
 * Field-less event signalling an exam submission.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusExamSubmitEntity {
    public EventBusExamSubmitEntity() {
    }
}
