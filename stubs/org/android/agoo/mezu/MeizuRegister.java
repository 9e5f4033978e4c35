// Stand-in for Umeng push's vendor channel org.android.agoo.mezu.MeizuRegister (not served): there is no Meizu push
// service on this device, so registering does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
