/*
 * Field-less event signalling a pause in the circle screens.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventCirclePauseEntity {
    public EventCirclePauseEntity() {
    }
}
