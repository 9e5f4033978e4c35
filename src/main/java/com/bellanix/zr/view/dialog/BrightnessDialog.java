package com.bellanix.zr.view.dialog;

import android.app.Activity;

import com.example.administrator.livezhengren.R;

/**
 * Brightness in percent (0-100). The change is a drag's offset in percent of the view's height,
 * measured from the brightness the dialog was made with; dragging up (a negative offset)
 * brightens.
 */
public class BrightnessDialog extends GestureDialog {
    private final int startBrightness;

    public BrightnessDialog(Activity activity, int brightness) {
        super(activity);
        this.startBrightness = brightness;
        update(brightness);
    }

    public int calculateBrightness(int change) {
        return clampPercent(startBrightness - change);
    }

    public void update(int brightness) {
        setText(getContentView().getResources().getString(R.string.zr_brightness_format, brightness));
    }
}
