package com.bellanix.zr.widget;

/**
 * 播放器的屏幕模式：小屏或全屏
 */
public enum ScreenMode {
    Small, Full
}
