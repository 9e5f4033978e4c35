/*
 * Field-less event signalling that follow-page data has changed.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 跟播页面数据更新
 */
public class EventBusFollowDataChangeEntity {
    public EventBusFollowDataChangeEntity() {
    }
}
