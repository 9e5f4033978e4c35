/*
 * Event pairing a class-detail resource item with the id of the section it was recorded under.
 */
package com.example.administrator.livezhengren.model.eventbus;

import com.example.administrator.livezhengren.model.response.ResponseClassDetailEntity;

public class EventBusResDataEntity {
    public ResponseClassDetailEntity.DataBean.ListBean resData;
    public int recordSectionId;

    public EventBusResDataEntity(ResponseClassDetailEntity.DataBean.ListBean resData, int recordSectionId) {
        this.resData = resData;
        this.recordSectionId = recordSectionId;
    }
}
