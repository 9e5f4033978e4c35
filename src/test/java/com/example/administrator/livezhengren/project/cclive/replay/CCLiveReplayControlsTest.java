package com.example.administrator.livezhengren.project.cclive.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bellanix.zr.view.speed.SpeedView;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import apiserver.ApiServer;

/** The replay's seek bar and speed (livecircle-11), the volume swipe (livecircle-12), switching, full screen and leaving (livecircle-4, -10). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CCLiveReplayControlsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        HttpInitializer.initHttp(app);
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        ToastUtils.init(app);
        InitHelper.init(app, "test", false);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1001);
        DWLiveReplay.recordDurationMs = 60_000L;
    }

    @After
    public void clearSetting() {
        // the replay engine outlives the test: back to normal speed, the screens closed
        DWLiveReplay.getInstance().setSpeed(1f);
        for (ActivityController<CCLiveReplayActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
    }

    private final java.util.List<ActivityController<CCLiveReplayActivity>> opened = new java.util.ArrayList<>();

    /** The replay of unit 303 opens from the replay login, from its start. */
    private ActivityController<CCLiveReplayActivity> openReplay() {
        ActivityController<CCLiveReplayActivity> controller = CCLiveReplayActivityTest.openReplay(0);
        opened.add(controller);
        return controller;
    }

    /** The speed panel's entry with this label. */
    private static View speedItem(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = speedItem(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SpeedView speedView(View root) {
        if (root instanceof SpeedView) {
            return (SpeedView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                SpeedView found = speedView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void livecircle11_seekBarAndDoubleSpeed() {
        ActivityController<CCLiveReplayActivity> controller = openReplay();
        CCLiveReplayActivity activity = controller.get();
        assertTrue(activity.getReplayPlayer().isPlaying());

        // dragging the bar to 40 s and letting go seeks there
        SeekBar bar = activity.findViewById(R.id.sb_info_small_seekbar);
        bar.setProgress(40_000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(40_000, activity.getReplayPlayer().getCurrentPosition(), 300);

        // the speed button opens the panel; 2X plays two seconds of the record per second
        UserTap.tap(activity.findViewById(R.id.gestureView));
        UserTap.tap(activity.findViewById(R.id.rl_speed));
        SpeedView speeds = speedView(activity.findViewById(R.id.liveReplayControlerView));
        assertEquals(View.VISIBLE, speeds.getVisibility());
        UserTap.tap(speedItem(speeds, "2.0X"));
        assertEquals(View.GONE, speeds.getVisibility());
        long before = activity.getReplayPlayer().getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(before + 10_000, activity.getReplayPlayer().getCurrentPosition(), 600);
    }

    @Test
    public void livecircle12_swipeUpOnTheRightRaisesTheVolume() {
        ActivityController<CCLiveReplayActivity> controller = openReplay();
        CCLiveReplayActivity activity = controller.get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        View gesture = activity.findViewById(R.id.gestureView);
        int w = gesture.getWidth();
        int h = gesture.getHeight();
        long down = SystemClock.uptimeMillis();
        float x = w * 0.8f;
        gesture.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, h * 0.8f, 0));
        for (int i = 1; i <= 10; i++) {
            gesture.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, h * 0.8f - h * 0.6f * i / 10, 0));
        }
        gesture.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, h * 0.2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue("volume " + volume, volume > audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2);
    }

    private static android.view.TextureView textureIn(View root) {
        if (root instanceof android.view.TextureView) {
            return (android.view.TextureView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.view.TextureView found = textureIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void livecircle4_10_replaySwitchesVideoAndSlidesGoesFullScreenAndAsksBeforeLeaving() {
        ActivityController<CCLiveReplayActivity> controller = openReplay();
        CCLiveReplayActivity activity = controller.get();
        // the stand-in's records have slides: the video floats, the slides are on top
        assertEquals(R.id.fl_move_video, ((View) textureIn(activity.getWindow().getDecorView()).getParent()).getId());
        UserTap.tap(activity.findViewById(R.id.gestureView));
        UserTap.tap(activity.findViewById(R.id.iv_switch));
        assertEquals(R.id.fl_top_video, ((View) textureIn(activity.getWindow().getDecorView()).getParent()).getId());

        UserTap.tap(activity.findViewById(R.id.iv_fullscreen));
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        activity.onBackPressed();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");

        activity.onBackPressed();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(!activity.isFinishing());
        UserTap.tap(dialog.findViewById(R.id.tvConfirm));
        assertTrue(activity.isFinishing());
    }
}
