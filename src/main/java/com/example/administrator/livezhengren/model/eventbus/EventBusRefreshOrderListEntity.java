/*
 * Field-less event signalling that the purchased-items list should refresh.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 刷新已购买界面通知
 */
public class EventBusRefreshOrderListEntity {
    public EventBusRefreshOrderListEntity() {
    }
}
