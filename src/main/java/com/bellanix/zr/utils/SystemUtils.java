package com.bellanix.zr.utils;

import android.content.Context;

/**
 * The left half of the screen adjusts brightness, the right half volume.
 */
public class SystemUtils {
    public static boolean isBrightnessArea(Context context, int x) {
        return x < screenWidth(context) / 2;
    }

    public static boolean isVolumeArea(Context context, int x) {
        return x >= screenWidth(context) / 2;
    }

    private static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
