package com.example.administrator.livezhengren.util;

import android.os.Build;

/**
 * Device checks.
 */
public class DeviceHelper {

    /**
     * True where the player must leave the status and navigation bars shown: below KitKat, which
     * has no immersive sticky mode.
     */
    public static boolean keepsSystemBars() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }
}
