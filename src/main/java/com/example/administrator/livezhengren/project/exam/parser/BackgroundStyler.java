/*
 * Sets a view's background to one of three fixed colors picked by a style constant. Any other
 * style value leaves the view's background as it was.
 */
package com.example.administrator.livezhengren.project.exam.parser;

import android.graphics.Color;
import android.view.View;

public class BackgroundStyler {

    // 白色
    public static final int STYLE_WHITE = 0;
    // 黑色
    public static final int STYLE_DARK = 1;
    // 蓝色
    public static final int STYLE_LIGHT = 2;

    /**
     * Each style needs its own branch here, so adding a constant above does nothing until a
     * matching branch is added.
     */
    public static final void applyStyle(View view, int style) {
        if (style == BackgroundStyler.STYLE_WHITE) {
            view.setBackgroundColor(Color.WHITE);
        } else if (style == BackgroundStyler.STYLE_DARK) {
            view.setBackgroundColor(Color.parseColor("#1B1B1D"));
        } else if (style == BackgroundStyler.STYLE_LIGHT) {
            view.setBackgroundColor(Color.parseColor("#E6F3F7"));
        }
    }
}
