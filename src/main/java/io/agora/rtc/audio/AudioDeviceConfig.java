/*
 * Wraps the Android AudioManager to report output audio parameters and the current route, and to
 * switch speakerphone and audio mode. The constructor reads sample rate, frames per buffer and
 * low-latency support once, so their getters return those captured values. Route and mode are
 * instead queried or set live through the same AudioManager, using small integer codes that map
 * onto AudioManager state and constants.
 */
package io.agora.rtc.audio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

class AudioDeviceConfig {
    private static final int DEFAULT_SAMPLE_RATE = 44100;
    private static final int DEFAULT_FRAMES_PER_BUFFER = 256;

    private AudioManager audioManager;
    private int sampleRate;
    private int framesPerBuffer;
    private boolean lowLatencySupported;

    /**
     * Starts from 44100 Hz and 256 frames; on API 17 and later each is replaced by the device's
     * reported output value only when that property is present.
     */
    private AudioDeviceConfig(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        sampleRate = DEFAULT_SAMPLE_RATE;
        framesPerBuffer = DEFAULT_FRAMES_PER_BUFFER;

        // AudioManager.getProperty exists only from JELLY_BEAN_MR1, so older devices keep the
        // defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            String sampleRateString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            if (sampleRateString != null) {
                sampleRate = Integer.parseInt(sampleRateString);
            }
            String framesPerBufferString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            if (framesPerBufferString != null) {
                framesPerBuffer = Integer.parseInt(framesPerBufferString);
            }
        }
        PackageManager pm = context.getPackageManager();
        // Low-latency support comes from the package manager feature flag, regardless of API
        // level.
        lowLatencySupported = pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY);
    }

    private int getSampleRate() {
        return sampleRate;
    }

    private boolean hasLowLatency() {
        return lowLatencySupported;
    }

    private int getFramesPerBuffer() {
        return framesPerBuffer;
    }

    // Route codes: 5 Bluetooth SCO, 0 wired headset, 3 speakerphone, 1 otherwise.
    private int getAudioRoute() {
        int audioRoute;

        // Checks run in priority order: with both Bluetooth SCO and a wired headset on, the result
        // is 5, not 0.
        if (audioManager.isBluetoothScoOn()) {
            audioRoute = 5;
        } else {
            if (audioManager.isWiredHeadsetOn()) {
                audioRoute = 0;
            } else {
                if (audioManager.isSpeakerphoneOn()) {
                    audioRoute = 3;
                } else {
                    audioRoute = 1;
                }
            }
        }
        return audioRoute;
    }

    /**
     * Always returns 0; nothing about the outcome of setSpeakerphoneOn is reported.
     */
    private int setSpeakerphone(boolean on) {
        int ignored = 0;
        audioManager.setSpeakerphoneOn(on);
        return ignored;
    }

    private int setAudioMode(int mode) {
        int ignored = 0;
        // Codes 0 to 3 select normal, ringtone, in-call and in-communication mode; any other code,
        // such as -1 or 7, falls back to MODE_NORMAL.
        switch (mode) {
            case 0:
                audioManager.setMode(AudioManager.MODE_NORMAL);
                break;
            case 1:
                audioManager.setMode(AudioManager.MODE_RINGTONE);
                break;
            case 2:
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                break;
            case 3:
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                break;
            default:
                audioManager.setMode(AudioManager.MODE_NORMAL);
                break;
        }
        return ignored;
    }

    /**
     * The argument is never read; the current AudioManager mode constant is returned unchanged.
     */
    private int getAudioMode(int ignored) {
        return audioManager.getMode();
    }

}
