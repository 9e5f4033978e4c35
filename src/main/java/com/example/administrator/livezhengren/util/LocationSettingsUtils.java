/*
 * Opens the system screen for location source settings.
 */
package com.example.administrator.livezhengren.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class LocationSettingsUtils {

    /**
     * 打开定位设置界面
     */
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // No FLAG_ACTIVITY_NEW_TASK is set, so an Activity context is expected.
        context.startActivity(intent);
    }
}
