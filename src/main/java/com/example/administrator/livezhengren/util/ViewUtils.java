/*
 * Null-tolerant view helpers for visibility, enabled state, bold text, EditText focus and WebView
 * teardown. Each helper does nothing when given null.
 */
package com.example.administrator.livezhengren.util;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.livezhengren.view.X5WebView;

public class ViewUtils {

    /**
     * 判断指定View对象是否为空
     */
    public static final boolean isNull(View view) {
        return view == null;
    }

    /**
     * 指定View对象不为空且有Context
     */
    public static final boolean hasContext(View view) {
        // The null check runs first, so getContext is never called on a null view.
        return isNull(view) == false && view.getContext() != null;
    }

    /**
     * 设置文字加粗
     */
    public final static void setBold(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * 设置可见性
     *
     * @param view       指定对象
     * @param visibility 可见值 View.VISIBLE、View.GONE、View.INVISIBLE
     */
    public static final void setVisibilityValue(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 设置控件是否可用
     */
    public static final void setEnabledState(View view, boolean isEnable) {
        if (view != null) {
            view.setEnabled(isEnable);
            // Both flags change together, so enabled and clickable always match after this call.
            view.setClickable(isEnable);
        }
    }

    /**
     * 设置EditText光标和焦点是否可用
     */
    public static void setCursorEnabled(EditText editText, boolean isEnable) {
        if (editText != null) {
            editText.setCursorVisible(isEnable);
            // Clearing focus in both modes keeps the field from taking focus by key or by touch.
            editText.setFocusable(isEnable);
            editText.setFocusableInTouchMode(isEnable);
        }
    }

    /**
     * 释放WebView
     */
    public static void releaseWebView(WebView webView) {
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            // Loading about:blank replaces the current page before teardown, and destroy comes
            // last because the view must not be used after it.
            webView.loadUrl("about:blank");
            webView.freeMemory();
            // pauseTimers pauses timers for every WebView in the process, not only this one.
            webView.pauseTimers();
            webView.destroy();
        }
    }

    /**
     * Applies the same teardown sequence to an X5WebView.
     */
    public static void releaseX5WebView(X5WebView webView) {
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.pauseTimers();
            webView.destroy();
        }
    }

}
