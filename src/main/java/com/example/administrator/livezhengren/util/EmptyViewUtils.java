/*
 * Puts a MimgUIEmptyView into one of several preset states: hidden, loading, not logged in, no
 * content, service error, network error, or a caller-chosen icon and text. Each method ignores a
 * null view. Every state except loading passes false first, then an icon resource, null, a
 * message, a button label and the click listener.
 */
package com.example.administrator.livezhengren.util;

import android.view.View;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

/**
 * 空视图处理类
 */

public class EmptyViewUtils {

    /**
     * 隐藏空视图
     */
    public static void hideEmptyView(MimgUIEmptyView emptyView) {
        if (emptyView != null) {
            emptyView.hide();
        }
    }

    /**
     * 加载中
     */
    public static void showLoading(MimgUIEmptyView emptyView) {
        if (emptyView != null) {
            // This is the only call that passes true, and it gives no icon or text.
            emptyView.show(true);
        }
    }

    /**
     * 显示未登录
     */
    public static void showNotLoggedIn(MimgUIEmptyView emptyView, View.OnClickListener goLoginListener) {
        if (emptyView != null) {
            // Here the listener sits behind the 去登录 label, unlike the retry label used by the
            // error states.
            emptyView.show(false, R.drawable.icon_empty_none, null, "还未登录，请登录", "去登录", goLoginListener);
        }
    }

    /**
     * 显示无内容，默认图标
     */
    public static void showNoContent(MimgUIEmptyView emptyView, View.OnClickListener onClickListener) {
        if (emptyView != null) {
            emptyView.show(false, R.drawable.icon_empty_none, null, "暂无内容，请逛逛其他栏目", "点击重试", onClickListener);
        }
    }

    /**
     * 显示无内容，默认图标
     */
    public static void showNoContentNoButton(MimgUIEmptyView emptyView, View.OnClickListener onClickListener) {
        if (emptyView != null) {
            // Same as showNoContent but with a null button label, while the listener is still
            // passed along.
            emptyView.show(false, R.drawable.icon_empty_none, null, "暂无内容，请逛逛其他栏目", null, onClickListener);
        }
    }

    /**
     * 显示服务错误，默认图标
     */
    public static void showServiceError(MimgUIEmptyView emptyView, View.OnClickListener onClickListener) {
        if (emptyView != null) {
            emptyView.show(false, R.drawable.icon_empty_service_error, null, "加载失败", "点击重试", onClickListener);
        }
    }

    /**
     * 显示网络错误，默认图标
     */
    public static void showNetError(MimgUIEmptyView emptyView, View.OnClickListener onClickListener) {
        if (emptyView != null) {
            emptyView.show(false, R.drawable.icon_empty_net_error, null, "加载失败，请检查网络是否连接", "点击重试", onClickListener);
        }
    }

    /**
     * 显示无内容，自定义图标和标题
     */
    public static void showEmptyWithIcon(MimgUIEmptyView emptyView, View.OnClickListener onClickListener, int imgResId, String title) {
        if (emptyView != null) {
            // Keeps the fixed 点击重试 label, so use showEmpty when the label must be chosen too.
            emptyView.show(false, imgResId, null, title, "点击重试", onClickListener);
        }
    }

    /**
     * 显示无内容，自定义图标、标题和按钮文本
     */
    public static void showEmpty(MimgUIEmptyView emptyView, View.OnClickListener onClickListener, int iconId, String title, String btnText) {
        if (emptyView != null) {
            emptyView.show(false, iconId, null, title, btnText, onClickListener);
        }
    }
}
