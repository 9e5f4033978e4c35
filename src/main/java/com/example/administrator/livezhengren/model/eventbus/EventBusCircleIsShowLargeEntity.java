/*
 * Event carrying one boolean flag, read through isShowLarge().
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusCircleIsShowLargeEntity {
    boolean isShowLarge;
    public EventBusCircleIsShowLargeEntity(boolean isShowLarge) {
        this.isShowLarge = isShowLarge;
    }

    public boolean isShowLarge() {
        return isShowLarge;
    }
}
