package com.bellanix.zr.utils.download;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Remembers the saved file of each finished download by its address, so that it can be deleted
 * later, also after a restart.
 */
public class DownloadHelper {
    private static DownloadHelper instance;

    private final Context context;
    private final SharedPreferences savedFiles;

    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
        this.savedFiles = this.context.getSharedPreferences("zr_video_downloads", Context.MODE_PRIVATE);
    }

    public static synchronized DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    void save(DownloadMediaInfo info) {
        savedFiles.edit().putString(info.getVideoUrl(), info.getSavePath()).apply();
    }

    /** Stops a download of this address that is still running or waiting, and deletes its file. */
    public void delete(String url) {
        if (url == null) {
            return;
        }
        VideoDownloader.getInstance(context).cancel(url);
        String path = savedFiles.getString(url, null);
        if (path != null) {
            new File(path).delete();
            savedFiles.edit().remove(url).apply();
        }
    }
}
