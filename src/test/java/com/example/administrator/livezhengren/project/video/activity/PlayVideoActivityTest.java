package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * video-7 (with video-5's catalogue and video-29's records): the player screen loads a bought class's
 * catalogue, "开始学习" plays the first section from the stand-in's STS, leaving the screen reports the
 * study time, which the course study records then show.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest extends VideoTestSupport {

    @Test
    public void video7_playsTheFirstSectionAndReportsStudyTime() throws Exception {
        logIn(1001);
        Intent intent = new Intent(app, PlayVideoActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", new PlayVideoActivity.PlayArgs(101, "执业西药师全程班", "执业西药师", true));
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().visible();
        final PlayVideoActivity activity = controller.get();
        Fragment catalog = ((BaseFragmentAdapter) activity.vpContent.getAdapter()).getItem(0);
        await(() -> catalog.getView() != null && ((RecyclerView) catalog.getView().findViewById(R.id.rvContent)).getAdapter() != null);
        // two resources of class 101: a hidden-category course row and a course with two categories
        assertEquals(2, ((RecyclerView) catalog.getView().findViewById(R.id.rvContent)).getAdapter().getItemCount());

        tap(activity, R.id.tvStartLearn);
        assertEquals("第一节 药物的名称", text(activity, R.id.tvName));
        assertEquals(View.GONE, activity.rlCover.getVisibility());
        for (int i = 0; i < 50 && activity.mAliyunVodPlayerView.getCurrentPosition() < 2000; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue("position " + activity.mAliyunVodPlayerView.getCurrentPosition() + " toast " + toast(),
                activity.mAliyunVodPlayerView.getCurrentPosition() >= 2000);

        controller.pause();
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        await(() -> ask("{\"method\":\"QueryStudyHistory\",\"studentId\":1001}").getAsJsonArray("data").size() == 1);
        JsonObject section = ask("{\"method\":\"QueryStudyHistory\",\"studentId\":1001}").getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("chapterList").get(0).getAsJsonObject().getAsJsonArray("sectionList").get(0).getAsJsonObject();
        assertEquals(2111, section.get("sectionId").getAsInt());
        assertTrue(section.get("studyTimes").getAsInt() >= 2);
        controller.stop().destroy();

        Intent records = new Intent(app, StudyRecordActivity.class);
        records.putExtra("TRANSMIT_FROMWHERE", 1);
        StudyRecordActivity recordScreen = open(StudyRecordActivity.class, records);
        await(() -> recordScreen.vpContent.getAdapter() != null && recordScreen.vpContent.getAdapter().getCount() == 1);
        assertEquals("网课学习记录", text(recordScreen, R.id.tv_title));
        // the day's chapter opens on its section, which plays again from where it was left
        RecyclerView sections = recordScreen.vpContent.findViewById(R.id.rvContent);
        await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 1);
        Rows.tap(sections, 0, 0);
        assertEquals("第一节 药物的名称", Rows.text(sections, 1, R.id.tvSectionName));
        Rows.tap(sections, 1, 0);
        PlayVideoActivity.PlayArgs again = (PlayVideoActivity.PlayArgs) nextStarted().getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(201, again.id);
        assertEquals(2111, again.resourceId);
    }
}
