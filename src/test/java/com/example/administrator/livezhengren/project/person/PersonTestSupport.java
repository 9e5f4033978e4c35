package com.example.administrator.livezhengren.project.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * Common ground of the person-area tests: a fresh API stand-in on loopback, the initializers that
 * the application runs at start (InitHelper, ToastUtils, HttpInitializer), major 11 chosen and
 * location permission granted. Tests log in as they need.
 */
public abstract class PersonTestSupport {

    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        InitHelper.init(app, "person", false);
        ToastUtils.init(app);
        HttpInitializer.initHttp(app);
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSENAME", "执业西药师");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
        server.stop();
    }

    protected static void logIn(int userId, String name, String phone) {
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", userId);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERNAME", name);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERPHONE", phone);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", "token-" + userId);
    }

    protected static int userId() {
        return MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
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

    /** Taps a view as a user does; the main looper then runs (ButterKnife re-enables clicks there). */
    protected static void tap(Activity activity, int id) {
        UserTap.tap(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast that a request's reply shows. */
    protected static void awaitToast(String expected) {
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, toast());
    }

    /** Waits for the screen that the activity asks to open next, and returns its intent. */
    protected static Intent awaitStarted(Activity from, Class<? extends Activity> expected) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <A extends Activity> A open(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
