package com.example.administrator.livezhengren.project.person.uploadhead.util;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具
 */
public class FileHelper {

    /**
     * True when the path names an existing file; an empty path is false.
     */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
