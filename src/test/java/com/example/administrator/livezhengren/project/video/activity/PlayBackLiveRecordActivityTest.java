package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.zalnoza.live.cclive.CCLiveManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * video-25: the live track lists the units I entered by day and enters a bought one again; the
 * public replays of the major are listed with their viewers and play.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBackLiveRecordActivityTest extends VideoTestSupport {

    private static RecyclerView page(PlayBack_LiveRecordActivity screen, int position) {
        tapTab(screen.findViewById(R.id.tabLayout), position == 0 ? "轨迹" : "回放");
        Fragment page = ((BaseFragmentAdapter) screen.vpContent.getAdapter()).getItem(position);
        await(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.rvContent)).getAdapter() != null
                && ((RecyclerView) page.getView().findViewById(R.id.rvContent)).getAdapter().getItemCount() > 0);
        return page.getView().findViewById(R.id.rvContent);
    }

    @Test
    public void video25_liveTrackAndReplays() throws Exception {
        logIn(1001);
        CCLiveManager.getInstance().init(app); // as MainActivity does when the app starts
        ask("{\"method\":\"SendLiveHistory\",\"unitId\":303,\"studentId\":1001}"); // entered earlier

        PlayBack_LiveRecordActivity screen = open(PlayBack_LiveRecordActivity.class, new Intent(app, PlayBack_LiveRecordActivity.class));
        RecyclerView track = page(screen, 0);
        assertEquals(2, track.getAdapter().getItemCount());
        assertEquals("执业西药师--药剂学回放", Rows.text(track, 1, R.id.tvName));
        assertEquals("讲师：王老师", Rows.text(track, 1, R.id.tvTeacherName));
        Rows.tap(track, 1, 0);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CCLiveReplayActivity.class.getName(), nextStarted().getComponent().getClassName());

        RecyclerView replays = page(screen, 1);
        assertEquals(2, replays.getAdapter().getItemCount());
        assertEquals("药事管理录播课", Rows.text(replays, 1, R.id.tvName));
        assertEquals("104人已看", Rows.text(replays, 1, R.id.tvNum));
        Rows.tap(replays, 1, 0);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PlayLivePlaybackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void video25_loggedOutTrackAsksForLoginAndReloadsAfterIt() throws Exception {
        PlayBack_LiveRecordActivity screen = open(PlayBack_LiveRecordActivity.class, new Intent(app, PlayBack_LiveRecordActivity.class));
        View track = ((BaseFragmentAdapter) screen.vpContent.getAdapter()).getItem(0).getView();
        await(() -> "还未登录，请登录".equals(((TextView) track.findViewById(R.id.mingui_empty_view_detail)).getText().toString()));
        UserTap.tap(track.findViewById(R.id.mingui_empty_view_button));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn(1001);
        ask("{\"method\":\"SendLiveHistory\",\"unitId\":304,\"studentId\":1001}");
        EventBus.getDefault().post(new EventBusLoginEntity()); // as a login does
        RecyclerView units = track.findViewById(R.id.rvContent);
        await(() -> units.getAdapter() != null && units.getAdapter().getItemCount() == 2);
        assertEquals("执业西药师--药事管理录播课", Rows.text(units, 1, R.id.tvName));
    }
}
