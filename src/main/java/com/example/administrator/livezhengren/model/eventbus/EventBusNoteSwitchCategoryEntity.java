/*
 * Event carrying the category id to switch the exam note list to.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 切换考试笔记列表列表
 */
public class EventBusNoteSwitchCategoryEntity {
    public int categoryId;

    public EventBusNoteSwitchCategoryEntity(int categoryId) {
        this.categoryId = categoryId;
    }
}
