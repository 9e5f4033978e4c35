package com.bellanix.zr.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;

/**
 * A small text box shown in the middle of the player while a gesture adjusts something.
 */
class GestureDialog extends PopupWindow {
    private final TextView textView;

    GestureDialog(Activity activity) {
        super(activity);
        textView = new TextView(activity);
        textView.setTextColor(0xFFFFFFFF);
        textView.setGravity(Gravity.CENTER);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.zr_gesture_dialog_padding);
        textView.setPadding(padding, padding, padding, padding);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.zr_gesture_dialog_bg)));
        setFocusable(false);
    }

    /** Shows centred on the anchor's window; an anchor not attached to a window shows nothing. */
    public void showAt(View anchor) {
        if (anchor.getWindowToken() != null) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    void setText(CharSequence text) {
        textView.setText(text);
    }

    static int clampPercent(long value) {
        return (int) Math.max(0, Math.min(100, value));
    }
}
