/*
 * Event carrying one live unit id.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusLiveOrderEntity {
    public int liveUnitId;

    public EventBusLiveOrderEntity(int liveUnitId) {
        this.liveUnitId = liveUnitId;
    }
}
