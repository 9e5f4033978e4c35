package com.bellanix.zr.utils.download;

import android.content.Context;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry point of video downloads: addDownload prepares a VidSts and hands its info to the
 * listeners' onPrepared; startDownload queues it in VideoDownloader (at most setMaxNum at once).
 * Files go to downloadDir (the app's files dir when unset). Every listener hears every event.
 */
public class VideoDownloadManager {
    public static String downloadDir;

    private static VideoDownloadManager instance;

    private final Context context;
    private final List<DownloadInfoListener> listeners = new ArrayList<>();

    private VideoDownloadManager(Context context) {
        this.context = context.getApplicationContext();
        VideoDownloader.getInstance(this.context).setListener(dispatcher);
    }

    public static synchronized VideoDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoDownloadManager(context);
        }
        return instance;
    }

    public void setMaxNum(int maxNum) {
        VideoDownloader.getInstance(context).setMaxNum(maxNum);
    }

    public void addDownloadInfoListener(DownloadInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(DownloadInfoListener listener) {
        listeners.remove(listener);
    }

    public void addDownload(final VidSts vidSts) {
        final AliMediaDownloader downloader = AliDownloaderFactory.create(context);
        downloader.setSaveDir(downloadDir != null ? downloadDir : context.getFilesDir().getPath());
        downloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                DownloadMediaInfo info = new DownloadMediaInfo(mediaInfo.getVideoId(), mediaInfo.getTitle(), downloader);
                dispatcher.onPrepared(Collections.singletonList(info));
            }
        });
        downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                downloader.release();
                DownloadMediaInfo info = new DownloadMediaInfo(vidSts == null ? null : vidSts.getVid(), null, downloader);
                dispatcher.onError(info, errorInfo.getCode(), errorInfo.getMsg(), null);
            }
        });
        downloader.prepare(vidSts);
    }

    public void startDownload(DownloadMediaInfo info) {
        VideoDownloader.getInstance(context).enqueue(info);
    }

    /** Hands each event to every listener, over a copy so that listeners may add listeners. */
    private final DownloadInfoListener dispatcher = new DownloadInfoListener() {
        private List<DownloadInfoListener> all() {
            return new ArrayList<>(listeners);
        }

        @Override
        public void onPrepared(List<DownloadMediaInfo> infos) {
            for (DownloadInfoListener l : all()) {
                l.onPrepared(infos);
            }
        }

        @Override
        public void onAdd(DownloadMediaInfo info) {
            for (DownloadInfoListener l : all()) {
                l.onAdd(info);
            }
        }

        @Override
        public void onStart(DownloadMediaInfo info) {
            for (DownloadInfoListener l : all()) {
                l.onStart(info);
            }
        }

        @Override
        public void onProgress(DownloadMediaInfo info, int percent) {
            for (DownloadInfoListener l : all()) {
                l.onProgress(info, percent);
            }
        }

        @Override
        public void onStop(DownloadMediaInfo info) {
            for (DownloadInfoListener l : all()) {
                l.onStop(info);
            }
        }

        @Override
        public void onCompletion(DownloadMediaInfo info) {
            for (DownloadInfoListener l : all()) {
                l.onCompletion(info);
            }
        }

        @Override
        public void onError(DownloadMediaInfo info, ErrorCode errorCode, String msg, String requestId) {
            for (DownloadInfoListener l : all()) {
                l.onError(info, errorCode, msg, requestId);
            }
        }

        @Override
        public void onWait(DownloadMediaInfo info) {
            for (DownloadInfoListener l : all()) {
                l.onWait(info);
            }
        }

        @Override
        public void onDelete(DownloadMediaInfo info) {
            for (DownloadInfoListener l : all()) {
                l.onDelete(info);
            }
        }

        @Override
        public void onDeleteAll() {
            for (DownloadInfoListener l : all()) {
                l.onDeleteAll();
            }
        }

        @Override
        public void onFileProgress(DownloadMediaInfo info) {
            for (DownloadInfoListener l : all()) {
                l.onFileProgress(info);
            }
        }
    };
}
