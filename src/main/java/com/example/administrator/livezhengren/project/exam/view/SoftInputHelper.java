/*
 * Shows or hides the soft keyboard for a view through InputMethodManager. It can also remember one
 * view so that its keyboard is hidden now and shown again later: focusView hides it and records
 * the view, and releaseFocus shows it and clears the record.
 */
package com.example.administrator.livezhengren.project.exam.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 *  <br>类描述: 软键盘的助手类 用来控制软键盘的显示隐藏
 */
public class SoftInputHelper {
    /**
     * 当前正在编辑的文本框
     */
    protected View focusedView;

    /**
     * 记录视图并隐藏键盘, 隐藏失败或视图不是TextView时不记录
     * @param view
     */
    public void focusView(View view) {
        focusedView = view;
        // The hide call runs before the type test, so any non-null view has its keyboard hidden
        // even when it is not recorded.
        if (focusedView != null &&
                (!SoftInputHelper.setSoftInputVisible(false, focusedView) || !(focusedView instanceof TextView))) {
            focusedView = null;
        }
    }

    /**
     * 为记录的视图重新显示键盘并清除记录
     */
    public void releaseFocus() {
        if (focusedView != null) {
            SoftInputHelper.setSoftInputVisible(true, focusedView);
            focusedView = null;
        }
    }

    public void setFocusedView(View view) {
        focusedView = view;
    }

    /**
     * 显示或隐藏软键盘
     * @param visible 是否显示
     * @param view 键盘所属的视图
     * @return 操作是否成功
     */
    public static boolean setSoftInputVisible(boolean visible, View view ) {
        // view must be non-null, because its context provides the service and its window token
        // identifies the window to hide.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean result = true;
        if ( visible ) {
            // Focus is requested first, because showSoftInput acts on the view that has input
            // focus.
            view.requestFocus();
            result = imm.showSoftInput(view, 0);
        } else {
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open visible.
            result = imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return result;
    }
}
