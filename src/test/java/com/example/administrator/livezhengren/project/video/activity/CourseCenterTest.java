package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * video-1: the course centre's three tabs list the major's classes from the server; an unbought
 * class opens its detail page, a bought one the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseCenterTest extends VideoTestSupport {

    static RecyclerView listOf(Fragment page) {
        return page.getView().findViewById(R.id.rvContent);
    }

    /** The row at this position once the list is scrolled to it. */
    static View row(RecyclerView list, int position) {
        return Rows.row(list, position);
    }

    @Test
    public void video1_tabsListClassesAndOpenThem() {
        logIn(1001);
        SelectClassCenterActivity center = open(SelectClassCenterActivity.class, new Intent(app, SelectClassCenterActivity.class));
        BaseFragmentAdapter pages = (BaseFragmentAdapter) center.vpContent.getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("直播", pages.getPageTitle(1).toString());

        Fragment classes = pages.getItem(0);
        await(() -> listOf(classes).getAdapter() != null && listOf(classes).getAdapter().getItemCount() == 2);
        View card = row(listOf(classes), 0);
        assertEquals("执业西药师全程班", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
        assertEquals("执业西药师   |   共11课时", ((TextView) card.findViewById(R.id.tvClassIntro)).getText().toString());
        assertEquals("已有123人购买", ((TextView) card.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ivOverBuy).getVisibility());
        View camp = row(listOf(classes), 1);
        assertEquals("冲刺训练营", ((TextView) camp.findViewById(R.id.tvActiveName)).getText().toString());
        assertEquals(View.GONE, camp.findViewById(R.id.ivOverBuy).getVisibility());

        Rows.tap(listOf(classes), 0, 0);
        Intent player = nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        Rows.tap(listOf(classes), 1, 0);
        Intent detail = nextStarted();
        assertEquals(ClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("TRANSMIT_ID", 0));

        tapTab(center.findViewById(R.id.tabLayout), "直播");
        Fragment lives = pages.getItem(1);
        await(() -> lives.getView() != null && listOf(lives).getAdapter() != null && listOf(lives).getAdapter().getItemCount() > 0);
        Rows.tap(listOf(lives), 0, 0);
        Intent bought = nextStarted();
        assertEquals(MyLiveDetailCatalogActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals(401, bought.getIntExtra("TRANSMIT_ID", 0));
        tapTab(center.findViewById(R.id.tabLayout), "高端面授");
        Fragment highEnd = pages.getItem(2);
        await(() -> highEnd.getView() != null && listOf(highEnd).getAdapter() != null && listOf(highEnd).getAdapter().getItemCount() == 1);
        assertTrue(((TextView) row(listOf(highEnd), 0).findViewById(R.id.tvName)).getText().toString().contains("高端面授"));
    }
}
