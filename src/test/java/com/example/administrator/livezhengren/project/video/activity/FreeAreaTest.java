package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * video-32/33/34: the free area lists the major's free videos, a free video's page loads its section
 * from the server, and a recorded live unit opens on its own player page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeAreaTest extends VideoTestSupport {

    @Test
    public void video32_33_freeVideosAndTheirPage() {
        FreeActivity free = open(FreeActivity.class, new Intent(app, FreeActivity.class));
        RecyclerView list = free.findViewById(R.id.rvContent);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);

        assertEquals("处方审核要点", Rows.text(list, 1, R.id.tvName));
        Rows.tap(list, 1, 0);
        FreeVideoDetailActivity detail = open(FreeVideoDetailActivity.class, nextStarted());
        await(() -> text(detail, R.id.tvDesc).startsWith("讲师"));
        assertEquals("处方审核要点", text(detail, R.id.tvName));
        assertEquals("讲师：王老师    32人已看", text(detail, R.id.tvDesc));
    }

    @Test
    public void video34_recordedLiveUnitPlays() throws Exception {
        ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean unit = new Gson().fromJson(
                ask("{\"method\":\"QueryPcUnit\",\"unitId\":304,\"studentId\":0}").get("data"),
                ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean.class);
        Intent intent = new Intent(app, PlayLivePlaybackActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", unit);
        PlayLivePlaybackActivity activity = open(PlayLivePlaybackActivity.class, intent);
        assertEquals("直播回放", text(activity, R.id.tv_title));
        assertEquals("药事管理录播课", text(activity, R.id.tvName));
        await(() -> activity.vpContent.getAdapter().getCount() == 2);
    }
}
