package com.ralvalor.mingui.span.clickspan;

/**
 * 点击事件
 */
public interface QMUIOnSpanClickListener {
    /**
     * span 被点击回调
     *
     * @param tag item的tag标志
     * @return true 为span已经处理了点击事件
     */
    boolean onSpanClick(String tag);
}
