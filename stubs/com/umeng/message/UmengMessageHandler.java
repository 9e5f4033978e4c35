// Stand-in for Umeng push's com.umeng.message.UmengMessageHandler (not served): the app overrides the
// handling of custom (pass-through) messages.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
