/*
 * Event carrying the answer-sheet position to move to.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusExamAnswerSheetPositionEntity {
    public int position;

    public EventBusExamAnswerSheetPositionEntity(int position) {
        this.position = position;
    }
}
