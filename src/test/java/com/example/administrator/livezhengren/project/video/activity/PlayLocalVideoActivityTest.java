package com.example.administrator.livezhengren.project.video.activity;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * video-19: a downloaded video plays by itself with its title, without next button or options,
 * stops advancing once the screen stops, and a sideways drag over half the player's width seeks
 * forward by half the duration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayLocalVideoActivityTest {

    @Test
    public void video19_playsDownloadedFile() {
        String path = "/sdcard/videos/section1.mp4";
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                PlayLocalVideoActivity.class);
        intent.putExtra("TRANSMIT_STRING", "第一节");
        intent.putExtra("TRANSMIT_STRING2", path);
        ActivityController<PlayLocalVideoActivity> controller =
                Robolectric.buildActivity(PlayLocalVideoActivity.class, intent).setup().visible();
        View player = controller.get().mAliyunVodPlayerView;

        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("第一节", text(player, R.id.zr_title));
        assertEquals("01:00", text(player, R.id.zr_duration));
        assertEquals("00:02", text(player, R.id.zr_position));
        assertEquals(View.GONE, player.findViewById(R.id.zr_next).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.zr_title).getVisibility());

        controller.pause().stop();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:02", text(player, R.id.zr_position));

        View gesture = player.findViewById(R.id.zr_gesture);
        float y = gesture.getHeight() / 2f;
        float startX = gesture.getWidth() / 4f;
        float endX = startX + gesture.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(gesture, t, t, MotionEvent.ACTION_DOWN, startX, y);
        for (int i = 1; i <= 5; i++) {
            touch(gesture, t, t + i * 20, MotionEvent.ACTION_MOVE, startX + (endX - startX) * i / 5, y);
        }
        touch(gesture, t, t + 120, MotionEvent.ACTION_UP, endX, y);
        ShadowLooper.idleMainLooper();
        assertEquals("00:32", text(player, R.id.zr_position));

        controller.destroy();
    }

    private static void touch(View target, long downTime, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
