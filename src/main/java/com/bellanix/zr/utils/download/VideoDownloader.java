package com.bellanix.zr.utils.download;

import android.content.Context;

import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs prepared downloads, at most maxNum at a time; the rest wait in the order they came and
 * start as running ones finish, fail or are cancelled. Events go to the listener that
 * VideoDownloadManager sets. Main thread only.
 */
public class VideoDownloader {
    private static VideoDownloader instance;

    private final Context context;
    private final List<DownloadMediaInfo> running = new ArrayList<>();
    private final List<DownloadMediaInfo> waiting = new ArrayList<>();
    private int maxNum = 3;
    private DownloadInfoListener listener;

    private VideoDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new VideoDownloader(context);
        }
        return instance;
    }

    void setListener(DownloadInfoListener listener) {
        this.listener = listener;
    }

    void setMaxNum(int maxNum) {
        this.maxNum = Math.max(1, maxNum);
        startWaiting();
    }

    /** An info that is already running or waiting is left as it is. */
    void enqueue(DownloadMediaInfo info) {
        if (running.contains(info) || waiting.contains(info)) {
            return;
        }
        if (listener != null) {
            listener.onAdd(info);
        }
        if (running.size() < maxNum) {
            run(info);
        } else {
            waiting.add(info);
            if (listener != null) {
                listener.onWait(info);
            }
        }
    }

    private void run(final DownloadMediaInfo info) {
        running.add(info);
        final AliMediaDownloader downloader = info.downloader;
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                info.progress = percent;
                if (listener != null) {
                    listener.onProgress(info, percent);
                }
            }
        });
        downloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                info.savePath = downloader.getFilePath();
                info.size = new File(info.savePath).length();
                finish(info);
                DownloadHelper.getInstance(context).save(info);
                if (listener != null) {
                    listener.onCompletion(info);
                }
                startWaiting();
            }
        });
        downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                finish(info);
                if (listener != null) {
                    listener.onError(info, errorInfo.getCode(), errorInfo.getMsg(), null);
                }
                startWaiting();
            }
        });
        if (listener != null) {
            listener.onStart(info);
        }
        downloader.start();
    }

    private void finish(DownloadMediaInfo info) {
        running.remove(info);
        info.downloader.release();
    }

    private void startWaiting() {
        while (running.size() < maxNum && !waiting.isEmpty()) {
            run(waiting.remove(0));
        }
    }

    /** Stops and drops the running or waiting download of this address, if there is one. */
    void cancel(String videoUrl) {
        for (DownloadMediaInfo info : new ArrayList<>(running)) {
            if (info.getVideoUrl().equals(videoUrl)) {
                finish(info);
                if (listener != null) {
                    listener.onStop(info);
                }
            }
        }
        for (DownloadMediaInfo info : new ArrayList<>(waiting)) {
            if (info.getVideoUrl().equals(videoUrl)) {
                waiting.remove(info);
                info.downloader.release();
                if (listener != null) {
                    listener.onStop(info);
                }
            }
        }
        startWaiting();
    }

    /** Stops every running download and drops the waiting ones. */
    public void cancelAll() {
        for (DownloadMediaInfo info : waiting) {
            info.downloader.release();
        }
        waiting.clear();
        for (DownloadMediaInfo info : new ArrayList<>(running)) {
            finish(info);
            if (listener != null) {
                listener.onStop(info);
            }
        }
        if (listener != null) {
            listener.onDeleteAll();
        }
    }
}
