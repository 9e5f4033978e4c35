/*
 * Field-less event signalling that the current page should refresh.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 刷新当前页面的EventBus
 */
public class EventBusRefreshEntity {
    public EventBusRefreshEntity() {
    }
}
