package com.example.administrator.livezhengren.project.cclive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** Customer service (livecircle-8) and sharing (livecircle-9) from a live room and from a replay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CCLiveServiceAndShareTest {

    private static ApiServer server;
    private static final String[] WATCHED = {"QueryShare", "QueryScoreRecord"};
    private static final ApiServer.Method[] real = new ApiServer.Method[WATCHED.length];
    /** The QueryShare and QueryScoreRecord requests the stand-in received. */
    private static final List<JsonObject> received = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        for (int i = 0; i < WATCHED.length; i++) {
            final ApiServer.Method method = real[i] = ApiServer.METHODS.get(WATCHED[i]);
            ApiServer.METHODS.put(WATCHED[i], (req, db) -> {
                synchronized (received) {
                    received.add(req);
                }
                return method.handle(req, db);
            });
        }
    }

    @AfterClass
    public static void stopServer() {
        for (int i = 0; i < WATCHED.length; i++) {
            ApiServer.METHODS.put(WATCHED[i], real[i]);
        }
        server.stop();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        if (!(app instanceof LiveZalnozaApplication)) {
            // a plain Application: what the start-up would set
            HttpInitializer.initHttp(app);
            ToastUtils.init(app);
            InitHelper.init(app, "test", false);
        }
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1001);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERNAME", "张同学");
        DWLiveReplay.recordDurationMs = 60_000L;
        shadowOf(app).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        synchronized (received) {
            received.clear();
        }
    }

    @After
    public void clearSetting() {
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
    }

    /** A viewer logs in to room 302 and the room opens from onLogin with the unit's share data. */
    private ActivityController<CCLivePlayActivity> openRoom() {
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CCLiveManager.getInstance().init(RuntimeEnvironment.getApplication());
        CCLiveManager.getInstance().login(new CCLiveLoginParams("cc-user", "room302", "张同学", "302", "1001"),
                new DWLiveLoginListener() {
                    @Override
                    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                        CCLivePlayActivity.LivePlayParams params = new CCLivePlayActivity.LivePlayParams(11, 302, "刘老师", 3);
                        params.unitName = "药物化学精讲";
                        params.unitDescription = "第三讲";
                        params.shareUrl = "https://m.share.example/live/302.html";
                        CCLivePlayActivity.start(host, params);
                    }

                    @Override
                    public void onException(DWLiveException e) {
                        throw new AssertionError(e.getMessage());
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<CCLivePlayActivity> room =
                Robolectric.buildActivity(CCLivePlayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return room;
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

    /** Taps WeChat on the open share sheet; the share succeeds and the sharer's points are asked for. */
    private static void shareOnWeChat() throws InterruptedException {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        UserTap.tap(sheet.findViewById(R.id.llWechat));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        JsonObject score = awaitRequest("QueryScoreRecord");
        assertEquals(1001, score.get("studentId").getAsInt());
        assertEquals("share", score.get("code").getAsString());
    }

    /** The app's own application: customer service starts from it (LiveZalnozaApplication.getInstance()). */
    @Test
    @Config(application = LiveZalnozaApplication.class)
    public void livecircle8_customerServiceFromTheRoomKeepsTheLivePlaying() {
        ActivityController<CCLivePlayActivity> room = openRoom();
        CCLivePlayActivity activity = room.get();
        UserTap.tap(activity.findViewById(R.id.tv_online_service));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("在线客服暂时无法连接，请稍后再试", ShadowToast.getTextOfLatestToast());
        // the room stays playing while the service page is in front
        assertTrue(activity.skipResume);
        room.pause();
        assertTrue(activity.player.isPlaying());
        room.destroy();

        ActivityController<CCLiveReplayActivity> replay = CCLiveReplayActivityTest.openReplay(0);
        ShadowToast.reset();
        UserTap.tap(replay.get().findViewById(R.id.tv_online_service));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("在线客服暂时无法连接，请稍后再试", ShadowToast.getTextOfLatestToast());
        replay.destroy();
    }

    @Test
    public void livecircle9_shareTheLiveRoomFromTheControlsAndTheChat() throws Exception {
        ActivityController<CCLivePlayActivity> room = openRoom();
        CCLivePlayActivity activity = room.get();
        UserTap.tap(activity.findViewById(R.id.view_click_mask));
        UserTap.tap(activity.findViewById(R.id.iv_share));
        assertEquals("我正在听刘老师的《药物化学精讲》直播，快来参与吧", ReflectionHelpers.getField(activity, "shareTitle"));
        assertEquals("第三讲", ReflectionHelpers.getField(activity, "shareDesc"));
        assertEquals("https://m.share.example/live/302.html", ReflectionHelpers.getField(activity, "shareUrl"));
        assertEquals(R.drawable.icon_share_livingroom, (int) ReflectionHelpers.getField(activity, "shareIconRes"));
        shareOnWeChat();

        // the chat's share button opens the same sheet; a platform that isn't installed is refused
        UserTap.tap(activity.findViewById(R.id.tv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        UserTap.tap(sheet.findViewById(R.id.llQQ));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装该平台，请先安装。", ShadowToast.getTextOfLatestToast());
        room.destroy();
    }

    @Test
    public void livecircle9_shareTheReplayAsksTheServerForItsShare() throws Exception {
        ActivityController<CCLiveReplayActivity> replay = CCLiveReplayActivityTest.openReplay(0);
        CCLiveReplayActivity activity = replay.get();
        UserTap.tap(activity.findViewById(R.id.tv_share));
        JsonObject asked = awaitRequest("QueryShare");
        assertEquals(5461338, asked.get("typeId").getAsInt());
        assertEquals(303, asked.get("id").getAsInt());
        // the sheet opens with the seed's replay share once the reply is in
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("直播回放", ReflectionHelpers.getField(activity, "shareTitle"));
        assertEquals("https://m.share.example/live/replay.html", ReflectionHelpers.getField(activity, "shareUrl"));
        shareOnWeChat();
        replay.destroy();
    }
}
