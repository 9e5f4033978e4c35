package com.example.administrator.livezhengren.dialog.circle;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.util.AttributeSet;
import android.view.View;

/**
 * The comment sheet's behavior: a sheet let go before it is dragged far enough springs back to
 * where it was; dragged further it hides (when hideable).
 */
public class SpringBackBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public SpringBackBottomSheetBehavior() {
    }

    public SpringBackBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
