// Stand-in for Umeng push's vendor channel org.android.agoo.vivo.VivoRegister (not served): there is no vivo push
// service on this device, so registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
