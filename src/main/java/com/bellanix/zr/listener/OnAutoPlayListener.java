package com.bellanix.zr.listener;

/**
 * 自动播放开始
 */
public interface OnAutoPlayListener {
    void onAutoPlayStarted();
}
