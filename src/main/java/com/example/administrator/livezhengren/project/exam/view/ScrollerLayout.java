/*
 * A RelativeLayout that the user moves by dragging one child, the view with id scroller_handler,
 * which is bound once inflation finishes. The handle's touch listener moves the whole layout by
 * the finger's raw screen delta. It keeps the layout within the screen width and below the top,
 * pins its bottom to the screen height and reports the new edges to an OnBoundsChangedListener. A
 * release within 100 ms of the press goes to the click listener instead. The screen size is read
 * once, when the layout is constructed.
 */
package com.example.administrator.livezhengren.project.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.administrator.livezhengren.R;

/**
 *  <br>类描述:  可通过把手拖动的布局
 */
public class ScrollerLayout extends RelativeLayout{
    /**
     * Every branch sets this to false, so onInterceptTouchEvent never takes touches from the
     * children.
     */
    private boolean intercepted;

    private int screenHeight;

    private int screenWidth;

    public interface OnBoundsChangedListener {
        void onBoundsChanged(int x1, int y1, int x2, int y2);
    }

    View handleView;

    View.OnClickListener clickListener;

    /**
     * Gets the clamped edges before each move is applied; the bottom it receives is the clamped
     * one, not the screen height that layout uses.
     */
    public OnBoundsChangedListener scrollListener;

    public ScrollerLayout(Context context) {
        super(context);
        initScreenSize();
    }

    public ScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize();
    }

    public ScrollerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScreenSize();
    }

    private void initScreenSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindHandle();
    }

    private void bindHandle() {
        // The inflated content must contain a view with this id, because the result is used
        // directly.
        handleView = findViewById(R.id.scroller_handler);
        handleView.setOnTouchListener(dragListener);
        setFocusable(true);//使布局可以获得焦点
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                intercepted = false;
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            default:
                break;
        }
        return intercepted;
    }

    public void setOnClickHanderListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setTouchListener(OnBoundsChangedListener listener) {
        scrollListener = listener;
    }

    private View.OnTouchListener dragListener = new View.OnTouchListener() {

        // Last raw screen position seen, used to turn each move into a delta.
        int lastX, lastY;
        // Time of the press, used to tell a tap from a drag.
        long lastTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTime = System.currentTimeMillis();
                    lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;

                    int l = getLeft() + dx;
                    int b = getBottom() + dy;
                    int t = getTop() + dy;
                    int r = getRight() + dx;
                    // 下面判断移动是否超出屏幕
                    if (l < 0) {
                        // A left edge below zero is moved back to zero, and the right edge moves
                        // with it to keep the width.
                        l = 0;
                        r = l + getWidth();
                    }
                    // With a width of 300 on a 1080-wide screen, r = 1200 becomes 1080 and l
                    // becomes 780.
                    if (r > screenWidth) {
                        r = screenWidth;
                        l = r - getWidth();
                    }
                    if (t < 0) {
                        t = 0;
                        b = t + getHeight();
                    }

                    // The move is refused once the top would come within 300 px of the screen
                    // bottom. lastX and lastY are left unchanged, so the next move measures from
                    // the last accepted point.
                    if(t > screenHeight - 300 ){
                        return false;
                    }

                    if (scrollListener != null) {
                        scrollListener.onBoundsChanged(l, t, r, b);
                    }
                    // The bottom is always the screen height, so the layout's height changes as it
                    // moves up or down.
                    layout(l, t, r, screenHeight);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    long nowTime = System.currentTimeMillis();
                    // Only the time since the press is checked, so a short drag also counts as a
                    // click.
                    if (nowTime - lastTime < 100) {
                        if (clickListener != null) {
                            clickListener.onClick(v);
                        }
                    }

                    break;
            }
            // Returning false lets the handle's own touch handling run, and later MOVE and UP
            // events reach this listener only if the handle consumes the DOWN.
            return false;
        }
    };
}
