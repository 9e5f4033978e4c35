// Stand-in for Umeng push's vendor channel org.android.agoo.xiaomi.MiPushRegistar (not served): there is no Xiaomi push
// service on this device, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
