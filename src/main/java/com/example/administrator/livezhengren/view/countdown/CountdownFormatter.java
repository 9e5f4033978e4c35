package com.example.administrator.livezhengren.view.countdown;

import java.util.Locale;

/**
 * Formats second counts for the exam timer and video lengths, and millisecond counts for the
 * campaign countdown.
 */
public class CountdownFormatter {

    /**
     * Seconds as "mm:ss"; the minutes are not wrapped into hours (90 minutes read "90:00").
     * Negative values read as 0.
     */
    public static String format(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static String format(int seconds) {
        return format((long) seconds);
    }

    /**
     * A length in seconds as "mm:ss", or "HH:mm:ss" from one hour up.
     */
    public static String formatTime(int seconds) {
        long s = Math.max(0, seconds);
        if (s >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return format(s);
    }

    /**
     * Remaining milliseconds as "d天HH时mm分ss秒", the day part only when there is at least one day.
     */
    static String formatRemaining(long millis) {
        long s = Math.max(0, millis) / 1000;
        long days = s / 86400;
        String time = String.format(Locale.US, "%02d时%02d分%02d秒", s / 3600 % 24, s / 60 % 60, s % 60);
        return days > 0 ? days + "天" + time : time;
    }
}
