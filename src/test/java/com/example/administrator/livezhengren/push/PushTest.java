package com.example.administrator.livezhengren.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.administrator.livezhengren.ActivityStack;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.CoreTabsTestSupport;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** CORE-6: the push registration made at the app's start, and a pushed link opened cold, warm and by a tap. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private ApiServer server;
    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        app = RuntimeEnvironment.getApplication();
        CoreTabsTestSupport.returningUser(app, "ZYXYS");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // main screens that other tests of this process left open would count as a running app
        for (android.app.Activity main; (main = ActivityStack.getInstance().getActivity(MainActivity.class)) != null; ) {
            ActivityStack.getInstance().pop(main);
        }
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        MipushActivity.pushUrl = null;
        MipushActivity.pushTitle = null;
        server.stop();
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
    }

    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    private Intent next() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    private Intent vendorClick(String url, String title) throws Exception {
        JSONObject body = new JSONObject().put("title", title).put("text", "点击查看").put("after_open", "go_url").put("url", url);
        return new Intent(app, MipushActivity.class).putExtra("body", new JSONObject().put("body", body).toString());
    }

    @Test
    public void core6_registrationAndPushedLinks() throws Exception {
        // the application's start registered with the push service and kept the device token for login
        settle();
        String token = app.getSharedPreferences("umeng_push", Context.MODE_PRIVATE).getString("device_token", null);
        assertNotNull(token);
        assertEquals(token, MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_DEVICETOKEN"));

        // a vendor-channel tap while the app is closed: the start's routing, then the main screen opens the link
        MipushActivity cold = open(MipushActivity.class, vendorClick("https://m.share.example/news/11.html", "大纲解读"));
        settle();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(cold.isFinishing());
        open(MainActivity.class, new Intent(app, MainActivity.class));
        Intent page = next();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.share.example/news/11.html", page.getStringExtra("TRANSMIT_URL"));
        assertEquals("大纲解读", page.getStringExtra("TRANSMIT_STRING"));
        assertNull(MipushActivity.pushUrl);

        // the same while the main screen is open: the page opens at once in a new task
        MipushActivity warm = open(MipushActivity.class, vendorClick("https://m.share.example/news/12.html", "考点"));
        settle();
        page = next();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.share.example/news/12.html", page.getStringExtra("TRANSMIT_URL"));
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(warm.isFinishing());

        // a tap on a notification of the Umeng channel, and a custom message
        UMessage tapped = new UMessage(new JSONObject("{\"body\":{\"after_open\":\"go_url\",\"url\":\"https://m.share.example/adv/11.html\",\"title\":\"冲刺班\"}}"));
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, tapped);
        page = next();
        assertEquals("https://m.share.example/adv/11.html", page.getStringExtra("TRANSMIT_URL"));
        UMessage toScreen = new UMessage(new JSONObject("{\"body\":{\"after_open\":\"go_activity\",\"activity\":\"" + MainActivity.class.getName() + "\"}}"));
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, toScreen);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        UMessage custom = new UMessage(new JSONObject("{\"body\":{\"custom\":\"今晚八点直播\"}}"));
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, custom);
        settle();
        assertEquals("今晚八点直播", ShadowToast.getTextOfLatestToast());
    }
}
