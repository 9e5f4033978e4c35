package com.example.administrator.livezhengren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.extra.activity.SelectMajorActivity;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apiserver.ApiServer;

/** The start, through the app's own application, launcher and main screen (CORE-1 to 5, 17). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;
    private Application app;
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    private <T extends Activity> T open(Class<T> cls) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        screens.add(controller);
        return controller.get();
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
    }

    private Intent launch() throws Exception {
        open(AppLauncherActivity.class);
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(40);
        }
    }

    private static void chooseMajor() {
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISFIRST_ENTERAPP", false);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SERVICECOED", "xy");
    }

    @Test
    public void core1_launcherRoutesFreshInstallToWelcomeAndReturningUserToMain() throws Exception {
        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISFIRST_ENTERAPP", false);
        assertEquals(SelectMajorActivity.class.getName(), launch().getComponent().getClassName());
        chooseMajor();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void core2_welcomeButtonClearsFirstLaunchAndOpensMajorChoice() throws Exception {
        Activity welcome = open(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.vpContent);
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4, false);
        settle();
        UserTap.tap(welcome.findViewById(R.id.viewClick));
        assertFalse(MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_ISFIRST_ENTERAPP", true));
        assertEquals(SelectMajorActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void core3_privacyAgreementIsAskedUntilAgreed() throws Exception {
        chooseMajor();
        open(MainActivity.class);
        settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        UserTap.tap(dialog.findViewById(R.id.tvAgree));
        assertTrue(MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_USER_ISAGREEPRIVACYPROTOCOL", false));
        ShadowDialog.reset();
        open(MainActivity.class);
        settle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void core4_homeGuideThenInstallPermissionPrompt() throws Exception {
        chooseMajor();
        MainActivity main = open(MainActivity.class);
        settle();
        UserTap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree));
        settle();
        android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
        View guide = decor.getChildAt(decor.getChildCount() - 1);
        // the guide lights up the major, the course centre, then the learning-centre and question-bank tabs
        android.view.ViewGroup bar = main.findViewById(R.id.bottomNavigationView);
        View[] lit = {main.findViewById(R.id.tv_selectMajor), main.findViewById(R.id.ll_class_center), bar.getChildAt(1), bar.getChildAt(3)};
        for (int step = 0; step < 4; step++) {
            assertEquals(decor, guide.getParent());
            UserTap.shown(lit[step]);
            UserTap.tap(guide);
        }
        assertEquals(null, guide.getParent());
        settle();
        assertTrue(MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_ISSHOWED_HOMEGUIDE", false));
        android.widget.TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tvDesc);
        assertEquals("本应用版本更新需要您同意安装未知应用权限", prompt.getText().toString());
    }

    @Test
    public void core5_fiveTabsAndBackTwiceToLeave() throws Exception {
        chooseMajor();
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_USER_ISAGREEPRIVACYPROTOCOL", true);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISSHOWED_HOMEGUIDE", true);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = open(MainActivity.class);
        settle();
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(5, pager.getAdapter().getCount());
        android.view.ViewGroup bar = main.findViewById(R.id.bottomNavigationView);
        for (int tab = 4; tab >= 0; tab--) {
            UserTap.tap(bar.getChildAt(tab));
            assertEquals(tab, pager.getCurrentItem());
        }
        // the round button over the bar opens the circle
        UserTap.tap(main.findViewById(R.id.iv_circle));
        assertEquals(2, pager.getCurrentItem());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void core17_tokenOfAnotherLoginSignsOut() throws Exception {
        chooseMajor();
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_USER_ISAGREEPRIVACYPROTOCOL", true);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1001);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", "token-of-an-earlier-login");
        open(MainActivity.class);
        settle();
        assertEquals(-1, MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID"));
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
