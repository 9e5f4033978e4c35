package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.download.DownloadInitializer;
import com.example.administrator.livezhengren.model.eventbus.EventBusDownLoadRefrshEntity;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;

import cn.zalnoza.dao.vediodownDao;
import cn.zalnoza.entity.vediodown;

/**
 * video-15 (and CORE-32): from a bought class's player, at most six sections are chosen; off wifi the
 * download asks first, then the two chosen sections of the shipped seed are recorded in vediodown,
 * downloaded from the stand-in server each from its own address, recorded done once each, and show
 * as downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectVideoToDownloadActivityTest extends VideoTestSupport {

    /** Counts the refreshes that finished downloads post, and the rows stored done when the last arrives. */
    public static class Refreshes {
        int count;
        long storedDone;

        @Subscribe
        public void onRefresh(EventBusDownLoadRefrshEntity event) {
            count++;
            storedDone = LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao().getDatabase()
                    .compileStatement("SELECT COUNT(*) FROM VEDIODOWN WHERE IS_DONE = 1").simpleQueryForLong();
        }
    }

    @Test
    public void video15_chooseSectionsAndDownload() {
        logIn(1001);
        vediodownDao dao = LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao();
        dao.deleteAll(); // the database is opened once per process
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 60000, 60000); // 234 MB free
        DownloadInitializer.initialize(); // as the other screens that download do
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);

        Intent player = new Intent(app, PlayVideoActivity.class);
        player.putExtra("TRANSMIT_ENTITY", new PlayVideoActivity.PlayArgs(101, "执业西药师全程班", "执业西药师", true));
        tap(open(PlayVideoActivity.class, player), R.id.tvDownLoad);
        SelectVideoToDownloadActivity screen = open(SelectVideoToDownloadActivity.class, nextStarted());
        RecyclerView rows = screen.findViewById(R.id.rvContent);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // open: 药学专业知识一 > its two chapters; 药学专业知识二 > 精讲班 > its chapter
        Rows.tap(rows, 0, 0);
        Rows.tap(rows, 1, 0);
        Rows.tap(rows, 4, 0);
        Rows.tap(rows, 7, 0);
        Rows.tap(rows, 8, 0);
        Rows.tap(rows, 9, 0);
        assertEquals("第一节 药物的名称", Rows.text(rows, 2, R.id.tvName));
        assertEquals("未更新", Rows.text(rows, 6, R.id.tvNotify));

        tap(screen, R.id.tvDownLoad);
        assertEquals("请选择要下载的视频", toast());
        int[] sections = {2, 3, 5, 10, 11, 12};
        for (int position : sections) {
            Rows.tap(rows, position, 0);
        }
        assertEquals("6节视频", text(screen, R.id.tvSelectNum));
        Rows.tap(rows, 13, 0);
        assertEquals("每次最多只能选中6节视频", toast());
        for (int i = 2; i < sections.length; i++) {
            Rows.tap(rows, sections[i], 0);
        }
        assertEquals("2节视频", text(screen, R.id.tvSelectNum));

        tap(screen, R.id.tvDownLoad);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        await(() -> {
            dao.detachAll();
            List<vediodown> saved = dao.loadAll();
            return saved.size() == 2 && Boolean.TRUE.equals(saved.get(0).getIsDone()) && Boolean.TRUE.equals(saved.get(1).getIsDone());
        });
        EventBus.getDefault().unregister(refreshes);
        assertEquals("one refresh a finished download", 2, refreshes.count);
        assertEquals("a refresh finds its download stored", 2, refreshes.storedDone);
        List<vediodown> saved = dao.loadAll();
        vediodown first = saved.get(0).getName().startsWith("第一节") ? saved.get(0) : saved.get(1);
        vediodown second = first == saved.get(0) ? saved.get(1) : saved.get(0);
        assertEquals("执业西药师全程班", first.getClassName());
        assertEquals("101", first.getClassId());
        assertEquals("第一节 药物的名称", first.getName());
        assertEquals("第二节 药物剂型", second.getName());
        assertEquals("第一章 药物与药学专业知识", first.getChapterName());
        // each section from its own address on the stand-in server, into its own file
        assertTrue(first.getVedioUrl().startsWith(server.apiUrl().replaceAll("/api$", "/files/")));
        assertNotEquals(first.getVedioUrl(), second.getVedioUrl());
        assertNotEquals(first.getLocationurl(), second.getLocationurl());
        assertTrue(new File(first.getLocationurl()).exists() && new File(second.getLocationurl()).exists());
        assertEquals("已下载", Rows.text(rows, 2, R.id.tvNotify));
        assertEquals("已下载", Rows.text(rows, 3, R.id.tvNotify));
    }
}
