/*
 * Event carrying the list of live-detail resource entries for the live catalog, stored as the
 * caller passed it.
 */
package com.example.administrator.livezhengren.model.eventbus;

import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;

import java.util.List;

/**
 * 直播目录eventbus
 */
public class EventBusLiveDetailCatalogEntity {
    public List<ResponseLiveDetailEntity.DataBean.ResourseListBean> resourseList;

    public EventBusLiveDetailCatalogEntity(List<ResponseLiveDetailEntity.DataBean.ResourseListBean> resourseList) {
        this.resourseList = resourseList;
    }
}
