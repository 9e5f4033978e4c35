// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebView (TBS SDK not served): there is no X5 core, so the
// view is android.webkit.WebView itself; the X5 client types are handed on through android.webkit ones.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWebViewClient(final WebViewClient client) {
        super.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, final android.webkit.ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                ValueCallback<Uri[]> many = new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] value) {
                        callback.onReceiveValue(value);
                    }
                };
                if (client.onShowFileChooser(WebView.this, many, new WebChromeClient.FileChooserParams())) {
                    return true;
                }
                ValueCallback<Uri> one = new ValueCallback<Uri>() {
                    @Override
                    public void onReceiveValue(Uri value) {
                        callback.onReceiveValue(value == null ? null : new Uri[]{value});
                    }
                };
                String[] types = params == null ? null : params.getAcceptTypes();
                String capture = params != null && params.isCaptureEnabled() ? "camera" : "";
                client.openFileChooser(one, types == null ? "" : TextUtils.join(",", types), capture);
                return true;
            }
        });
    }
}
