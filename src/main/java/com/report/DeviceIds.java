package com.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/** The device id sources, tried in order: ANDROID_ID, the serial, a saved id, a new saved id. */
class DeviceIds {

    private static final String PREFS = "report_ids";
    private static final String SAVED_ID = "id";

    static String primaryId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static String secondaryId(Context context) {
        return Build.UNKNOWN.equals(Build.SERIAL) ? null : Build.SERIAL;
    }

    static String tertiaryId(Context context) {
        return prefs(context).getString(SAVED_ID, null);
    }

    static String fallbackId(Context context) {
        String id = UUID.randomUUID().toString();
        prefs(context).edit().putString(SAVED_ID, id).apply();
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
