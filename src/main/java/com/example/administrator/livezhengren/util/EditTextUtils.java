/*
 * Two EditText helpers: one places the caret after the last character, and the other estimates
 * whether the text overflows the box and can scroll.
 */
package com.example.administrator.livezhengren.util;

import android.text.Selection;
import android.text.Spannable;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 移动光标至文末
     */
    public static void moveCursorToEnd(EditText editText) {
        if (editText != null) {
            try {
                CharSequence charSequence = editText.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    int length = spanText.length();
                    if (length != 0) {
                        // A single offset collapses the selection to a caret at the end, and an
                        // empty field is skipped.
                        Selection.setSelection(spanText, charSequence.length());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 判断文本框是否可滚动的
     *
     * @return 可滚动时返回true
     */
    public static boolean isScrollable(EditText v) {
        int oldScrollY = v.getScrollY();
        // getLayout() is null before the text has been laid out, so call this only after layout.
        int contentHeight = v.getLayout().getHeight();
        // Example: content 800 px, view 500 px and paddings of 20 and 20 give a range of 800 - 460
        // = 340. Content of 300 px gives -160, where at scrollY 0 both 0 > 0 and 0 < -161 fail, so
        // the result is false.
        int scrollRange = contentHeight - (v.getHeight() - v.getCompoundPaddingTop()
                - v.getCompoundPaddingBottom());
        boolean existScroll = scrollRange != 0; // 滚动区域不为0
        boolean oldScroll = oldScrollY > 0 || oldScrollY < scrollRange - 1; // 当前界面的下侧或者上侧有被隐藏的区域
        return oldScroll && existScroll; // 可滚动区域
    }
}
