// Stand-in for Umeng push's vendor channel org.android.agoo.oppo.OppoRegister (not served): there is no OPPO push
// service on this device, so registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
