package com.example.administrator.livezhengren.download;

import android.os.Looper;

import com.aliyun.player.source.VidSts;
import com.bellanix.zr.utils.download.VideoDownloadManager;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import cn.zalnoza.dao.vediodownDao;
import cn.zalnoza.entity.vediodown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CORE-32: once a queued video has downloaded, its vediodown row (matched by video URL) is marked
 * done with its size in whole MB and the saved file's path.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadListenerTest {

    @Test
    public void core32_finishedDownloadIsRecorded() throws Exception {
        final byte[] media = new byte[3 * 1024 * 1024 / 2];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/media/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, media.length);
                OutputStream out = exchange.getResponseBody();
                out.write(media);
                out.close();
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/section1.mp4";
            vediodownDao dao = LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao();
            vediodown row = new vediodown();
            row.setName("第一节");
            row.setVedioUrl(url);
            dao.insert(row);

            DownloadInitializer.initialize();
            VidSts vidSts = new VidSts();
            vidSts.setVid(url);
            VideoDownloadManager.getInstance(LiveZalnozaApplication.getInstance()).addDownload(vidSts);

            long end = System.currentTimeMillis() + 20000;
            while (!Boolean.TRUE.equals(dao.load(row.getId()).getIsDone()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                dao.detachAll();
                Thread.sleep(10);
            }
            vediodown done = dao.load(row.getId());
            assertTrue(done.getIsDone());
            assertEquals(Integer.valueOf(1), done.getTotalSize());
            assertEquals(media.length, new File(done.getLocationurl()).length());
        } finally {
            server.stop(0);
        }
    }
}
