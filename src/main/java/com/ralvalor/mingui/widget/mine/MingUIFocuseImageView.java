package com.ralvalor.mingui.widget.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可切换选中态的图标：setFocused 设置 selected 状态，图片用 selector（state_selected）
 * 区分选中与未选中。
 */
public class MingUIFocuseImageView extends ImageView {

    public MingUIFocuseImageView(Context context) {
        super(context);
    }

    public MingUIFocuseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocused(boolean focused) {
        setSelected(focused);
    }
}
