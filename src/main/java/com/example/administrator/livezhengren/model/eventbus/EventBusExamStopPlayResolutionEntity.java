/*
 * Field-less event signalling that the analysis video should stop playing.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 停止播放解析视频
 */
public class EventBusExamStopPlayResolutionEntity {
    public EventBusExamStopPlayResolutionEntity() {
    }
}
