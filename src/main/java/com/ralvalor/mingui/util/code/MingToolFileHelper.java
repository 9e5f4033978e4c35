package com.ralvalor.mingui.util.code;

import java.io.File;

/**
 * 文件工具类
 */
public class MingToolFileHelper {

    private MingToolFileHelper() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && filePath.trim().length() > 0 && isFileExists(new File(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 删除目录及其中的所有文件
     *
     * @return 删除成功或目录本不存在返回 true；dir 为 null 或不是目录返回 false
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteDir(file)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }
}
