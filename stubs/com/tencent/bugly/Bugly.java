// Stand-in for Bugly's com.tencent.bugly.Bugly (com.tencent.bugly:crashreport_upgrade:1.4.2 is served but its
// classes fail the JVM's verifier): no crash-report or upgrade server; init keeps the context for Beta.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Beta.init(context.getApplicationContext());
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }
}
