/*
 * True only when the device runs an API level below 23 (M).
 */
package com.example.administrator.livezhengren.util;

import android.os.Build;

public final class SdkVersionChecker {

    public static final boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
