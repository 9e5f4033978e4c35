package com.bellanix.zr.listener;

/**
 * 播放停止
 */
public interface OnStoppedListener {
    void onStopped();
}
