/*
 * Opens the store detail page for a package through a market URI, optionally pinned to one store
 * app. If the launch throws, it retries once with no store pinned, and an empty package name does
 * nothing.
 */
package com.example.administrator.livezhengren.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 应用市场打开类
 */

public class AppMarketUtils {

    /**
     * 打开应用市场
     */
    public static void openMarket(Context context, String appPkgName, String marketPkgName) {
        if (!TextUtils.isEmpty(appPkgName)) {
            try {
                Uri uri = Uri.parse("market://details?id=" + appPkgName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(marketPkgName)) {
                    intent.setPackage(marketPkgName);
                }
                // Needed when the context is not an Activity, such as the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // 指定的市场不可用时改用任意市场，仅重试一次
                if (!TextUtils.isEmpty(marketPkgName)) {
                    // The second call passes an empty store name, so it skips setPackage and its
                    // own catch cannot recurse again.
                    openMarket(context, appPkgName, "");
                }
            }
        }
    }
}
