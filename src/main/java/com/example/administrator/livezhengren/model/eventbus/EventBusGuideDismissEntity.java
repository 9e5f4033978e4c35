/*
 * Field-less event signalling that a guide was dismissed.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusGuideDismissEntity {
    public EventBusGuideDismissEntity() {
    }
}
