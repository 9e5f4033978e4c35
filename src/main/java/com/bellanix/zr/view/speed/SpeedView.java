package com.bellanix.zr.view.speed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.zr.widget.ScreenMode;
import com.example.administrator.livezhengren.R;

/**
 * Speed picker laid over the player: hidden until show(); a row along the bottom in small screen,
 * a column on the right in full screen. A tap on a speed reports it and hides the picker; a tap
 * outside only hides it. Either way onHide follows.
 */
public class SpeedView extends FrameLayout {

    public enum SpeedLevel { Normal, OneQuartern, OneHalf, Twice }

    public interface SpeedClickListener {
        void onSpeedClick(SpeedLevel level);

        void onHide();
    }

    private static final int[] LABELS = {R.string.zr_speed_normal, R.string.zr_speed_one_quartern,
            R.string.zr_speed_one_half, R.string.zr_speed_twice};

    private final LinearLayout panel;
    private final TextView[] items = new TextView[LABELS.length];
    private SpeedClickListener listener;

    public SpeedView(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        panel = new LinearLayout(context);
        panel.setBackgroundColor(getResources().getColor(R.color.zr_gesture_dialog_bg));
        // Taps between the speeds stay on the panel instead of closing it.
        panel.setClickable(true);
        addView(panel);
        int padding = getResources().getDimensionPixelSize(R.dimen.zr_gesture_dialog_padding);
        for (int i = 0; i < LABELS.length; i++) {
            final SpeedLevel level = SpeedLevel.values()[i];
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSpeedClick(level);
                    }
                    hide();
                }
            });
            items[i] = item;
            panel.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSpeed(SpeedLevel.Normal);
    }

    public void setOnSpeedClickListener(SpeedClickListener listener) {
        this.listener = listener;
    }

    public void setSpeed(SpeedLevel level) {
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(getResources().getColor(i == level.ordinal() ? R.color.zr_speed_selected : R.color.zr_speed_normal));
        }
    }

    public void show(ScreenMode mode) {
        boolean full = mode == ScreenMode.Full;
        panel.setOrientation(full ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (TextView item : items) {
            item.setLayoutParams(full
                    ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1)
                    : new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        panel.setLayoutParams(full
                ? new LayoutParams(getResources().getDimensionPixelSize(R.dimen.zr_speed_panel_width), LayoutParams.MATCH_PARENT, Gravity.END)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setVisibility(VISIBLE);
    }

    private void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (listener != null) {
                listener.onHide();
            }
        }
    }
}
