// Stand-in for the Aliyun player SDK's com.aliyun.utils.VcPlayerLog: hands on to android.util.Log.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
