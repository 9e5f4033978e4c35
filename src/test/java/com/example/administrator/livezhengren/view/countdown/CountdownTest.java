package com.example.administrator.livezhengren.view.countdown;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The exam timer and duration texts, and the campaign countdown on the course and book lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownTest {

    @Test
    public void formatsSecondsForTimerAndLengths() {
        assertEquals("00:00", CountdownFormatter.format(0));
        assertEquals("01:05", CountdownFormatter.format(65));
        // The exam timer does not wrap minutes into hours.
        assertEquals("90:00", CountdownFormatter.format(90 * 60L));
        assertEquals("00:00", CountdownFormatter.format(-3));
        assertEquals("59:59", CountdownFormatter.formatTime(3599));
        assertEquals("01:02:05", CountdownFormatter.formatTime(3725));
    }

    @Test
    public void countsDownToEndAndStopsOnRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountdownTextView view = new CountdownTextView(activity);
        activity.setContentView(view);
        view.setCount(Duration.ofDays(1).plusHours(2).plusMinutes(3).plusSeconds(4).toMillis());
        assertEquals("1天02时03分04秒", view.getText().toString());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("1天02时03分00秒", view.getText().toString());

        view.setCount(2000);
        assertEquals("00时00分02秒", view.getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("已结束", view.getText().toString());

        // A list row without a campaign stops the countdown and shows its own text.
        view.setCount(10000);
        view.cancelCountdown();
        view.setText("已有5人购买");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("已有5人购买", view.getText().toString());
        view.start();
        assertEquals("已有5人购买", view.getText().toString());
    }
}
