package com.example.administrator.livezhengren.view.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that counts down to a moment and shows the time left each second, then "已结束".
 * setCount starts it; the stop names (stop, stopCountdown, cancel, cancelCount, cancelCountdown,
 * clearCountdown, reset) end it so the caller can show its own text. It pauses while detached
 * and goes on when attached again.
 */
public class CountdownTextView extends AppCompatTextView {
    static final String TEXT_FINISHED = "已结束";
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                endTime = 0;
                setText(TEXT_FINISHED);
                return;
            }
            setText(CountdownFormatter.formatRemaining(left));
            postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Counts down the given milliseconds from now.
     */
    public void setCount(long millis) {
        stop();
        endTime = SystemClock.elapsedRealtime() + millis;
        start();
    }

    /**
     * Goes on with a countdown set by setCount; does nothing when none is left.
     */
    public void start() {
        if (endTime > 0 && !running) {
            running = true;
            removeCallbacks(tick);
            tick.run();
        }
    }

    public void stop() {
        running = false;
        endTime = 0;
        removeCallbacks(tick);
    }

    public void stopCountdown() {
        stop();
    }

    public void cancel() {
        stop();
    }

    public void cancelCount() {
        stop();
    }

    public void cancelCountdown() {
        stop();
    }

    public void clearCountdown() {
        stop();
    }

    public void reset() {
        stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        running = false;
        super.onDetachedFromWindow();
    }
}
