// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebChromeClient (TBS SDK not served): file choosing of the
// X5 WebView stand-in. As in the X5 core, openFileChooser (one file) is asked when onShowFileChooser
// does not take the request.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {
    public static class FileChooserParams {
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }
}
