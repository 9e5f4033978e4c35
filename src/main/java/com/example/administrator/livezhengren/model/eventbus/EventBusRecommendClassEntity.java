/*
 * Event carrying a list of recommended class entries, stored as the caller passed it.
 */
package com.example.administrator.livezhengren.model.eventbus;

import com.example.administrator.livezhengren.model.response.ResponseClassListEntity;

import java.util.List;

/**
 * 推荐课程
 */
public class EventBusRecommendClassEntity {
    public List<ResponseClassListEntity.DataBean> datas;

    public EventBusRecommendClassEntity(List<ResponseClassListEntity.DataBean> datas) {
        this.datas = datas;
    }
}
