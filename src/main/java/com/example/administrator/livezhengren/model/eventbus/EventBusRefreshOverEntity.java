/*
 * Field-less event signalling that a data refresh has finished.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 刷新数据完成
 */
public class EventBusRefreshOverEntity {
    public EventBusRefreshOverEntity() {
    }
}
