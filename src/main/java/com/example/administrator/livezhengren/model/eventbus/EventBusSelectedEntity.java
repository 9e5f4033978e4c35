/*
 * Event pairing a parent id with the index selected under it.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusSelectedEntity {
    public int parentId;
    public int selectedIndex;

    public EventBusSelectedEntity(int parentId, int selectedIndex) {
        this.parentId = parentId;
        this.selectedIndex = selectedIndex;
    }
}
