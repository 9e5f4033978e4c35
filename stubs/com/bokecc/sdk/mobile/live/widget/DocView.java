// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.widget.DocView (vendor AAR, not served): the
// document area of a live room, a FrameLayout around an android.webkit.WebView.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class DocView extends FrameLayout {
    private WebView webView;

    public DocView(Context context) {
        this(context, null);
    }

    public DocView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void setScrollable(boolean scrollable) {
        webView.setVerticalScrollBarEnabled(scrollable);
        webView.setHorizontalScrollBarEnabled(scrollable);
        webView.setOnTouchListener(scrollable ? null : new OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                return event.getAction() == android.view.MotionEvent.ACTION_MOVE;
            }
        });
    }

    public void refresh() {
        webView.reload();
        refreshView();
    }

    public void refreshView() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshView();
    }
}
