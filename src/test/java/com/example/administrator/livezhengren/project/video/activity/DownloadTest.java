package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aliyun.player.source.VidSts;
import com.bellanix.zr.utils.download.VideoDownloadManager;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.download.AssetDatabaseCopier;
import com.example.administrator.livezhengren.download.DownloadInitializer;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.zalnoza.dao.vediodownDao;
import cn.zalnoza.entity.vediodown;

/**
 * video-16/17/18: the download manager counts the downloads in progress and groups the finished ones
 * by course (without bought courses a notice clears them all); the downloading screen shows a queued
 * section's progress until it is done; a course's downloaded video is deleted with its row and file.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends VideoTestSupport {

    private int queued;

    /** The database is opened once per process: each case starts without download rows. */
    @Before
    public void clearRows() {
        dao().deleteAll();
    }

    private vediodownDao dao() {
        return LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao();
    }

    /** A section queued as SelectVideoToDownloadActivity does: its row, then the download of its address. */
    private vediodown queue(String name, String chapterId, String chapterName) {
        vediodown row = new vediodown();
        row.setClassName("执业西药师全程班");
        row.setClassId("101");
        row.setChapterId(chapterId);
        row.setChapterName(chapterName);
        row.setName(name);
        row.setVedioUrl(server.apiUrl().replaceAll("/api$", "") + "/files/sample.mp4?n=" + (++queued));
        dao().save(row);
        return row;
    }

    private static void startDownload(vediodown row) {
        VidSts vidSts = new VidSts();
        vidSts.setVid(row.getVedioUrl());
        VideoDownloadManager.getInstance(LiveZalnozaApplication.getInstance()).addDownload(vidSts);
    }

    private vediodown doneRow(String name, String chapterId, int size, File file) throws Exception {
        vediodown row = queue(name, chapterId, "第" + chapterId + "章");
        if (file != null) {
            file.getParentFile().mkdirs();
            new FileOutputStream(file).close();
        }
        row.setIsDone(true);
        row.setTotalSize(size);
        row.setLocationurl(file == null ? new File(app.getFilesDir(), "gone.mp4").getPath() : file.getPath());
        dao().save(row);
        return row;
    }

    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.rvContent);
    }

    @Test
    public void video16_managerCountsAndGroupsDownloads() throws Exception {
        logIn(1001);
        queue("第三节", "2", "第2章");
        doneRow("第一节", "1", 3, new File(app.getFilesDir(), "videos/s1.mp4"));
        doneRow("第二节", "1", 2, new File(app.getFilesDir(), "videos/s2.mp4"));
        vediodown gone = doneRow("第四节", "2", 5, null);

        DownLoadVideoManagerActivity manager = open(DownLoadVideoManagerActivity.class, new Intent(app, DownLoadVideoManagerActivity.class));
        RecyclerView rows = list(manager);
        assertEquals("共1个课件正在下载", Rows.text(rows, 0, R.id.tvDownloadingNum));
        assertEquals("执业西药师全程班", Rows.text(rows, 1, R.id.tvName));
        assertEquals("2课件   5M", Rows.text(rows, 1, R.id.tvDesc));
        assertNull("a finished row without its file is dropped", dao().load(gone.getId()));
        assertTrue(text(manager, R.id.tvSDAvailableSize).startsWith("可用空间："));

        Rows.tap(rows, 1, 0);
        assertEquals(DownLoadOverActivity.class.getName(), nextStarted().getComponent().getClassName());
        Rows.tap(rows, 0, R.id.llGoDownloading);
        assertEquals(DownLoadingActivity.class.getName(), nextStarted().getComponent().getClassName());
        // student 1001 owns a course: no notice
        Thread.sleep(300);
        await(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void video16_withoutBoughtCoursesTheNoticeClearsEveryDownload() throws Exception {
        logIn(1002);
        File file = new File(AssetDatabaseCopier.getStorageDir(app), "s1.mp4");
        doneRow("第一节", "1", 3, file);

        DownLoadVideoManagerActivity manager = open(DownLoadVideoManagerActivity.class, new Intent(app, DownLoadVideoManagerActivity.class));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertFalse(org.robolectric.Shadows.shadowOf(notice).isCancelable());
        tap(notice, R.id.tvConfirm);
        assertEquals(0, dao().loadAll().size());
        assertFalse(file.exists());
        assertEquals("清理完成", toast());
        assertTrue(manager.isFinishing());
    }

    @Test
    public void video17_downloadingScreenShowsProgressUntilDone() throws Exception {
        logIn(1001);
        DownloadInitializer.initialize();
        // a media host that sends half of the file, then waits
        final CountDownLatch rest = new CountDownLatch(1);
        HttpServer media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        media.createContext("/media/", exchange -> {
            byte[] half = new byte[100 * 1024];
            exchange.sendResponseHeaders(200, 2 * half.length);
            OutputStream out = exchange.getResponseBody();
            out.write(half);
            out.flush();
            try {
                rest.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            out.write(half);
            out.close();
        });
        media.start();
        try {
            vediodown row = queue("第一节 药物的名称", "1", "第1章");
            row.setVedioUrl("http://127.0.0.1:" + media.getAddress().getPort() + "/media/s1.mp4");
            dao().save(row);
            DownLoadingActivity downloading = open(DownLoadingActivity.class, new Intent(app, DownLoadingActivity.class));
            RecyclerView rows = list(downloading);
            assertEquals(1, rows.getAdapter().getItemCount());
            assertEquals("第一节 药物的名称", Rows.text(rows, 0, R.id.tvName));
            assertEquals("执业西药师全程班  第1章  等待下载", Rows.text(rows, 0, R.id.tvDesc));

            startDownload(row);
            await(() -> Rows.text(list(downloading), 0, R.id.tvDesc).endsWith("已下载50%"));
            rest.countDown();
            await(() -> rows.getAdapter().getItemCount() == 0);
            dao().detachAll();
            assertTrue(dao().load(row.getId()).getIsDone());
            assertEquals(View.VISIBLE, downloading.findViewById(R.id.emptyLayout).getVisibility());
        } finally {
            rest.countDown();
            media.stop(0);
        }
    }

    @Test
    public void video18_deleteADownloadedVideo() {
        logIn(1001);
        DownloadInitializer.initialize();
        vediodown row = queue("第一节 药物的名称", "1", "第1章");
        startDownload(row);
        await(() -> {
            dao().detachAll();
            return Boolean.TRUE.equals(dao().load(row.getId()).getIsDone());
        });
        File file = new File(dao().load(row.getId()).getLocationurl());
        assertTrue(file.exists());

        DownLoadVideoManagerActivity manager = open(DownLoadVideoManagerActivity.class, new Intent(app, DownLoadVideoManagerActivity.class));
        Rows.tap(list(manager), 1, 0);
        nextStarted();
        DownLoadOverActivity over = open(DownLoadOverActivity.class, new Intent(app, DownLoadOverActivity.class));
        RecyclerView rows = list(over);
        assertEquals("第1章", Rows.text(rows, 0, R.id.tvName));
        Rows.tap(rows, 0, 0);
        assertEquals("第一节 药物的名称", Rows.text(rows, 1, R.id.tvName));
        assertEquals("0M", Rows.text(rows, 1, R.id.tvSize));

        tap(over, R.id.tv_manage);
        assertEquals("完成", text(over, R.id.tv_manage));
        tap(over, R.id.tv_delete);
        assertEquals("请选择要删除的视频。", toast());
        Rows.tap(rows, 1, 0);
        tap(over, R.id.tv_delete);

        assertEquals(0, dao().loadAll().size());
        assertFalse(file.exists());
        assertEquals("没有缓存课件", toast());
        assertTrue(over.isFinishing());
        // the manager heard of the deletion
        assertEquals(1, list(manager).getAdapter().getItemCount());
    }
}
