package com.example.administrator.livezhengren.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The app's pull-to-refresh header: one line of text that follows the pull.
 */
public class ZRRefreshHeadView extends LinearLayout implements RefreshHeader {
    static final String TEXT_PULL = "下拉刷新";
    static final String TEXT_RELEASE = "释放立即刷新";
    static final String TEXT_REFRESHING = "正在刷新...";
    static final String TEXT_SUCCESS = "刷新完成";
    static final String TEXT_FAILED = "刷新失败";

    private final TextView tvState;

    public ZRRefreshHeadView(Context context) {
        this(context, null);
    }

    public ZRRefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        tvState = new TextView(context);
        tvState.setTextColor(Color.parseColor("#999999"));
        tvState.setText(TEXT_PULL);
        addView(tvState);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            tvState.setText(percent >= 1f ? TEXT_RELEASE : TEXT_PULL);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        tvState.setText(TEXT_REFRESHING);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        tvState.setText(success ? TEXT_SUCCESS : TEXT_FAILED);
        return 500;
    }
}
