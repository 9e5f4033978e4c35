/*
 * Field-less event signalling that the first video should play.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 播放第一条视频
 */
public class EventBusPlayFirstEntity {
    public EventBusPlayFirstEntity() {
    }
}
