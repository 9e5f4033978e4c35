package com.ralvalor.mingui.widget.qumui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;

/**
 * 空页面：加载中，或 图片 + 标题 + 说明 + 按钮（如 "点击重试"）。
 * show(true) 只显示加载中；show(false, ...) 中为 null 的文字（或 iconRes 为 0）对应的控件隐藏。
 */
public class MimgUIEmptyView extends FrameLayout {

    private MingUILoadingView mLoadingView;
    private ImageView mImageView;
    private TextView mTitleTextView;
    private TextView mDetailTextView;
    private Button mButton;

    public MimgUIEmptyView(Context context) {
        this(context, null);
    }

    public MimgUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mingui_empty_view, this, true);
        mLoadingView = findViewById(R.id.mingui_empty_view_loading);
        mImageView = findViewById(R.id.mingui_empty_view_image);
        mTitleTextView = findViewById(R.id.mingui_empty_view_title);
        mDetailTextView = findViewById(R.id.mingui_empty_view_detail);
        mButton = findViewById(R.id.mingui_empty_view_button);
    }

    /**
     * 显示加载中（loading 为 true）或什么都不显示的空页面
     */
    public void show(boolean loading) {
        show(loading, 0, null, null, null, null);
    }

    /**
     * @param loading      是否显示加载中；为 true 时其余内容都隐藏
     * @param iconRes      图片资源，0 为不显示
     * @param titleText    标题，null 为不显示
     * @param detailText   说明，null 为不显示
     * @param buttonText   按钮文字，null 为不显示按钮
     * @param onClickListener 按钮点击
     */
    public void show(boolean loading, int iconRes, String titleText, String detailText, String buttonText, OnClickListener onClickListener) {
        setVisibility(VISIBLE);
        mLoadingView.setVisibility(loading ? VISIBLE : GONE);
        if (!loading && iconRes != 0) {
            mImageView.setImageResource(iconRes);
            mImageView.setVisibility(VISIBLE);
        } else {
            mImageView.setVisibility(GONE);
        }
        setText(mTitleTextView, loading ? null : titleText);
        setText(mDetailTextView, loading ? null : detailText);
        setText(mButton, loading ? null : buttonText);
        mButton.setOnClickListener(onClickListener);
    }

    private static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
    }
}
