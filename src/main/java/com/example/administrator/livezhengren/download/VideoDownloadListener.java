/*
 * Listener for the video download manager that mostly logs each event. onPrepared starts the
 * download of the first prepared item, and onCompletion marks the matching local download record
 * as done, stores its size and save path, and posts a refresh event on EventBus. The manager and
 * the record DAO are fetched once from the application when the listener is built.
 */
package com.example.administrator.livezhengren.download;

import android.util.Log;

import cn.zalnoza.dao.vediodownDao;
import cn.zalnoza.entity.vediodown;

import com.aliyun.player.bean.ErrorCode;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.model.eventbus.EventBusDownLoadRefrshEntity;
import com.bellanix.zr.utils.download.DownloadInfoListener;
import com.bellanix.zr.utils.download.DownloadMediaInfo;
import com.bellanix.zr.utils.download.VideoDownloadManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDownloadListener implements DownloadInfoListener {
    String tag = VideoDownloadListener.class.getSimpleName();
    /**
     * Both are taken from the application at construction, so the application and its DAO session
     * must already be set up.
     */
    VideoDownloadManager downloader = VideoDownloadManager.getInstance(LiveZalnozaApplication.getInstance());
    vediodownDao vediodownDao = LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao();

    @Override
    public void onPrepared(List<DownloadMediaInfo> infos) {
        Log.i(tag, "onPrepared: ============" + infos.size());
        // Only the first entry is started; any others in the list are not started here.
        if (infos != null && infos.size() > 0) {
            DownloadMediaInfo info = infos.get(0);
            downloader.startDownload(info);
        }
    }

    @Override
    public void onAdd(DownloadMediaInfo info) {
        Log.i(tag, "onAdd: ======================" + info);
    }

    @Override
    public void onStart(DownloadMediaInfo info) {
        Log.i(tag, "onStart: =================" + info);
    }

    @Override
    public void onProgress(DownloadMediaInfo info, int percent) {
        Log.i(tag, "onProgress: ========" + info + "==============" + percent);
    }

    @Override
    public void onStop(DownloadMediaInfo info) {
        Log.i(tag, "onStop: ====================" + info);
    }

    @Override
    public void onCompletion(DownloadMediaInfo info) {
        Log.i(tag, "onCompletion: ==============" + info.getTitle() + "============" + info.getVideoUrl());
        // The record is matched by video URL and expected to be at most one row; with none,
        // nothing is saved or posted.
        vediodown vd = vediodownDao.queryBuilder().where(cn.zalnoza.dao.vediodownDao.Properties.VedioUrl.eq(info.getVideoUrl())).unique();
        if (vd != null) {
            vd.setIsDone(true);
            // Size is stored in whole megabytes, truncated: 5,000,000 bytes gives 4882 and then 4.
            vd.setTotalSize((int) (info.getSize() / 1024 / 1024));
            vd.setLocationurl(info.getSavePath());
            vediodownDao.save(vd);
            // Posted only after the save, so a subscriber that reloads sees the updated record.
            EventBus.getDefault().post(new EventBusDownLoadRefrshEntity());
        }
    }

    @Override
    public void onError(DownloadMediaInfo info, ErrorCode errorCode, String msg, String requestId) {
        // Errors are only logged; no record is changed.
        Log.i(tag, "onError: ============info=" + info + "=========errorCode=" + errorCode + "==========" + msg + "====" + requestId);
    }

    @Override
    public void onWait(DownloadMediaInfo info) {
        Log.i(tag, "onWait: ========================" + info);
    }

    @Override
    public void onDelete(DownloadMediaInfo info) {
        Log.i(tag, "onDelete: ==================" + info);
    }

    @Override
    public void onDeleteAll() {
        Log.i(tag, "onDeleteAll: ============================");
    }

    @Override
    public void onFileProgress(DownloadMediaInfo info) {
        Log.i(tag, "onFileProgress: ======================================" + info);
    }
}
