package com.example.administrator.livezhengren.project.cclive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.cclive.LivingLaunchCommentActivity;
import com.example.administrator.livezhengren.project.cclive.emoji.EmojiSpan;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivityTest;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.zalnoza.live.cclive.CCLiveLoginParams;
import com.zalnoza.live.cclive.CCLiveManager;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** Live room jobs livecircle-1..10 and 14, from the SDK's start and the viewer's login to leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CCLivePlayActivityTest {

    private static ApiServer server;
    /** Requests the stand-in server received, by method. */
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
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERNAME", "张同学");
        synchronized (received) {
            received.clear();
        }
    }

    @After
    public void clearSetting() {
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
    }

    /** livecircle-1 and -2: the SDK starts once, a viewer logs in, and the room opens from onLogin. */
    private ActivityController<CCLivePlayActivity> loginAndOpenRoom() {
        Application app = RuntimeEnvironment.getApplication();
        final android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CCLiveManager.getInstance().init(app);
        assertNotNull(DWLiveEngine.getInstance());
        final List<String> result = new ArrayList<>();
        CCLiveManager.getInstance().login(new CCLiveLoginParams("cc-user", "room302", "张同学", "302", "1001"),
                new DWLiveLoginListener() {
                    @Override
                    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                        result.add("login " + viewer.getId());
                        CCLivePlayActivity.LivePlayParams params = new CCLivePlayActivity.LivePlayParams(11, 302, "刘老师", 3);
                        params.unitName = "药物化学精讲";
                        CCLivePlayActivity.start(host, params);
                    }

                    @Override
                    public void onException(DWLiveException e) {
                        result.add("error " + e.getMessage());
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[login 1001]", result.toString());
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CCLivePlayActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CCLivePlayActivity.class, started).setup();
    }

    /** Whether the floating window lies over any part of this view on the screen. */
    public static boolean covers(View floating, View view) {
        int[] a = new int[2];
        int[] b = new int[2];
        floating.getLocationInWindow(a);
        view.getLocationInWindow(b);
        return Rect.intersects(new Rect(a[0], a[1], a[0] + floating.getWidth(), a[1] + floating.getHeight()),
                new Rect(b[0], b[1], b[0] + view.getWidth(), b[1] + view.getHeight()));
    }

    @Test
    public void livecircle3_5_watchLiveShowsChatAndOnlineCountAndReportsWatchTime() throws Exception {
        ActivityController<CCLivePlayActivity> controller = loginAndOpenRoom();
        CCLivePlayActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.player.isPlaying());
        TextView teacher = activity.findViewById(R.id.tv_teacher);
        assertEquals("刘老师", teacher.getText().toString());
        assertEquals("1人在线", ((TextView) activity.findViewById(R.id.tv_online_num)).getText().toString());
        // the floating video starts clear of the chat's header; dragged to the top-left, the chat moves down under it
        View floating = activity.findViewById(R.id.move_video);
        assertFalse(covers(floating, teacher) || covers(floating, activity.findViewById(R.id.tv_online_num)));
        View placeholder = activity.findViewById(R.id.view_placeholder);
        assertFalse(placeholder.isShown());
        int[] at = new int[2];
        floating.getLocationInWindow(at);
        View group = activity.findViewById(R.id.coustom_move_group);
        int[] origin = new int[2];
        group.getLocationInWindow(origin);
        CCLiveReplayActivityTest.swipe(group, at[0] - origin[0] + 40, at[1] - origin[1] + 40, 40, 40);
        assertTrue(placeholder.isShown());

        controller.pause();
        JsonObject report = awaitRequest("SendLearnRecord");
        assertEquals(302, report.get("id").getAsInt());
        assertEquals(1001, report.get("studentId").getAsInt());
        // resumed at 0 s, paused after 5 s of ticks
        assertEquals(5, report.get("learnTimes").getAsInt());
        assertFalse(activity.player.isPlaying());
        controller.destroy();
    }

    @Test
    public void livecircle3_leavingWithinASecondOfEntryStartsNoStream() {
        ActivityController<CCLivePlayActivity> controller = loginAndOpenRoom();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(controller.get().player.isPlaying());
        controller.destroy();
    }

    @Test
    public void livecircle6_sendCommentWithEmojiComesBackInTheChat() throws Exception {
        ActivityController<CCLivePlayActivity> room = loginAndOpenRoom();
        CCLivePlayActivity activity = room.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        UserTap.tap(activity.findViewById(R.id.tv_launch_comment));
        Intent commentIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivingLaunchCommentActivity.class.getName(), commentIntent.getComponent().getClassName());
        assertTrue(activity.skipResume);
        LivingLaunchCommentActivity comment = Robolectric.buildActivity(LivingLaunchCommentActivity.class, commentIntent).setup().get();

        UserTap.tap(comment.findViewById(R.id.tv_send_msg));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        EditText input = comment.findViewById(R.id.et_launch_comment);
        input.requestFocus();
        input.setText("你好");
        input.setSelection(2);
        UserTap.tap(comment.findViewById(R.id.iv_emoji));
        RecyclerView emojis = comment.findViewById(R.id.rv_emoji);
        assertEquals(View.VISIBLE, emojis.getVisibility());
        UserTap.tapRow(emojis, 0, 0);
        assertEquals("你好[em2_01]", input.getText().toString());
        UserTap.tap(comment.findViewById(R.id.tv_send_msg));
        assertTrue(comment.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView chat = activity.findViewById(R.id.rv_content);
        assertEquals(1, chat.getAdapter().getItemCount());
        View row = UserTap.row(chat, 0, 0);
        assertEquals("张同学：", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        View floating = activity.findViewById(R.id.move_video);
        assertFalse(covers(floating, row.findViewById(R.id.tv_name)) || covers(floating, row.findViewById(R.id.tv_content)));
        CharSequence content = ((TextView) row.findViewById(R.id.tv_content)).getText();
        assertEquals("你好[em2_01]", content.toString());
        assertEquals(1, ((Spanned) content).getSpans(0, content.length(), EmojiSpan.class).length);
        room.destroy();
    }

    @Test
    public void livecircle7_sendGiftAddsToTheTeachersCount() {
        ActivityController<CCLivePlayActivity> room = loginAndOpenRoom();
        CCLivePlayActivity activity = room.get();
        shadowOf(Looper.getMainLooper()).idle();
        UserTap.tap(activity.findViewById(R.id.ll_gift));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        UserTap.tap(dialog.findViewById(R.id.tv_send));
        assertEquals("请选择您要赠送的礼物", ShadowToast.getTextOfLatestToast());

        RecyclerView gifts = dialog.findViewById(R.id.rv_content);
        UserTap.tapRow(gifts, 1, 0);
        UserTap.tap(dialog.findViewById(R.id.tv_gift_num5));
        UserTap.tap(dialog.findViewById(R.id.tv_send));
        assertEquals("8", ((TextView) activity.findViewById(R.id.tv_giftnum)).getText().toString());
        assertEquals("送给老师蛋糕", ((TextView) activity.findViewById(R.id.tv_send_giftname)).getText().toString());
        room.destroy();
    }

    @Test
    public void livecircle4_10_fullScreenAndBackAndLeave() {
        ActivityController<CCLivePlayActivity> room = loginAndOpenRoom();
        CCLivePlayActivity activity = room.get();
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in's rooms have a document area: the video floats, the slides are on top
        assertTrue(CCLiveManager.getInstance().isPdfViewEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.move_video).getVisibility());

        // a tap on the video shows the controls
        UserTap.tap(activity.findViewById(R.id.view_click_mask));
        UserTap.tap(activity.findViewById(R.id.iv_fullscreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.move_video_top).getVisibility());
        RuntimeEnvironment.setQualifiers("+land");
        // Back in landscape returns to portrait
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");

        activity.onBackPressed();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.streamEnded = true;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        room.destroy();
    }

    @Test
    public void livecircle14_recommendedCoursesOfTheRoomsCourse() throws Exception {
        ActivityController<CCLivePlayActivity> room = loginAndOpenRoom();
        CCLivePlayActivity activity = room.get();
        // the chat's course button turns to the recommended courses
        UserTap.tap(activity.findViewById(R.id.tv_course));
        RecyclerView list = null;
        for (int i = 0; i < 50 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.rvContent);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        View row = UserTap.row(list, 0, 0);
        assertEquals("西药一冲刺直播班", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("执业西药师   |   12节课   |   已播3节课", ((TextView) row.findViewById(R.id.tvClassIntro)).getText().toString());
        room.destroy();
    }

    static JsonObject awaitRequest(String method) throws InterruptedException {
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
