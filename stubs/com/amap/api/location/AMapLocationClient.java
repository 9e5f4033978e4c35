// Stand-in for AMap's com.amap.api.location.AMapLocationClient (not served): no positioning; each
// startLocation reports, on the main thread, the location of the setting (setLocationSetting; by default
// Beijing, Dongcheng district, adCode 110101). A test may set an error location instead.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile AMapLocation setting = defaultSetting();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** For tests and runs: the location that clients report; null restores the default. */
    public static void setLocationSetting(AMapLocation location) {
        setting = location == null ? defaultSetting() : location;
    }

    private static AMapLocation defaultSetting() {
        return new AMapLocation("北京市", "010", "东城区", "110101");
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        final AMapLocation location = setting;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops the client and lets go of its listener; the client is not used after this. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
