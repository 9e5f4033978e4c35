// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.DWLiveEngine (vendor AAR, not served): holds the
// application context after init. There is no X5 core here (stubs' X5 web view hands on to
// android.webkit.WebView), so the init callback reports false.
package com.bokecc.sdk.mobile.live;

import android.app.Application;
import android.content.Context;

public class DWLiveEngine {
    private static DWLiveEngine instance;
    private static InitCallback initCallback;

    private final Context context;

    private DWLiveEngine(Context context) {
        this.context = context;
    }

    public static DWLiveEngine getInstance() {
        return instance;
    }

    public static synchronized void init(Application application, boolean debug) {
        if (instance == null) {
            instance = new DWLiveEngine(application.getApplicationContext());
        }
        if (initCallback != null) {
            initCallback.onInitFinished(false);
        }
    }

    public static void setInitCallback(InitCallback callback) {
        initCallback = callback;
    }

    public Context getContext() {
        return context;
    }
}
