/*
 * Event carrying one position index for circle images.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusCircleImagePositionEntity {
    public int position;
    public EventBusCircleImagePositionEntity(int position) {
        this.position = position;
    }

}
