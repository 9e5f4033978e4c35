/*
 * Event pairing a catalog section held as prePlaySection with the list of multi-item entries it
 * belongs to; both are stored as the caller passed them.
 */
package com.example.administrator.livezhengren.model.eventbus;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCatalogFragment;

import java.util.List;

/**
 * 课程详情目录EventBus
 */
public class EventBusClassCatalogEntity {
    public ClassDetailCatalogFragment.SectionItem prePlaySection;
    public List<MultiItemEntity> datas;
    public EventBusClassCatalogEntity(ClassDetailCatalogFragment.SectionItem sectionItem, List<MultiItemEntity> datas) {
        this.prePlaySection = sectionItem;
        this.datas = datas;
    }
}
