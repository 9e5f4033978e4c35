package com.example.administrator.livezhengren.project.cclive.replay.view.gesture;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;

import com.bellanix.zr.view.dialog.BrightnessDialog;
import com.bellanix.zr.view.dialog.ProgressDialog2;
import com.bellanix.zr.view.dialog.VolumeDialog;

/**
 * 回放手势的提示框：进度（毫秒）、亮度和音量（0-100）。Each dialog lives from its first show in a
 * drag to its dismiss, and the values of a drag are taken from what they were at its start.
 */
public class GestureController {

    private final Activity activity;
    private ProgressDialog2 seekDialog;
    private BrightnessDialog brightnessDialog;
    private VolumeDialog volumeDialog;
    private int seekPosition = -1;
    private int startVolume;

    public GestureController(Activity activity) {
        this.activity = activity;
    }

    public void showSeekDialog(View view, int curProgress) {
        if (seekDialog == null) {
            seekPosition = curProgress;
            seekDialog = new ProgressDialog2(activity, 0);
            seekDialog.showAt(view);
        }
    }

    /**
     * 目标位置 = 当前位置 + 偏移，限制在 0..max 之间
     */
    public void updateSeekDialog(long max, long cur, long offset) {
        if (seekDialog == null) {
            return;
        }
        long target = Math.max(0, Math.min(max, cur + offset));
        seekPosition = (int) target;
        seekDialog.update(max > 0 ? target * 100f / max : 0);
    }

    /**
     * @return 松手时的目标位置（毫秒），没有拖动进度时为 -1
     */
    public int dismissSeekDialog() {
        if (seekDialog == null) {
            return -1;
        }
        seekDialog.dismiss();
        seekDialog = null;
        int position = seekPosition;
        seekPosition = -1;
        return position;
    }

    public void showBrightnessDialog(View view) {
        if (brightnessDialog == null) {
            brightnessDialog = new BrightnessDialog(activity, currentBrightness());
            brightnessDialog.showAt(view);
        }
    }

    /**
     * @param slidePercent 滑动距离占高度的百分比，向上为负
     * @return 新亮度 0-100
     */
    public int updateBrightnessDialog(int slidePercent) {
        if (brightnessDialog == null) {
            return currentBrightness();
        }
        int brightness = brightnessDialog.calculateBrightness(slidePercent);
        brightnessDialog.update(brightness);
        return brightness;
    }

    public void dismissBrightnessDialog() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
            brightnessDialog = null;
        }
    }

    /**
     * @param curVolume 音乐音量的当前档位（不是百分比）
     */
    public void showVolumeDialog(View view, int curVolume) {
        if (volumeDialog == null) {
            startVolume = curVolume;
            volumeDialog = new VolumeDialog(activity, curVolume * 100 / Math.max(1, maxVolume()));
            volumeDialog.showAt(view);
        }
    }

    /**
     * @param slidePercent 滑动距离占高度的百分比，向上为负
     * @return 新音量 0-100
     */
    public int updateVolumeDialog(int slidePercent) {
        if (volumeDialog == null) {
            return 0;
        }
        int volume = volumeDialog.calculateVolume(maxVolume(), startVolume, slidePercent);
        volumeDialog.update(volume);
        return volume;
    }

    public void dismissVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
            volumeDialog = null;
        }
    }

    private int maxVolume() {
        AudioManager audioManager = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? 0 : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 窗口亮度未设置时读系统亮度（0-255）
     */
    private int currentBrightness() {
        float windowBrightness = activity.getWindow().getAttributes().screenBrightness;
        if (windowBrightness >= 0) {
            return (int) (windowBrightness * 100);
        }
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
        } catch (Settings.SettingNotFoundException e) {
            return 50;
        }
    }
}
