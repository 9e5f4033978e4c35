package com.bellanix.zr.constant;

import com.aliyun.player.bean.ErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放器错误码对应的提示文字，键为 ErrorCode.getValue()
 */
public class ErrorMessages {
    public static final Map<Integer, String> codeMessages = new HashMap<>();

    static {
        codeMessages.put(ErrorCode.ERROR_UNKNOWN.getValue(), "未知错误");
        codeMessages.put(ErrorCode.ERROR_DATASOURCE_EMPTY.getValue(), "视频地址为空");
        codeMessages.put(ErrorCode.ERROR_NETWORK.getValue(), "网络错误，请检查网络后重试");
        codeMessages.put(ErrorCode.ERROR_FILE_WRITE.getValue(), "文件写入失败，请检查存储空间");
    }
}
