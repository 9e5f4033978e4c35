package com.example.administrator.livezhengren.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * Common ground of the main-screen tab tests (CORE-20 to 24, 33): the app's own application, a fresh API
 * stand-in, a returning user (major 11 chosen, privacy agreed, home guide seen), storage granted; the main
 * screen opens on the tab a test names. Tests log in as they need.
 */
public abstract class CoreTabsTestSupport {

    protected ApiServer server;
    protected Application app;
    protected ActivityController<MainActivity> main;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        app = RuntimeEnvironment.getApplication();
        returningUser(app, "xy");
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        ShadowToast.reset();
    }

    /** A returning user: storage and phone state granted, major 11 chosen, privacy agreed, home guide seen. */
    public static void returningUser(Application app, String serviceCode) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MingToolSPHelper settings = MingToolSPHelper.getInstance("SP_NAME_APP");
        settings.put("SP_ISFIRST_ENTERAPP", false);
        settings.put("SP_SELECTMAJOR_COURSEID", 11);
        settings.put("SP_SELECTMAJOR_COURSENAME", "执业西药师");
        settings.put("SP_SERVICECOED", serviceCode);
        settings.put("SP_USER_ISAGREEPRIVACYPROTOCOL", true);
        settings.put("SP_ISSHOWED_HOMEGUIDE", true);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
        server.stop();
    }

    protected static void logIn(int userId, String name) {
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", userId);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERNAME", name);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", "token-" + userId);
    }

    /** Opens the main screen as the launcher does and taps the bottom bar's item of the tab. */
    protected <F extends Fragment> F openTab(Class<F> tab, int position) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        selectTab(position);
        return tab(tab);
    }

    /** The main screen's tab fragment of this class. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F tab(Class<F> tab) {
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return (F) fragment;
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    /** Taps the bottom bar's item of the tab. */
    protected void selectTab(int position) {
        tap(((ViewGroup) main.get().findViewById(R.id.bottomNavigationView)).getChildAt(position));
    }

    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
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

    /**
     * A user's tap; the main looper then runs (ButterKnife lets the next tap through only after that) and
     * the clock moves on past the 500 ms in which BaseActivity refuses to open the same screen again.
     */
    public static void tap(View view) {
        UserTap.tap(view);
    }

    protected static void tap(Fragment fragment, int id) {
        tap(fragment.getView().findViewById(id));
    }

    protected static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String expected) {
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen that the last tap opened (null if none), as its class name. */
    protected String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected void assertOpens(Fragment fragment, int id, Class<? extends Activity> expected) {
        tap(fragment, id);
        assertEquals(expected.getName(), started());
    }
}
