/*
 * Event carrying one position index for a circle image view.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusCircleImageViewEntity {
    public int position;

    public EventBusCircleImageViewEntity(int position) {
        this.position = position;
    }


}
