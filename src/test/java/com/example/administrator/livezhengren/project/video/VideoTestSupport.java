package com.example.administrator.livezhengren.project.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.video.activity.ClassDetailActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.InitHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * Common ground of the video-area tests: the app as it starts (its manifest application, or a plain
 * one with the start-up's initializers where a class has several cases), a fresh API
 * stand-in on loopback, major 11 chosen, storage granted; student 1001 (owns class 101 and live class
 * 401 in the seed) logs in where a test needs it.
 */
public abstract class VideoTestSupport {

    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // screens that other areas' tests left open still hold the event bus (and take its sticky events)
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        if (!(app instanceof LiveZalnozaApplication)) {
            // a plain Application (tests with several cases): what the start-up would set
            InitHelper.init(app, "video", false);
            ToastUtils.init(app);
            HttpInitializer.initHttp(app);
        }
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSENAME", "执业西药师");
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_IS_ALLOW_PHONENET_PLAY", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // the bus outlives the test: leave no sticky lists for the next one
        EventBus.getDefault().removeAllStickyEvents();
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
        server.stop();
    }

    protected static void logIn(int userId) {
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", userId);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERNAME", "学员" + userId);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", "token-" + userId);
    }

    /** Runs the main looper until the condition holds (replies come from other threads). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("condition not reached in time", condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void tap(Activity activity, int id) {
        UserTap.tap(activity.findViewById(id));
    }

    /** Taps the view of this id in a dialog, as a user does. */
    protected static void tap(Dialog dialog, int id) {
        UserTap.tap(dialog.findViewById(id));
    }

    /** Taps the tab of this title on a tab bar, as a user turns to that page. */
    protected static void tapTab(View tabBar, String title) {
        TabLayout tabs = (TabLayout) tabBar;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                UserTap.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String expected) {
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen; it is destroyed after the test (its fragments leave the event bus). */
    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A course's detail page, once it shows the course's name. */
    protected ClassDetailActivity openDetail(int classId) {
        Intent intent = new Intent(app, ClassDetailActivity.class);
        intent.putExtra("TRANSMIT_ID", classId);
        ClassDetailActivity activity = open(ClassDetailActivity.class, intent);
        await(() -> text(activity, R.id.tv_name).length() > 0);
        return activity;
    }

    /** Asks the stand-in directly what it now holds (a POST of the JSON), as the reply's JSON. */
    protected JsonObject ask(String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl()).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
