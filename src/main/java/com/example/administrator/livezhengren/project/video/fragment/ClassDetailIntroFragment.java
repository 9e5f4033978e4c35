/*
 * Shows the course introduction page from a URL passed in the arguments. With no URL it hides the
 * loading view and shows tvEmpty. Otherwise it configures the WebView, loads the URL and hides the
 * loading view when the page finishes. onDestroy hands the WebView to ViewUtils for release before
 * the base teardown.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.view.AdvancedWebView;
import com.ralvalor.mingui.widget.qumui.MingUILoadingView;

/**
 * 课程详情-介绍
 */
public class ClassDetailIntroFragment extends MyLazyFragment {

    @BindView(R.id.webView)
    AdvancedWebView webView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.loadingView)
    MingUILoadingView loadingView;

    /**
     * The URL travels under TRANSMIT_URL and initViews reads it back through getArguments(), so
     * the fragment must be created here.
     */
    public static ClassDetailIntroFragment newInstance(String url) {
        ClassDetailIntroFragment fragment = new ClassDetailIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TRANSMIT_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classdetail_intro;
    }

    @Override
    protected void initViews() {
        String url = getArguments().getString("TRANSMIT_URL");

        // TextUtils.isEmpty covers both a null and an empty URL; in that case the WebView is never
        // configured or loaded.
        if (TextUtils.isEmpty(url)) {
            loadingView.setVisibility(View.GONE);
            ViewUtils.setVisibilityValue(tvEmpty, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityValue(tvEmpty, View.GONE);
            // Enables JavaScript, and uses a wide viewport with overview mode and a single-column
            // layout so pages fit the screen width.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.loadUrl(url);
            // setMixedContentMode exists only from API 21. Compatibility mode lets some insecure
            // content load inside a secure page.
            if (Build.VERSION.SDK_INT >= 21) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslerror) {
                    handler.cancel();//证书校验失败时停止加载
                }

                //页面开始加载时调用
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                    super.onPageStarted(view, url, favicon);
                }

                //页面加载完成时调用
                @Override
                public void onPageFinished(WebView view, String url) {

                    super.onPageFinished(view, url);
                    // The loading view stays up until the page finishes. The null check covers a
                    // callback that arrives after the views were unbound.
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        ViewUtils.releaseWebView(webView);
        super.onDestroy();
    }
}
