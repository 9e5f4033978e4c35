/*
 * Field-less event signalling that the answer sheet should be shown.
 */
package com.example.administrator.livezhengren.model.eventbus;

/**
 * 展示出答题卡的bus
 */
public class EventBusExamResultShowAnswerSheetEntity {
    public EventBusExamResultShowAnswerSheetEntity() {
    }
}
