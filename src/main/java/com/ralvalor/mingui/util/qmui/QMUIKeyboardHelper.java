package com.ralvalor.mingui.util.qmui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class QMUIKeyboardHelper {

    private QMUIKeyboardHelper() {
    }

    /**
     * 让 editText 获得焦点，delay 毫秒后弹出软键盘
     */
    public static void showKeyboard(final EditText editText, int delay) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, Math.max(delay, 0));
    }

    /**
     * 隐藏软键盘
     *
     * @return 键盘原本显示并已隐藏返回 true
     */
    public static boolean hideKeyboard(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
