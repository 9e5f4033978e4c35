package com.bellanix.zr.utils.download;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CORE-32 / video-15: queued downloads run at most setMaxNum at a time, and each completion reaches
 * the DownloadInfoListener with the saved file and its size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoDownloadManagerTest {
    private static final byte[] MEDIA = new byte[200 * 1024];
    private HttpServer server;
    private final CountDownLatch serve = new CountDownLatch(1);

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/media/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                exchange.sendResponseHeaders(200, MEDIA.length);
                OutputStream out = exchange.getResponseBody();
                out.write(MEDIA);
                out.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void queueRunsAtMostMaxNumAndReportsCompletion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VideoDownloadManager.downloadDir = new File(context.getFilesDir(), "videos").getPath();
        VideoDownloadManager manager = VideoDownloadManager.getInstance(context);
        manager.setMaxNum(2);
        Recorder recorder = new Recorder(manager);
        manager.addDownloadInfoListener(recorder);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
        for (int i = 1; i <= 3; i++) {
            VidSts vidSts = new VidSts();
            vidSts.setVid(base + "v" + i + ".mp4");
            manager.addDownload(vidSts);
        }
        runUntil(recorder, 2, 0);
        assertEquals("[start v1.mp4, start v2.mp4, wait v3.mp4]", recorder.events.toString());

        serve.countDown();
        runUntil(recorder, 3, 3);
        assertEquals(2, recorder.maxRunning);
        // The waiting one starts only after a running one completed.
        assertTrue(recorder.events.indexOf("start v3.mp4") > recorder.events.indexOf("done v1.mp4")
                || recorder.events.indexOf("start v3.mp4") > recorder.events.indexOf("done v2.mp4"));
        for (DownloadMediaInfo info : recorder.completed) {
            assertEquals(MEDIA.length, info.getSize());
            assertEquals(MEDIA.length, new File(info.getSavePath()).length());
        }

        DownloadMediaInfo first = recorder.completed.get(0);
        DownloadHelper.getInstance(context).delete(first.getVideoUrl());
        assertFalse(new File(first.getSavePath()).exists());
    }

    private static void runUntil(Recorder recorder, int started, int completed) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while ((recorder.started < started || recorder.completed.size() < completed) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts what is prepared, as the app's VideoDownloadListener does, and records the events. */
    private static class Recorder implements DownloadInfoListener {
        final VideoDownloadManager manager;
        final List<String> events = new ArrayList<>();
        final List<DownloadMediaInfo> completed = new ArrayList<>();
        int started;
        int running;
        int maxRunning;

        Recorder(VideoDownloadManager manager) {
            this.manager = manager;
        }

        private static String name(DownloadMediaInfo info) {
            return info.getVideoUrl().substring(info.getVideoUrl().lastIndexOf('/') + 1);
        }

        @Override
        public void onPrepared(List<DownloadMediaInfo> infos) {
            manager.startDownload(infos.get(0));
        }

        @Override
        public void onStart(DownloadMediaInfo info) {
            started++;
            running++;
            maxRunning = Math.max(maxRunning, running);
            events.add("start " + name(info));
        }

        @Override
        public void onWait(DownloadMediaInfo info) {
            events.add("wait " + name(info));
        }

        @Override
        public void onCompletion(DownloadMediaInfo info) {
            running--;
            completed.add(info);
            events.add("done " + name(info));
        }

        @Override
        public void onError(DownloadMediaInfo info, ErrorCode errorCode, String msg, String requestId) {
            running--;
            events.add("error " + name(info) + " " + msg);
        }

        @Override
        public void onAdd(DownloadMediaInfo info) {
        }

        @Override
        public void onProgress(DownloadMediaInfo info, int percent) {
        }

        @Override
        public void onStop(DownloadMediaInfo info) {
        }

        @Override
        public void onDelete(DownloadMediaInfo info) {
        }

        @Override
        public void onDeleteAll() {
        }

        @Override
        public void onFileProgress(DownloadMediaInfo info) {
        }
    }
}
