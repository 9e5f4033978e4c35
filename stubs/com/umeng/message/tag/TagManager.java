// Stand-in for Umeng push's com.umeng.message.tag.TagManager (not served): keeps the device's tags in
// memory and answers each call with "ok" on the main thread.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {
    public interface TCallBack {
        void onMessage(boolean success, ITagManager.Result result);
    }

    private final Set<String> tags = new LinkedHashSet<>();

    public void addTags(TCallBack callBack, String... names) {
        synchronized (tags) {
            tags.addAll(Arrays.asList(names));
        }
        answer(callBack);
    }

    public void deleteTags(TCallBack callBack, String... names) {
        synchronized (tags) {
            tags.removeAll(Arrays.asList(names));
        }
        answer(callBack);
    }

    private void answer(final TCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, new ITagManager.Result("ok"));
            }
        });
    }
}
