/*
 * Event carrying the exam mode value to switch to.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusExamModelSwitchEntity {
    public int examModel;

    public EventBusExamModelSwitchEntity(int examModel) {
        this.examModel = examModel;
    }
}
