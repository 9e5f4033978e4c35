package com.bellanix.zr.sts;

import com.aliyun.player.source.VidSts;

/**
 * Fetches fresh STS credentials for a vid; returns null when none could be had.
 */
public interface StsRefreshCallback {
    VidSts fetchVidSts(String vid, String quality, String format, String title, boolean encrypted);
}
