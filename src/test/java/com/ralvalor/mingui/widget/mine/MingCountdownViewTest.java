package com.ralvalor.mingui.widget.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** person-3/5: the SMS-code button counts down from 60 s, ignores taps meanwhile, and resets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MingCountdownViewTest {

    @Test
    public void countsDownIgnoresTapsAndResets() {
        MingCountdownView view = new MingCountdownView(RuntimeEnvironment.getApplication());
        final int[] clicks = {0};
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        assertEquals("获取验证码", view.getText().toString());

        view.performClick();
        assertEquals(1, clicks[0]);
        assertEquals("60s后重新获取", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重新获取", view.getText().toString());
        view.performClick();
        assertEquals(1, clicks[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("重新获取", view.getText().toString());
        view.performClick();
        assertEquals(2, clicks[0]);
        assertEquals("60s后重新获取", view.getText().toString());

        // a failed send resets the button at once; no tick runs afterwards
        view.resetState();
        assertEquals("获取验证码", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("获取验证码", view.getText().toString());
    }
}
