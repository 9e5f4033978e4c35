package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
 * video-28: purchased courses — the classes and single subjects a student owns, and the live classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyLearnCenterActivityTest extends VideoTestSupport {

    @Test
    public void video28_purchasedClassesSubjectsAndLives() throws Exception {
        logIn(1001);
        // a single subject bought and paid on the server (its price is 0, the balance pays it)
        int orderId = ask("{\"method\":\"CreateOrder\",\"productIds\":\"204\",\"studentId\":1001,\"productNum\":1,\"productType\":2}")
                .getAsJsonObject("data").get("orderId").getAsInt();
        ask("{\"method\":\"PayByCardFee\",\"orderId\":" + orderId + "}");

        Intent intent = new Intent(app, MyLearnCenterActivity.class);
        MyLearnCenterActivity activity = open(MyLearnCenterActivity.class, intent);
        BaseFragmentAdapter pages = (BaseFragmentAdapter) activity.vpContent.getAdapter();
        Fragment classes = pages.getItem(0);
        await(() -> classes.getView() != null && CourseCenterTest.listOf(classes).getAdapter() != null
                && CourseCenterTest.listOf(classes).getAdapter().getItemCount() == 2);
        RecyclerView list = CourseCenterTest.listOf(classes);
        assertEquals("2027-执业西药师全程班", ((TextView) CourseCenterTest.row(list, 0).findViewById(R.id.tvClassName)).getText().toString());
        assertEquals("2027-药事管理与法规试听", ((TextView) CourseCenterTest.row(list, 1).findViewById(R.id.tvCourseName)).getText().toString());
        Rows.tap(list, 1, 0);
        PlayVideoActivity.PlayArgs args = (PlayVideoActivity.PlayArgs) nextStarted().getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(204, args.id);
        assertEquals(false, args.isClass);

        tapTab(activity.findViewById(R.id.tabLayout), "直播");
        Fragment lives = pages.getItem(1);
        await(() -> lives.getView() != null && CourseCenterTest.listOf(lives).getAdapter() != null
                && CourseCenterTest.listOf(lives).getAdapter().getItemCount() == 1);
        Rows.tap(CourseCenterTest.listOf(lives), 0, 0);
        Intent catalog = nextStarted();
        assertEquals(MyLiveDetailCatalogActivity.class.getName(), catalog.getComponent().getClassName());
        assertEquals(401, catalog.getIntExtra("TRANSMIT_ID", 0));
    }
}
