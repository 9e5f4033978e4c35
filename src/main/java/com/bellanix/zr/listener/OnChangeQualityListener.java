package com.bellanix.zr.listener;

/**
 * 清晰度切换结果
 */
public interface OnChangeQualityListener {
    void onChangeQualitySuccess(String quality);

    void onChangeQualityFail(int code, String msg);
}
