// Stand-in for Umeng share's com.umeng.socialize.utils.ContextUtil (not served): the context that
// UMConfigure.init or UMShareAPI.get was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext();
        }
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
