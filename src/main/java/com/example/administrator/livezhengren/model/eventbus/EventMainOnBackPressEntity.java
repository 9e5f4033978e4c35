/*
 * Field-less event signalling a back press that returns to the home screen.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 返回键回到首页
 */
public class EventMainOnBackPressEntity {
    public EventMainOnBackPressEntity() {
    }
}
