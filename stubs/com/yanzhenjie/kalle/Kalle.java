// Stand-in for Kalle (com.yanzhenjie.kalle.Kalle, not served by any registry): the entry points the
// app calls, doing real HTTP through HttpURLConnection (see Work).
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.download.UrlDownload;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public final class Kalle {

    private static KalleConfig sConfig;

    private Kalle() {
    }

    public static void setConfig(KalleConfig config) {
        sConfig = config;
    }

    public static KalleConfig getConfig() {
        if (sConfig == null) {
            sConfig = KalleConfig.newBuilder().build();
        }
        return sConfig;
    }

    public static SimpleUrlRequest.Api get(String url) {
        return new SimpleUrlRequest.Api(url, "GET");
    }

    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(url, "POST");
    }

    /** Cancels the requests started with this tag. */
    public static void cancel(Object tag) {
        Work.cancel(tag);
    }

    public static final class Download {

        private Download() {
        }

        public static UrlDownload.Api get(String url) {
            return new UrlDownload.Api(url);
        }

        public static void cancel(Object tag) {
            Work.cancel(tag);
        }
    }
}
