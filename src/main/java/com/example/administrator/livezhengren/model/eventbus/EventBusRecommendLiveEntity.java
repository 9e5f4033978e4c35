/*
 * Event carrying a list of recommended live entries, stored as the caller passed it.
 */
package com.example.administrator.livezhengren.model.eventbus;

import com.example.administrator.livezhengren.model.response.ResponseLiveCenterEntity;

import java.util.List;

/**
 * 推荐直播EventBus
 */
public class EventBusRecommendLiveEntity {
    public List<ResponseLiveCenterEntity.DataBean> datas;

    public EventBusRecommendLiveEntity(List<ResponseLiveCenterEntity.DataBean> datas) {
        this.datas = datas;
    }
}
