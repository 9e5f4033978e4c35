package com.example.administrator.livezhengren.project.circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

/** Common ground of the circle tests: a fresh API stand-in, user 1001 logged in, major 11 chosen. */
public abstract class CircleTestSupport {

    protected ApiServer server;
    protected Application app;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        InitHelper.init(app, "circle", false);
        ToastUtils.init(app);
        HttpInitializer.initHttp(app);
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        logIn(1001, "张同学");
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
        server.stop();
    }

    protected static void logIn(int userId, String name) {
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", userId);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERNAME", name);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", "token-" + userId);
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

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    public static void click(android.view.View view) {
        UserTap.tap(view);
    }

    /** Shows a fragment in a plain FragmentActivity, as a page would. */
    protected static <F extends Fragment> F host(F fragment) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
