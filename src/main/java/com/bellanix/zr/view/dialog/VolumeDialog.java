package com.bellanix.zr.view.dialog;

import android.app.Activity;

import com.example.administrator.livezhengren.R;

/**
 * Volume in percent (0-100). getVolume() gives the last value shown.
 */
public class VolumeDialog extends GestureDialog {
    private final int startVolume;
    private int volume;

    public VolumeDialog(Activity activity, int volume) {
        super(activity);
        this.startVolume = volume;
        update(volume);
    }

    /**
     * The change is a drag's offset in percent of the view's height, taken from the stream's volume
     * at the start of the drag (or the dialog's starting volume when the stream's maximum is
     * unknown); dragging up (a negative offset) makes it louder.
     */
    public int calculateVolume(long maxStreamVolume, long currentStreamVolume, long changeVolume) {
        long base = maxStreamVolume > 0 ? currentStreamVolume * 100 / maxStreamVolume : startVolume;
        return clampPercent(base - changeVolume);
    }

    public void update(int volume) {
        this.volume = volume;
        setText(getContentView().getResources().getString(R.string.zr_volume_format, volume));
    }

    public int getVolume() {
        return volume;
    }
}
