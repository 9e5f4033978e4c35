/*
 * Field-less event used as a signal to refresh download views.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 下载刷新bus
 */
public class EventBusDownLoadRefrshEntity {
    public EventBusDownLoadRefrshEntity() {
    }
}
