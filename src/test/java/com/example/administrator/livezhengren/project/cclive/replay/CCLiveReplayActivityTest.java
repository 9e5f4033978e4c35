package com.example.administrator.livezhengren.project.cclive.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.cclive.holder.TextValue;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivityTest;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.zalnoza.live.cclive.CCLiveLoginParams;
import com.zalnoza.live.cclive.CCLiveManager;
import com.zalnoza.live.cclive.CCLiveReplayLoginParams;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import apiserver.ApiServer;

/** Replay jobs livecircle-11..13 and the rules of the replay's resume position and the chat's timing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CCLiveReplayActivityTest {

    private static ApiServer server;
    private static final List<JsonObject> received = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        for (final String name : new String[]{"SendLearnRecord", "SendSectionStudyProcess"}) {
            final ApiServer.Method real = ApiServer.METHODS.get(name);
            ApiServer.METHODS.put(name, (req, db) -> {
                synchronized (received) {
                    received.add(req);
                }
                return real.handle(req, db);
            });
        }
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
        synchronized (received) {
            received.clear();
        }
    }

    @After
    public void clearSetting() {
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
    }

    /** livecircle-2 (replay): log in to the record of unit 303 and open the replay with this saved progress (s). */
    public static ActivityController<CCLiveReplayActivity> openReplay(int studyTimes) {
        return openReplay("room303", studyTimes);
    }

    /** livecircle-2 (replay): the same for the record of this room. */
    public static ActivityController<CCLiveReplayActivity> openReplay(String roomId, final int studyTimes) {
        CCLiveManager.getInstance().init(RuntimeEnvironment.getApplication());
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CCLiveManager.getInstance().login(new CCLiveReplayLoginParams("cc-user", roomId, "live303", "back303", "张同学", "303"),
                new DWLiveReplayLoginListener() {
                    @Override
                    public void onLogin(TemplateInfo templateInfo) {
                        CCLivePlayActivity.LivePlayParams params = new CCLivePlayActivity.LivePlayParams(11, 303, "王老师", 2);
                        params.studyTimes = studyTimes;
                        CCLiveReplayActivity.start(host, params);
                    }

                    @Override
                    public void onException(DWLiveException e) {
                        throw new AssertionError(e.getMessage());
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        ActivityController<CCLiveReplayActivity> controller = Robolectric.buildActivity(CCLiveReplayActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller;
    }

    @Test
    public void livecircle11_playPauseResumeFromSavedProgressEndAndReport() throws Exception {
        ActivityController<CCLiveReplayActivity> controller = openReplay(20);
        CCLiveReplayActivity activity = controller.get();
        assertTrue(activity.getReplayPlayer().isPlaying());
        assertEquals(20_000, activity.getReplayPlayer().getCurrentPosition(), 600);
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.tv_teacher)).getText().toString());

        // a tap on the video shows the controls
        UserTap.tap(activity.findViewById(R.id.gestureView));
        UserTap.tap(activity.findViewById(R.id.iv_player_state));
        assertFalse(activity.getReplayPlayer().isPlaying());
        UserTap.tap(activity.findViewById(R.id.iv_player_state));
        assertTrue(activity.getReplayPlayer().isPlaying());

        // five more seconds, then the app goes to the background and comes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        long pausedAt = activity.getReplayPlayer().getCurrentPosition();
        controller.pause();
        JsonObject watched = awaitRequest("SendLearnRecord");
        assertEquals(303, watched.get("id").getAsInt());
        assertTrue(watched.get("learnTimes").getAsInt() >= 5);
        JsonObject progress = awaitRequest("SendSectionStudyProcess");
        assertEquals(303, progress.get("sectionId").getAsInt());
        assertEquals(pausedAt / 1000, progress.get("studyTime").getAsInt(), 1);

        // rule: a kept position wins over the saved progress when the replay is prepared again
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.getReplayPlayer().isPlaying());
        assertEquals(pausedAt, activity.getReplayPlayer().getCurrentPosition(), 1000);

        // to the end: the complete panel offers replay and exit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPlayComplete).getVisibility());
        UserTap.tap(activity.findViewById(R.id.tvRePlay));
        assertEquals(View.GONE, activity.findViewById(R.id.llPlayComplete).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(activity.getReplayPlayer().isPlaying());
        assertTrue(activity.getReplayPlayer().getCurrentPosition() < 2000);
        // to the end again: exit leaves the replay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        UserTap.tap(activity.findViewById(R.id.tvExitPlay));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void livecircle12_swipesSeekAndSetBrightness() {
        ActivityController<CCLiveReplayActivity> controller = openReplay(20);
        CCLiveReplayActivity activity = controller.get();
        View gesture = activity.findViewById(R.id.gestureView);
        int w = gesture.getWidth();
        int h = gesture.getHeight();
        assertTrue(w > 0 && h > 0);
        // the seek bar follows the player once a second (timer thread, posted to the view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        long before = activity.getReplayPlayer().getCurrentPosition();
        // a swipe over half the width moves half the record (30 s) forward
        swipe(gesture, w * 0.2f, h / 2f, w * 0.7f, h / 2f);
        long after = activity.getReplayPlayer().getCurrentPosition();
        assertEquals(before + 30_000, after, 2500);

        // upwards on the left half: brighter window
        swipe(gesture, w * 0.2f, h * 0.8f, w * 0.2f, h * 0.2f);
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        assertTrue("brightness " + brightness, brightness > 0.5f);
    }

    @Test
    public void livecircle13_replayShowsTheRoomsKeptChatOnceAtItsSecond() throws Exception {
        // the live room of unit 313: it starts 1 s after it opens, and its chat is kept at the seconds since then
        ActivityController<CCLivePlayActivity> live = openLiveRoom("room313");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        say("大家好");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        say("老师好");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        say("这里没听懂");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        say("下课了");
        live.pause().stop().destroy();

        ActivityController<CCLiveReplayActivity> controller = openReplay("room313", 0);
        CCLiveReplayActivity activity = controller.get();
        // rule: a message whose status is not "0" never shows
        TreeSet<ReplayChatMsg> blocked = new TreeSet<>();
        blocked.add(new ReplayChatMsg("u3", "钱同学", "student", "已屏蔽", "", "1", 2));
        Field field = CCLiveReplayActivity.class.getDeclaredField("replayListener");
        field.setAccessible(true);
        ((DWLiveReplayListener) field.get(activity)).onChatMessage(blocked);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // the chat follows the playback every 2 s: each due message once, the one of second 0 included
        assertEquals("[大家好]", chatAt(activity, list, 0));
        // at entry the floating video covers neither the teacher (the replay hides the online count) nor the first message
        View floating = activity.findViewById(R.id.move_video);
        for (View words : new View[]{activity.findViewById(R.id.tv_teacher),
                UserTap.row(list, 0, R.id.tv_name), UserTap.row(list, 0, R.id.tv_content)}) {
            assertFalse(CCLivePlayActivityTest.covers(floating, words));
        }
        assertEquals("[大家好, 老师好]", chatAt(activity, list, 1500));
        assertEquals("[大家好, 老师好, 这里没听懂]", chatAt(activity, list, 5500));
        assertEquals("[大家好, 老师好, 这里没听懂]", chatAt(activity, list, 10600));
        assertEquals("[大家好, 老师好, 这里没听懂, 下课了]", chatAt(activity, list, 14500));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rlEmpty).getVisibility());
        // a swipe back to the start: the list is rebuilt to second 0, with no empty view over it
        View gesture = activity.findViewById(R.id.gestureView);
        swipe(gesture, gesture.getWidth() * 0.9f, gesture.getHeight() / 2f, gesture.getWidth() * 0.1f, gesture.getHeight() / 2f);
        assertEquals("[大家好]", chatAt(activity, list, 0));
        assertFalse(activity.findViewById(R.id.rlEmpty).isShown());
        controller.pause();
    }

    /** livecircle-2 (live): log in to this room and open it. */
    private static ActivityController<CCLivePlayActivity> openLiveRoom(String roomId) {
        CCLiveManager.getInstance().init(RuntimeEnvironment.getApplication());
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CCLiveManager.getInstance().login(new CCLiveLoginParams("cc-user", roomId, "张同学", "313", "1001"),
                new DWLiveLoginListener() {
                    @Override
                    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                        CCLivePlayActivity.start(host, new CCLivePlayActivity.LivePlayParams(11, 313, "王老师", 2));
                    }

                    @Override
                    public void onException(DWLiveException e) {
                        throw new AssertionError(e.getMessage());
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(CCLivePlayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /** The viewer sends a comment, as the comment screen hands it to the room. */
    private static void say(String text) {
        EventBus.getDefault().post(new TextValue(text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The replay's chat once the playback is at this position (ms) and the chat's 2 s timer has run. */
    private static String chatAt(CCLiveReplayActivity activity, RecyclerView list, long positionMs) throws InterruptedException {
        long now = activity.getReplayPlayer().getCurrentPosition();
        if (positionMs > now) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(positionMs - now));
        }
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) UserTap.row(list, i, R.id.tv_content)).getText().toString());
        }
        return shown.toString();
    }

    /** A finger drawn over the view from (x0, y0) to (x1, y1), in the view's own coordinates. */
    public static void swipe(View view, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            float x = x0 + (x1 - x0) * i / 10;
            float y = y0 + (y1 - y0) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject awaitRequest(String method) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            synchronized (received) {
                for (JsonObject r : received) {
                    if (method.equals(r.get("method").getAsString())) {
                        return r;
                    }
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no " + method + " request");
    }
}
