/*
 * Event carrying the error code returned after a WeChat payment is launched.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 拉起微信支付后的eventbus
 */
public class EventBusWxPayEntity {
    public int erorrCode;

    public EventBusWxPayEntity(int erorrCode) {
        this.erorrCode = erorrCode;
    }
}
