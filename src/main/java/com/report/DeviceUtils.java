package com.report;

import android.content.Context;
import android.os.Build;

class DeviceUtils {

    static String deviceBrand(Context context) {
        return Build.BRAND;
    }

    static String deviceModel(Context context) {
        return Build.MODEL;
    }
}
