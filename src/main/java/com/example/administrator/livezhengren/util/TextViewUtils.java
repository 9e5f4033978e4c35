/*
 * Sets a TextView's text from any object. Null text becomes empty, a non-String uses toString
 * (Integer 5 shows "5"), and a null view is logged and skipped.
 */
package com.example.administrator.livezhengren.util;

import android.widget.TextView;

import com.ralvalor.mingui.util.mine.MingToolLogHelper;

public class TextViewUtils {

    public static void setTextSafely(TextView textView, Object text) {
        if (textView == null) {
            MingToolLogHelper.e("textView is null");
        } else {
            if (text == null) {
                textView.setText("");
            } else if (text instanceof String) {
                textView.setText((String) text);
            } else {
                textView.setText(text.toString());
            }
        }
    }
}
