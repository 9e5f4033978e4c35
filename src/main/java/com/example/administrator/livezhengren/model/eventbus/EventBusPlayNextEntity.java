/*
 * Field-less event signalling that the next episode should play.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 播放下一集
 */
public class EventBusPlayNextEntity {
    public EventBusPlayNextEntity() {
    }
}
