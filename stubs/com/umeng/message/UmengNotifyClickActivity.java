// Stand-in for Umeng push's com.umeng.message.UmengNotifyClickActivity (not served): the activity that a
// vendor-channel notification opens; the message comes in the intent it was started with and is handed
// to onMessage once onCreate is done.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onMessage(intent);
                }
            }
        });
    }

    public void onMessage(Intent intent) {
    }
}
