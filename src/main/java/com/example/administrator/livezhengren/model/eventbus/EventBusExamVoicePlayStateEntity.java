/*
 * Event pairing an exam id with a voice playback state value.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusExamVoicePlayStateEntity {
    public int examId;
    public int playState;

    public EventBusExamVoicePlayStateEntity(int examId, int playState) {
        this.examId = examId;
        this.playState = playState;
    }
}
