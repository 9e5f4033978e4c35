package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * video-24: an unbought non-public unit of the upcoming lives leads to the live classes that hold it,
 * and a class leads to its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitLiveClassActivityTest extends VideoTestSupport {

    @Test
    public void video24_classesHoldingAUnit() {
        logIn(1002);
        HomeLiveAdvanceActivity lives = open(HomeLiveAdvanceActivity.class, new Intent(app, HomeLiveAdvanceActivity.class));
        RecyclerView units = lives.findViewById(R.id.rvContent);
        await(() -> units.getAdapter().getItemCount() == 4);
        assertEquals("购买", Rows.text(units, 1, R.id.tvStatus));
        Rows.tap(units, 1, R.id.llStatus);
        Intent intent = nextStarted();
        assertEquals(UnitLiveClassActivity.class.getName(), intent.getComponent().getClassName());

        UnitLiveClassActivity screen = open(UnitLiveClassActivity.class, intent);
        RecyclerView classes = screen.findViewById(R.id.rvContent);
        await(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 1);
        assertEquals("西药直播特训班", Rows.text(classes, 0, R.id.tvName));
        assertEquals("执业西药师   |   4节课   |   已播2节课", Rows.text(classes, 0, R.id.tvClassIntro));
        assertEquals("最近直播：2027-01-10 19:30", Rows.text(classes, 0, R.id.tvNewestLiveTime));
        Rows.tap(classes, 0, 0);
        Intent detail = nextStarted();
        assertEquals(LiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(401, detail.getIntExtra("TRANSMIT_ID", 0));
    }
}
