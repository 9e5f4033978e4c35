/*
 * Field-less event signalling exam error analysis.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusExamErrorAnalysisEntity {
    public EventBusExamErrorAnalysisEntity() {
    }
}
