/*
 * Event carrying a parent id; selectPosition stays 0 unless it is set after construction.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 做题下一题bus
 */
public class EventBusExamGroupNextEntity {
    public int parentId;
    public int selectPosition;

    public EventBusExamGroupNextEntity(int parentId) {
        this.parentId = parentId;
    }
}
