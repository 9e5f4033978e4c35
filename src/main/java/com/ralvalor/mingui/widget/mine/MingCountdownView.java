package com.ralvalor.mingui.widget.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮：点击后开始 60 秒倒计时（"60s后重新获取" … "1s后重新获取"），倒计时中不可再点；
 * 结束后显示 "重新获取"。发送失败时调用 resetState 回到初始文字并可再次点击。
 * The countdown starts in performClick, before the click listener runs, so a listener may
 * call resetState at once.
 */
public class MingCountdownView extends TextView {

    static final int COUNTDOWN_SECONDS = 60;
    static final String DEFAULT_TEXT = "获取验证码";
    static final String RETRY_TEXT = "重新获取";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mInitText;
    private int mRemaining;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemaining--;
            if (mRemaining > 0) {
                setText(formatRemaining(mRemaining));
                mHandler.postDelayed(this, 1000);
            } else {
                setText(RETRY_TEXT);
            }
        }
    };

    public MingCountdownView(Context context) {
        this(context, null);
    }

    public MingCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInitText = TextUtils.isEmpty(getText()) ? DEFAULT_TEXT : getText();
        setText(mInitText);
    }

    static String formatRemaining(int seconds) {
        return seconds + "s后重新获取";
    }

    /**
     * 是否在倒计时中
     */
    boolean isCounting() {
        return mRemaining > 0;
    }

    @Override
    public boolean performClick() {
        if (isCounting()) {
            return true;
        }
        mRemaining = COUNTDOWN_SECONDS;
        setText(formatRemaining(mRemaining));
        mHandler.postDelayed(mTick, 1000);
        return super.performClick();
    }

    /**
     * 停止倒计时，恢复初始文字，可再次点击
     */
    public void resetState() {
        mHandler.removeCallbacks(mTick);
        mRemaining = 0;
        setText(mInitText);
    }

    @Override
    protected void onDetachedFromWindow() {
        resetState();
        super.onDetachedFromWindow();
    }
}
