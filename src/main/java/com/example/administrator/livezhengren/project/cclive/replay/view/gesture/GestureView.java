package com.example.administrator.livezhengren.project.cclive.replay.view.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 回放手势层：左右滑动调进度，左半边上下滑动调亮度，右半边上下滑动调音量，单击/双击。
 * The kind of a drag is fixed by its first move and kept until the finger lifts.
 */
public class GestureView extends View {

    public interface GestureListener {
        void onHorizontalSlide(float startX, float stopX);

        void onBrightnessSlide(float startY, float stopY);

        void onVolumeSlide(float startY, float stopY);

        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();
    }

    private static final int NONE = 0, HORIZONTAL = 1, BRIGHTNESS = 2, VOLUME = 3;

    private GestureListener listener;
    private GestureDetector detector;
    private int slideKind = NONE;

    public GestureView(Context context) {
        super(context);
        init();
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (listener == null || e1 == null || e2 == null) {
                    return false;
                }
                if (slideKind == NONE) {
                    if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                        slideKind = HORIZONTAL;
                    } else {
                        slideKind = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                if (slideKind == HORIZONTAL) {
                    listener.onHorizontalSlide(e1.getX(), e2.getX());
                } else if (slideKind == BRIGHTNESS) {
                    listener.onBrightnessSlide(e1.getY(), e2.getY());
                } else {
                    listener.onVolumeSlide(e1.getY(), e2.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return true;
            }
        });
    }

    public void setOnGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            slideKind = NONE;
            if (listener != null) {
                listener.onGestureEnd();
            }
        }
        return handled || super.onTouchEvent(event);
    }
}
