package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * video-37: the two placeholder screens that nothing in the app opens, started through their own
 * start methods: the second detail design with its three tabs, and the resource list's rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnreachedScreensTest extends VideoTestSupport {

    @Test
    public void video37_placeholderScreensOpenAndClose() {
        Activity host = Robolectric.setupActivity(Activity.class);
        ClassDetail2Activity.start(host, 101);
        Intent intent = nextStarted();
        assertEquals(101, intent.getIntExtra("TRANSMIT_ID", 0));
        ClassDetail2Activity detail = open(ClassDetail2Activity.class, intent);
        assertEquals(3, detail.vpContent.getAdapter().getCount());
        assertEquals("课程答疑", detail.vpContent.getAdapter().getPageTitle(2).toString());
        tap(detail, R.id.ivBack);
        assertTrue(detail.isFinishing());

        MyCourseResListActivity.start(host);
        MyCourseResListActivity resources = open(MyCourseResListActivity.class, nextStarted());
        assertEquals(5, ((RecyclerView) resources.findViewById(R.id.rvContent)).getAdapter().getItemCount());
        tap(resources, R.id.iv_back);
        assertTrue(resources.isFinishing());
    }
}
