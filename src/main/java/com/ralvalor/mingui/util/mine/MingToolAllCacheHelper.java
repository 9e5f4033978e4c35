package com.ralvalor.mingui.util.mine;

import android.content.Context;

import com.ralvalor.mingui.util.code.MingToolFileHelper;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清除
 */
public class MingToolAllCacheHelper {

    private final Context context;

    private MingToolAllCacheHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MingToolAllCacheHelper creatInstence(Context context) {
        return new MingToolAllCacheHelper(context);
    }

    /**
     * 缓存总大小，如 "0KB"、"512KB"、"12.5MB"
     */
    public String getAllCacheSize() {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * 清除缓存目录中的内容（目录本身保留）
     */
    public void clearAppCache() {
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
    }

    private static void clearFolder(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                MingToolFileHelper.deleteDir(file);
            } else {
                file.delete();
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    static String formatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return "0KB";
        }
        DecimalFormat format = new DecimalFormat("0.##");
        double mb = kb / 1024d;
        if (mb < 1) {
            return format.format(kb) + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return format.format(mb) + "MB";
        }
        return format.format(gb) + "GB";
    }
}
