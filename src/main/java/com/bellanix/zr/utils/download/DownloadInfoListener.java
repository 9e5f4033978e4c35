package com.bellanix.zr.utils.download;

import com.aliyun.player.bean.ErrorCode;

import java.util.List;

/**
 * Download events, all on the main thread. onPrepared hands over the infos of an added VidSts,
 * which a listener passes to VideoDownloadManager.startDownload.
 */
public interface DownloadInfoListener {
    void onPrepared(List<DownloadMediaInfo> infos);

    void onAdd(DownloadMediaInfo info);

    void onStart(DownloadMediaInfo info);

    void onProgress(DownloadMediaInfo info, int percent);

    void onStop(DownloadMediaInfo info);

    void onCompletion(DownloadMediaInfo info);

    void onError(DownloadMediaInfo info, ErrorCode errorCode, String msg, String requestId);

    void onWait(DownloadMediaInfo info);

    void onDelete(DownloadMediaInfo info);

    void onDeleteAll();

    void onFileProgress(DownloadMediaInfo info);
}
