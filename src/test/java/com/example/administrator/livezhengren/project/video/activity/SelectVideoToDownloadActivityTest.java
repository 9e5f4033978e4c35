package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

import cn.zalnoza.dao.vediodownDao;
import cn.zalnoza.entity.vediodown;

/**
 * video-15: from a bought class's player, at most six sections are chosen; off wifi the download asks
 * first, then the chosen section is recorded in vediodown and downloaded, and shows as downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectVideoToDownloadActivityTest extends VideoTestSupport {

    /** The screen's own button (a section row also holds a view of that id). */
    private static void download(SelectVideoToDownloadActivity screen) {
        screen.tvDownLoad.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void video15_chooseSectionsAndDownload() {
        logIn(1001);
        vediodownDao dao = LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao();
        dao.deleteAll(); // the database is opened once per process
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 60000, 60000); // 234 MB free

        Intent player = new Intent(app, PlayVideoActivity.class);
        player.putExtra("TRANSMIT_ENTITY", new PlayVideoActivity.PlayArgs(101, "执业西药师全程班", "执业西药师", true));
        tap(open(PlayVideoActivity.class, player), R.id.tvDownLoad);
        SelectVideoToDownloadActivity screen = open(SelectVideoToDownloadActivity.class, nextStarted());
        RecyclerView rows = screen.findViewById(R.id.rvContent);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        Rows.laidOut(screen.getWindow().getDecorView(), R.id.rvContent);
        // open: 药学专业知识一 > its two chapters; 药学专业知识二 > 精讲班 > its chapter
        Rows.tap(rows, 0, 0);
        Rows.tap(rows, 1, 0);
        Rows.tap(rows, 4, 0);
        Rows.tap(rows, 7, 0);
        Rows.tap(rows, 8, 0);
        Rows.tap(rows, 9, 0);
        assertEquals("第一节 药物的名称", Rows.text(rows, 2, R.id.tvName));
        assertEquals("未更新", Rows.text(rows, 6, R.id.tvNotify));

        download(screen);
        assertEquals("请选择要下载的视频", toast());
        int[] sections = {2, 3, 5, 10, 11, 12};
        for (int position : sections) {
            Rows.tap(rows, position, 0);
        }
        assertEquals("6节视频", text(screen, R.id.tvSelectNum));
        Rows.tap(rows, 13, 0);
        assertEquals("每次最多只能选中6节视频", toast());
        for (int i = 1; i < sections.length; i++) {
            Rows.tap(rows, sections[i], 0);
        }
        assertEquals("1节视频", text(screen, R.id.tvSelectNum));

        download(screen);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog mobileData = ShadowDialog.getLatestDialog();
        mobileData.findViewById(R.id.tvConfirm).performClick();
        await(() -> {
            dao.detachAll();
            List<vediodown> saved = dao.loadAll();
            return saved.size() == 1 && Boolean.TRUE.equals(saved.get(0).getIsDone());
        });
        vediodown row = dao.loadAll().get(0);
        assertEquals("执业西药师全程班", row.getClassName());
        assertEquals("101", row.getClassId());
        assertEquals("第一节 药物的名称", row.getName());
        assertEquals("第一章 药物与药学专业知识", row.getChapterName());
        assertTrue(new java.io.File(row.getLocationurl()).exists());
        Rows.laidOut(screen.getWindow().getDecorView(), R.id.rvContent);
        assertEquals("已下载", Rows.text(rows, 2, R.id.tvNotify));
    }
}
