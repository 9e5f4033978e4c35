// Stand-in for Umeng share's com.umeng.socialize.ShareAction (not served): a share reports its result to
// the listener on the main thread: onStart, then onResult when the platform's app is installed, else
// onError.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        if (l == null) {
            return;
        }
        final boolean installed = p != null && UMShareAPI.get(activity).isInstall(activity, p);
        final boolean hasMedia = media != null && media.getUrl() != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                if (!installed) {
                    l.onError(p, new IllegalStateException("platform app not installed"));
                } else if (!hasMedia) {
                    l.onError(p, new IllegalArgumentException("nothing to share"));
                } else {
                    l.onResult(p);
                }
            }
        });
    }
}
