/*
 * A text view that always reports itself as focused. TextView scrolls a marquee only while
 * focused, so this lets the text keep scrolling even when another view holds the real focus.
 */
package com.example.administrator.livezhengren.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //重写 isFocused 方法,一直让TextView 获取焦点,支持走马灯效果
    @Override
    public boolean isFocused() {
        return true;
    }
}
