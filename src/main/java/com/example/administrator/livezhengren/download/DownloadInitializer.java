/*
 * Sets up the video download manager: starts the private service with a key from
 * AssetDatabaseCopier, points downloads at that class's storage directory, sets the manager's max
 * number to 4 and registers a VideoDownloadListener for its events.
 */
package com.example.administrator.livezhengren.download;

import com.aliyun.private_service.PrivateService;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.bellanix.zr.utils.download.VideoDownloadManager;

public class DownloadInitializer {
    // The one registered listener: a screen that initializes again replaces it rather than adding another.
    private static VideoDownloadListener listener;

    public static void initialize() {
        PrivateService.initService(LiveZalnozaApplication.getInstance(), AssetDatabaseCopier.getServiceKey().toString());
        VideoDownloadManager.downloadDir = AssetDatabaseCopier.getStorageDir(LiveZalnozaApplication.getInstance()).getAbsolutePath();
        VideoDownloadManager downloader = VideoDownloadManager.getInstance(LiveZalnozaApplication.getInstance());
        downloader.setMaxNum(4);
        downloader.removeDownloadInfoListener(listener);
        listener = new VideoDownloadListener();
        downloader.addDownloadInfoListener(listener);
    }
}
