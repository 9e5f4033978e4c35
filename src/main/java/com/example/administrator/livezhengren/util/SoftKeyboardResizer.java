/*
 * Keeps an activity's root view sized to the screen area above the soft keyboard. On every global
 * layout pass it measures the visible window frame and writes that height into the root's layout
 * params. The instance stays alive only through the listener it registers.
 */
package com.example.administrator.livezhengren.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

/**
 * 解决键盘和全屏视图的问题
 */

public class SoftKeyboardResizer {

    /**
     * 在弹出软键盘的Activity中调用，解决键盘遮挡输入框的问题，原理用软键盘上半屏替换视图
     */
    public static void attach(View activityRootView) {
        new SoftKeyboardResizer(activityRootView);
    }

    private View contentView;

    private SoftKeyboardResizer(View activityRootView) {
        contentView = activityRootView;
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        adjustHeight(getVisibleFrameHeight());
                    }
                });
        layoutParams = contentView.getLayoutParams();
    }

    private int lastHeight;
    private ViewGroup.LayoutParams layoutParams;

    /**
     * 设置视图布局参数高度
     */
    private void adjustHeight(int height) {
        // Only a change triggers requestLayout, which would otherwise cause another layout pass
        // each time. lastHeight starts at 0, so the first pass applies.
        if (height != lastHeight) {
            layoutParams.height = height;
            contentView.requestLayout();
            lastHeight = height;
        }
    }

    /**
     * 获取弹出软键盘之外的高度，等于视图高度减去软键盘高度
     */
    private int getVisibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Adds back the status bar that the visible frame starts below. For example, frame top 72,
        // bottom 1200 and status bar 72 give 1200, the distance from screen top to keyboard top.
        return r.bottom - r.top + MingToolStatusBarHelper.getStatusbarHeight(contentView.getContext());
    }
}
