// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebViewClient (TBS SDK not served): page events of the X5
// WebView stand-in, which hands them on from android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
