package com.example.administrator.livezhengren.net;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.example.administrator.livezhengren.R;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.cookie.DBCookieStore;

import java.util.concurrent.TimeUnit;

/**
 * Sets up Kalle (timeouts, cookie store) and holds the API address: the system property
 * {@link #API_URL_PROPERTY} if set, else the string resource api_url.
 */
public class HttpInitializer {

    public static final String API_URL_PROPERTY = "livezhengren.api.url";
    /** Aliyun OSS endpoint for uploads (OssManager); unset, the fixed Aliyun endpoint is used. */
    public static final String OSS_URL_PROPERTY = "livezhengren.oss.url";

    private static Application application;

    public static void initHttp(Application app) {
        application = app;
        Kalle.setConfig(KalleConfig.newBuilder()
                .connectionTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cookieStore(DBCookieStore.newBuilder(app).build())
                .build());
    }

    public static String getApiUrl() {
        String url = System.getProperty(API_URL_PROPERTY);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        if (application == null) {
            throw new IllegalStateException("No API address: initHttp not called, " + API_URL_PROPERTY + " not set");
        }
        return application.getString(R.string.api_url);
    }

    /** Sends a fixed https://*.example/ address to the API host, keeping its path and query. */
    public static String resolveUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !host.endsWith(".example")) {
            return url;
        }
        return Uri.parse(getApiUrl()).buildUpon()
                .encodedPath(uri.getEncodedPath())
                .encodedQuery(uri.getEncodedQuery())
                .build().toString();
    }
}
