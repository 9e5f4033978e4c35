package com.bellanix.zr.utils.download;

import com.aliyun.downloader.AliMediaDownloader;

/**
 * One video to download: its address (the vid), title, and once finished its size in bytes and
 * saved file.
 */
public class DownloadMediaInfo {
    private final String videoUrl;
    private final String title;
    final AliMediaDownloader downloader;
    long size;
    String savePath;
    int progress;

    DownloadMediaInfo(String videoUrl, String title, AliMediaDownloader downloader) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.downloader = downloader;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getSize() {
        return size;
    }

    public String getSavePath() {
        return savePath;
    }

    @Override
    public String toString() {
        return "DownloadMediaInfo{" + title + ", " + videoUrl + ", " + progress + "%}";
    }
}
