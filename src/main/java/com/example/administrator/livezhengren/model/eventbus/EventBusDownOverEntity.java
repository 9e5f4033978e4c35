/*
 * Event sent on download completion that carries the list of chapter items from the download
 * manager screen.
 */
package com.example.administrator.livezhengren.model.eventbus;

import com.example.administrator.livezhengren.project.video.activity.DownLoadVideoManagerActivity;

import java.util.ArrayList;

/**
 * 下载完成bus
 */
public class EventBusDownOverEntity {
    public ArrayList<DownLoadVideoManagerActivity.ChapterItem> chapters;

    public EventBusDownOverEntity(ArrayList<DownLoadVideoManagerActivity.ChapterItem> chapters) {
        this.chapters = chapters;
    }
}
