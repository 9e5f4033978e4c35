// Stand-in for Umeng push's Meizu channel receiver org.android.agoo.mezu.MeizuPushReceiver (not served):
// there is no Meizu push service here, so received broadcasts are ignored.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
