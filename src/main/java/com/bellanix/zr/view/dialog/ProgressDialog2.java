package com.bellanix.zr.view.dialog;

import android.app.Activity;

import com.example.administrator.livezhengren.R;

/**
 * Playback progress in percent of the duration (0-100). The change is a drag's offset in percent
 * of the view's width, measured from the progress the dialog was made with; dragging right (a
 * positive offset) moves forward.
 */
public class ProgressDialog2 extends GestureDialog {
    private final float startProgress;

    public ProgressDialog2(Activity activity, float progress) {
        super(activity);
        this.startProgress = progress;
        update(progress);
    }

    public float calculateProgress(int change) {
        return Math.max(0f, Math.min(100f, startProgress + change));
    }

    public void update(float progress) {
        setText(getContentView().getResources().getString(R.string.zr_progress_format, Math.round(progress)));
    }
}
