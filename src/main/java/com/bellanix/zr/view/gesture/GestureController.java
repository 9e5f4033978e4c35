/*
 * Turns touches on one view into tap, double-tap and scroll callbacks on a single listener. Every
 * touch is passed to a GestureDetector, whose tap and scroll hooks forward to the listener. The
 * touch listener also reports gesture end on release or cancel and resets the mode flags. Each
 * scroll is sorted as horizontal, brightness or volume, and the flags shared by the touch and
 * scroll handlers keep that choice until the finger lifts.
 */
package com.bellanix.zr.view.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bellanix.zr.utils.SystemUtils;

public class GestureController{
    private static final String TAG = GestureController.class.getSimpleName();
    private View view;
    private boolean enabled = true;
    private GestureDetector detector;
    private GestureView.GestureListener listener;
    public Context context;
    // 记录是否正在滑动手势
    private boolean horizontalScroll = false;
    private boolean volumeScroll = false;
    private boolean brightnessScroll = false;

    //构造函数
    public GestureController(Context context, View view){
        this.context = context;
        this.view = view;
        init();
    }
    /**
     * gestureListener is a field initializer, so it already exists when the constructor calls
     * this.
     */
    private void init(){
        detector = new GestureDetector(context,gestureListener);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    // Release or cancel ends the gesture, so the next scroll is sorted afresh; the
                    // event still reaches the detector below.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if(listener != null){
                            listener.onGestureEnd();
                        }
                        brightnessScroll = false;
                        volumeScroll = false;
                        horizontalScroll = false;
                        break;
                    default:
                        break;
                }
                // Because onDown returns true, this returns true for ACTION_DOWN, so the view
                // keeps sending the rest of the gesture here.
                return detector.onTouchEvent(event);
            }
        });

        //设置双击监听器（单双击事件）
        detector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null){
                    listener.onSingleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null){
                    listener.onDoubleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    //手势事件
    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        // X of the finger-down point; it picks the brightness or volume region for the whole
        // gesture.
        private float startX;
        @Override
        public boolean onDown(MotionEvent e) {
            startX = e.getX();
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {}

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Being disabled blocks only scrolls; taps still reach the listener.
            if (!enabled || e1 == null || e2 == null) {
                return false;
            }
            // Horizontal mode starts only when this step moves more in X than in Y and no vertical
            // mode has begun. Once set, it lasts until release. A brightness drag that later
            // drifts sideways (distanceX 30, distanceY 2) keeps reporting brightness.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if(!brightnessScroll && !volumeScroll){
                    horizontalScroll = true;
                }

            }
            if (horizontalScroll) {
                if (listener != null) {
                    // The listener gets the gesture's start X and current X, not this step's
                    // delta.
                    listener.onHorizontalScroll(e1.getX(), e2.getX());
                }
            } else if (SystemUtils.isBrightnessArea(context, (int) startX)) {
                brightnessScroll = true;
                if (listener != null) {
                    listener.onBrightnessScroll(e1.getY(), e2.getY());
                }
            } else if (SystemUtils.isVolumeArea(context,(int) startX)){
                volumeScroll = true;
                if (listener != null) {
                    listener.onVolumeScroll(e1.getY(), e2.getY());
                }
            }
            return true;
        }


        @Override
        public void onLongPress(MotionEvent e) {}

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    //设置控制使能
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    //设置监听器
    void setListener(GestureView.GestureListener listener){
        this.listener = listener;
    }

}
