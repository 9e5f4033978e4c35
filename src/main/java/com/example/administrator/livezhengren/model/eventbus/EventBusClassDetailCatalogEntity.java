/*
 * Event carrying a list of class-detail catalog items, stored as the caller passed it.
 */
package com.example.administrator.livezhengren.model.eventbus;

import com.example.administrator.livezhengren.model.response.ResponseClassDetailEntity;

import java.util.ArrayList;

/**
 * 课程详情目录EventBus
 */
public class EventBusClassDetailCatalogEntity {
    public ArrayList<ResponseClassDetailEntity.DataBean.ListBean> catalogDatas;
    public EventBusClassDetailCatalogEntity(ArrayList<ResponseClassDetailEntity.DataBean.ListBean> catalogDatas) {
        this.catalogDatas = catalogDatas;
    }
}
