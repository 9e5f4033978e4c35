package com.example.administrator.livezhengren.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.example.administrator.livezhengren.project.CoreTabsTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshEntity;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.active.activity.SubSchoolActiveActivity;
import com.example.administrator.livezhengren.project.book.BookStoreActivity;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.StartStudyExamActivity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.extra.activity.MoreActiveActivity;
import com.example.administrator.livezhengren.project.extra.activity.NewsActivity;
import com.example.administrator.livezhengren.project.extra.activity.SelectMajorActivity;
import com.example.administrator.livezhengren.project.note.activity.NoteActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.activity.BookAppreciationActivity;
import com.example.administrator.livezhengren.project.video.activity.FreeActivity;
import com.example.administrator.livezhengren.project.video.activity.HomeLiveAdvanceActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayBack_LiveRecordActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayLivePlaybackActivity;
import com.example.administrator.livezhengren.project.video.activity.SelectClassCenterActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * The home tab inside the main screen, as the app starts it: its content (CORE-10), the major change
 * (CORE-11), web pages (CORE-12), booking (CORE-13), live and replay entry through the CC stand-in
 * (CORE-14), the daily test (CORE-15), the shortcuts (CORE-16) and the points that the start and a
 * share earn (CORE-9).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** Requests that the stand-in server received, of the methods recorded below. */
    static final List<JsonObject> received = new ArrayList<>();

    static {
        for (String name : new String[]{"AppointLiveUnit", "SendLiveHistory", "QueryScoreRecord", "FetchDayExam"}) {
            final ApiServer.Method real = ApiServer.METHODS.get(name);
            ApiServer.METHODS.put(name, (req, db) -> {
                synchronized (received) {
                    received.add(req);
                }
                return real.handle(req, db);
            });
        }
    }

    private ApiServer server;
    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        app = RuntimeEnvironment.getApplication();
        CoreTabsTestSupport.returningUser(app, "ZYXYS");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        HomeFragment.viewedUnitIds.clear();
        synchronized (received) {
            received.clear();
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
    }

    private static void logIn() {
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1001);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", "token-1001");
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERNAME", "张同学");
    }

    /** Opens the main screen and waits for the home tab's four live cards. */
    private View openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = home().getView();
        assertNotNull(root);
        final LinearLayout cards = root.findViewById(R.id.ll_live_advance_container);
        await(() -> cards.getChildCount() == 4);
        return root;
    }

    private HomeFragment home() {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Waits for the dialog that holds this view (a loading dialog may come first). */
    static Dialog awaitDialogWith(int id) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private Intent started() {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent opens(Class<? extends Activity> screen, View view) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier taps started
        }
        // the app ignores a second start of the same screen within 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        UserTap.tap(view);
        Intent next = started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View card(View home, int index) {
        return ((LinearLayout) home.findViewById(R.id.ll_live_advance_container)).getChildAt(index);
    }

    /** The first view under root whose text is text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<JsonObject> receivedOf(String method) {
        List<JsonObject> of = new ArrayList<>();
        synchronized (received) {
            for (JsonObject req : received) {
                if (method.equals(req.get("method").getAsString())) {
                    of.add(req);
                }
            }
        }
        return of;
    }

    /** Asks the stand-in server directly, as another client would. */
    private JsonObject ask(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl()).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new String(ApiServer.readAll(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private int points() throws Exception {
        return ask("{\"method\":\"QueryStudentData\",\"studentId\":1001}").getAsJsonObject("data").get("studentPoints").getAsInt();
    }

    @Test
    public void core10_homeShowsBannerHeadlinesLivesDailyTestCountdownAndActivities() {
        logIn();
        View home = openHome();
        assertEquals("执业西药师", text(home, R.id.tv_selectMajor));
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());
        assertNotNull(find(home.findViewById(R.id.va_top_news), "执业药师考试大纲解读"));
        assertNotNull(find(home.findViewById(R.id.va_top_news), "西药一高频考点汇总"));
        assertEquals("药理学总论公开课", text(card(home, 0), R.id.tvTitle));
        assertEquals("王老师", text(card(home, 0), R.id.tvTeacherName));
        assertEquals("2027-01-10 19:30", text(card(home, 0), R.id.tvLivingTime));
        assertEquals("预约", text(card(home, 0), R.id.tvStatus));
        assertEquals("直播中", text(card(home, 1), R.id.tvStatus));
        assertEquals(View.VISIBLE, card(home, 1).findViewById(R.id.viewMask).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llPublicLiveEmpty).getVisibility());
        assertEquals("1", text(home, R.id.tv_signin_dayNum));
        assertEquals("距离考试还有96天", text(home, R.id.tv_exam_date));
        assertNotNull(find(home.findViewById(R.id.ll_active_container), "冬季冲刺营"));

        // the same student logged out sees the private lesson's buy button
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        EventBus.getDefault().post(new EventBusRefreshEntity());
        await(() -> "购买".equals(text(card(home, 1), R.id.tvStatus)));
        assertEquals("0", text(home, R.id.tv_signin_dayNum));
    }

    @Test
    public void core11_changingTheMajorReloadsHome() {
        View home = openHome();
        opens(SelectMajorActivity.class, home.findViewById(R.id.tv_selectMajor));
        Intent choose = new Intent(app, SelectMajorActivity.class).putExtra("TRANSMIT_FROMWHERE", 1);
        ActivityController<SelectMajorActivity> majors = Robolectric.buildActivity(SelectMajorActivity.class, choose).setup();
        final View list = majors.get().getWindow().getDecorView();
        await(() -> find(list, "执业中药师") != null);
        controller.pause();
        UserTap.tap(find(list, "执业中药师"));
        assertTrue(majors.get().isFinishing());
        majors.pause().stop().destroy();
        controller.resume();

        assertEquals(12, MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID"));
        assertEquals("执业中药师", text(home, R.id.tv_selectMajor));
        // course 12 has no home data of its own nor lessons: the general page, the empty live view
        await(() -> "距离考试还有120天".equals(text(home, R.id.tv_exam_date)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llPublicLiveEmpty).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.hsLive).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_active_container).getVisibility());
    }

    @Test
    public void core12_bannerHeadlineActivityAndCalendarOpenTheirPages() {
        View home = openHome();
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        await(() -> pager.getChildCount() > 0);
        // the banner's page that shows (it turns by itself)
        Intent banner = opens(HtmlActivity.class, home.findViewById(R.id.banner));
        assertTrue(banner.getStringExtra("TRANSMIT_URL").matches("https://m.share.example/adv/1[12].html"));
        // a headline opens as news, which earns the reader points
        ViewAnimator headlines = home.findViewById(R.id.va_top_news);
        Intent news = opens(HtmlActivity.class, headlines.getCurrentView().findViewById(R.id.tvNewsTitle));
        assertEquals(HtmlActivity.FROM_NEWS, news.getIntExtra("TRANSMIT_FROMWHERE", 0));
        opens(HtmlActivity.class, ((ViewGroup) home.findViewById(R.id.ll_active_container)).getChildAt(0));
        opens(HtmlActivity.class, home.findViewById(R.id.ll_exam_calendar));
        opens(HtmlActivity.class, home.findViewById(R.id.ll_high_end_class));
        opens(MoreActiveActivity.class, home.findViewById(R.id.tv_more_active));
    }

    @Test
    public void core13_bookingALessonIsKeptByTheServer() throws Exception {
        logIn();
        View home = openHome();
        UserTap.tap(card(home, 0).findViewById(R.id.llStatus));
        await(() -> "已预约".equals(text(card(home, 0), R.id.tvStatus)));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals(301, receivedOf("AppointLiveUnit").get(0).get("unitId").getAsInt());
        // a booked card does not book again; the server keeps the booking for the home page
        UserTap.tap(card(home, 0).findViewById(R.id.llStatus));
        assertEquals(1, receivedOf("AppointLiveUnit").size());
        JsonObject lives = ask("{\"method\":\"QueryMainData\",\"courseId\":11,\"studentId\":1001}").getAsJsonObject("data");
        assertEquals(1, lives.getAsJsonArray("liveList").get(0).getAsJsonObject().get("isAppoint").getAsInt());

        // logged out, booking asks for a login first
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        EventBus.getDefault().post(new EventBusRefreshEntity());
        await(() -> card(home, 0) != null && "预约".equals(text(card(home, 0), R.id.tvStatus)));
        opens(LoginActivity.class, card(home, 0).findViewById(R.id.llStatus));
    }

    @Test
    public void core13_bookingFromTheLiveListRelabelsTheHomeCard() {
        logIn();
        View home = openHome();
        Intent more = opens(HomeLiveAdvanceActivity.class, home.findViewById(R.id.tvMoreLive));
        ActivityController<HomeLiveAdvanceActivity> list = Robolectric.buildActivity(HomeLiveAdvanceActivity.class, more).setup();
        try {
            final View screen = list.get().getWindow().getDecorView();
            await(() -> find(screen, "药理学总论公开课") != null);
            View row = (View) find(screen, "药理学总论公开课").getParent();
            UserTap.tap(row.findViewById(R.id.llStatus));
            await(() -> "已预约".equals(text(card(home, 0), R.id.tvStatus)));
            assertEquals(1, receivedOf("AppointLiveUnit").size());
            // the relabelled card does not book again
            UserTap.tap(card(home, 0).findViewById(R.id.llStatus));
            assertEquals(1, receivedOf("AppointLiveUnit").size());
        } finally {
            list.pause().stop().destroy();
        }
    }

    @Test
    public void core14_enterTheBoughtLiveAndAReplayUnlockedBySharing() throws Exception {
        logIn();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        View home = openHome();

        // the bought lesson that is live: a mobile-data warning, then the CC room
        UserTap.tap(card(home, 1));
        awaitDialogWith(R.id.tvConfirm);
        UserTap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        Intent live = started();
        assertEquals(CCLivePlayActivity.class.getName(), live.getComponent().getClassName());
        CCLivePlayActivity.LivePlayParams params = (CCLivePlayActivity.LivePlayParams) live.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(302, params.sectionId);
        assertEquals("刘老师", params.teacherName);
        assertEquals("药物化学精讲", params.unitName);
        await(() -> receivedOf("SendLiveHistory").size() == 1);
        assertEquals(302, receivedOf("SendLiveHistory").get(0).get("unitId").getAsInt());

        // a replay not bought: sharing it to WeChat unlocks it
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_IS_ALLOW_PHONENET_PLAY", true);
        ShadowDialog.reset();
        UserTap.tap(card(home, 2));
        awaitDialogWith(R.id.viewWeChat);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("药剂学回放", ((TextView) share.findViewById(R.id.tvTitle)).getText().toString());
        UserTap.tap(share.findViewById(R.id.viewWeChat));
        Intent replay = started();
        assertEquals(CCLiveReplayActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(303, ((CCLivePlayActivity.LivePlayParams) replay.getSerializableExtra("TRANSMIT_ENTITY")).sectionId);
        assertTrue(HomeFragment.viewedUnitIds.contains(303));

        // a lesson with a media file plays in the app's own player
        ShadowDialog.reset();
        UserTap.tap(card(home, 3));
        awaitDialogWith(R.id.viewFrindCircle);
        opens(PlayLivePlaybackActivity.class, ShadowDialog.getLatestDialog().findViewById(R.id.viewFrindCircle));
    }

    @Test
    public void core14_gatesBeforeTheRoom() {
        View home = openHome();
        // logged out: the live card asks for a login; a lesson not started only says so
        opens(LoginActivity.class, card(home, 2));
        UserTap.tap(card(home, 0));
        assertEquals("本场次直播未开始，敬请期待", ShadowToast.getTextOfLatestToast());
        // a private lesson not bought leads to buying it
        opens(com.example.administrator.livezhengren.project.video.activity.UnitLiveClassActivity.class, card(home, 1).findViewById(R.id.llStatus));
        assertEquals(0, receivedOf("SendLiveHistory").size());
    }

    @Test
    public void core15_dailyTestShowsTheSignsAndStartsTheTest() throws Exception {
        logIn();
        View home = openHome();
        UserTap.tap(home.findViewById(R.id.ll_signin));
        awaitDialogWith(R.id.tvSign);
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) sign.findViewById(R.id.tvSignNum)).getText().toString());
        assertEquals(7, ((ViewGroup) sign.findViewById(R.id.ll_seven_flag_container)).getChildCount());
        assertEquals(Boolean.FALSE, sign.findViewById(R.id.tvSign).getTag());

        UserTap.tap(sign.findViewById(R.id.tvSign));
        Intent test = started();
        assertEquals(DoExamActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(8, test.getIntExtra("TRANSMIT_FROMWHERE", 0));
        assertFalse(test.getBooleanExtra("TRANSMIT_BOOLEAN", true));
        // every question of the course's sections, kept for a retry the same day
        assertTrue(ExamData.questions.size() >= 21);
        assertTrue(MingToolSPHelper.getInstance("SP_SIGN").getString("SP_SIGN_KEY").contains("\"statusCode\":200"));

        // signed in today: the button offers the same paper again, from the kept copy
        ask("{\"method\":\"SendExamSign\",\"studentId\":1001,\"courseId\":11}");
        ShadowDialog.reset();
        UserTap.tap(home.findViewById(R.id.ll_signin));
        awaitDialogWith(R.id.tvSign);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) again.findViewById(R.id.tvSignNum)).getText().toString());
        assertEquals("重新做题", ((TextView) again.findViewById(R.id.tvSign)).getText().toString());
        Intent retry = opens(DoExamActivity.class, again.findViewById(R.id.tvSign));
        assertTrue(retry.getBooleanExtra("TRANSMIT_BOOLEAN", false));
        assertEquals(1, receivedOf("FetchDayExam").size());

        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        opens(LoginActivity.class, home.findViewById(R.id.ll_signin));
    }

    @Test
    public void core16_homeShortcutsOpenTheirScreens() {
        View home = openHome();
        opens(PlayBack_LiveRecordActivity.class, home.findViewById(R.id.ll_playback));
        opens(HomeLiveAdvanceActivity.class, home.findViewById(R.id.tvMoreLive));
        opens(FreeActivity.class, home.findViewById(R.id.ll_free_video));
        opens(BookStoreActivity.class, home.findViewById(R.id.ll_book_store));
        opens(NoteActivity.class, home.findViewById(R.id.ll_exam_note));
        opens(SubSchoolActiveActivity.class, home.findViewById(R.id.ll_subSchool_active));
        opens(NewsActivity.class, home.findViewById(R.id.tv_more_news));
        opens(SelectClassCenterActivity.class, home.findViewById(R.id.ll_class_center));
        opens(LoginActivity.class, home.findViewById(R.id.ll_enter_exam));
        opens(LoginActivity.class, home.findViewById(R.id.llBokeAppreciation));
        logIn();
        opens(StartStudyExamActivity.class, home.findViewById(R.id.ll_enter_exam));
        opens(BookAppreciationActivity.class, home.findViewById(R.id.llBokeAppreciation));
        UserTap.tap(home.findViewById(R.id.iv_onlineService));
        await(() -> "在线客服暂时无法连接，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void core9_openingTheAppAndSharingEarnPoints() throws Exception {
        openHome();
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(0, receivedOf("QueryScoreRecord").size());

        logIn();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        View home = openHome();
        await(() -> receivedOf("QueryScoreRecord").size() == 1);
        assertEquals("openApp", receivedOf("QueryScoreRecord").get(0).get("code").getAsString());
        assertEquals(121, points());

        ShadowDialog.reset();
        UserTap.tap(home.findViewById(R.id.iv_share));
        awaitDialogWith(R.id.llWechat);
        UserTap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.llWechat));
        await(() -> receivedOf("QueryScoreRecord").size() == 2);
        assertEquals("share", receivedOf("QueryScoreRecord").get(1).get("code").getAsString());
        assertEquals(123, points());
    }
}
