package com.ralvalor.mingui.util.mine;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * 存储卡工具类
 */
public class MingToolStorageCardHelper {

    private MingToolStorageCardHelper() {
    }

    /**
     * 外部存储可用空间，已格式化（如 "1.23 GB"）；没有外部存储时用应用内部存储目录计算
     */
    public static String getSDAvailableSize(Context context) {
        File path = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        long available;
        try {
            StatFs stat = new StatFs(path.getPath());
            available = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (IllegalArgumentException e) {
            available = 0;
        }
        return Formatter.formatFileSize(context, available);
    }
}
