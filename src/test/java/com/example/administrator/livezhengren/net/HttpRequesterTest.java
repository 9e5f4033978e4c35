package com.example.administrator.livezhengren.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.request.RequestSelectMajorEntity;
import com.example.administrator.livezhengren.model.response.ResponsePlayStsEntity;
import com.example.administrator.livezhengren.model.response.ResponseSelectMajorEntity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** The request/reply path: HttpRequester posts JSON through Kalle to the API stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequesterTest {

    private static ApiServer server;
    private static final Gson GSON = new Gson();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        HttpInitializer.initHttp(RuntimeEnvironment.getApplication());
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
    }

    @After
    public void clearSetting() {
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
    }

    @Test
    public void repliesReachTheCallbackOnTheMainThreadAndTokenAddressesGoToTheSameHost() {
        Recorder majors = new Recorder();
        HttpRequester.postJson(new RequestSelectMajorEntity(), "t", majors);
        majors.await();
        assertEquals("[start, success, cancel, finish]", majors.events.toString());
        assertTrue(majors.onMainThread);
        ResponseSelectMajorEntity entity = GSON.fromJson(majors.body, ResponseSelectMajorEntity.class);
        assertEquals(200, entity.getStatusCode());
        assertEquals("执业药师", entity.getData().get(0).getCourseName());

        Recorder sts = new Recorder();
        HttpRequester.postString("https://video.example/getTmpInfo", "t", sts);
        sts.await();
        assertEquals(200, GSON.fromJson(sts.body, ResponsePlayStsEntity.class).statusCode);
    }

    @Test
    public void aNon200StatusAndANetworkErrorBothEndInOnFailure() throws Exception {
        Recorder unknown = new Recorder();
        HttpRequester.postJson(new RequestOnlyMethodEntity("NoSuchMethod"), "t", unknown);
        unknown.await();
        assertEquals("[start, failure, cancel, finish]", unknown.events.toString());
        assertTrue(unknown.error.getMessage().contains("404"));

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(HttpInitializer.API_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/api");
        Recorder down = new Recorder();
        HttpRequester.postJson(new RequestSelectMajorEntity(), "t", down);
        down.await();
        assertEquals("[start, failure, cancel, finish]", down.events.toString());
        assertNotNull(down.error);
    }

    @Test
    public void cancellingATagDropsItsRepliesButNotOthers() {
        Recorder cancelled = new Recorder();
        Recorder other = new Recorder();
        HttpRequester.postJson(new RequestSelectMajorEntity(), "page", cancelled);
        HttpRequester.postJson(new RequestSelectMajorEntity(), "other", other);
        HttpRequester.cancel("page");
        cancelled.await();
        other.await();
        assertEquals("[start, cancel, finish]", cancelled.events.toString());
        assertEquals("[start, success, cancel, finish]", other.events.toString());
    }

    static class Recorder extends ResultCallback {
        final List<String> events = new ArrayList<>();
        String body;
        Exception error;
        boolean onMainThread;

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSuccess(String result) {
            events.add("success");
            body = result;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(Exception e) {
            events.add("failure");
            error = e;
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }

        void await() {
            long end = System.currentTimeMillis() + 10000;
            while (!events.contains("finish") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            assertTrue("request did not finish: " + events, events.contains("finish"));
        }
    }
}
