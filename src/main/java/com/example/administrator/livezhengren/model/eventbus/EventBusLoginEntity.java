/*
 * Field-less event signalling a refresh after login.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 登录刷新bus
 */
public class EventBusLoginEntity {
    public EventBusLoginEntity() {
    }
}
