/*
 * Field-less event used as a signal to refresh the note list.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 刷新笔记列表
 */
public class EventBusChangeExamNoteCatagoryEntity {
    public EventBusChangeExamNoteCatagoryEntity() {
    }
}
