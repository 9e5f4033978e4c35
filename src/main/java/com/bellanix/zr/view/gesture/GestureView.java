package com.bellanix.zr.view.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A transparent layer over the player whose touches GestureController turns into gesture callbacks.
 */
public class GestureView extends View {

    public interface GestureListener {
        void onHorizontalScroll(float startX, float endX);

        void onBrightnessScroll(float startY, float endY);

        void onVolumeScroll(float startY, float endY);

        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();
    }

    private final GestureController controller;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new GestureController(context, this);
    }

    public void setOnGestureListener(GestureListener listener) {
        controller.setListener(listener);
    }
}
