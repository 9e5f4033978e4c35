package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.HomeFragment;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.live.cclive.CCLiveManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * video-20: the upcoming lives of the major: a unit not yet started is booked, a bought live unit
 * opens its live room (and is recorded as entered), a public recorded unit is shared once, then plays.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLiveAdvanceActivityTest extends VideoTestSupport {

    @Test
    public void video20_bookEnterAndShareToWatch() throws Exception {
        logIn(1001);
        CCLiveManager.getInstance().init(app); // as MainActivity does when the app starts
        HomeFragment.viewedUnitIds.clear();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = SHARE_MEDIA.WEIXIN.getAppPackage();
        shadowOf(app.getPackageManager()).installPackage(weChat);

        HomeLiveAdvanceActivity screen = open(HomeLiveAdvanceActivity.class, new Intent(app, HomeLiveAdvanceActivity.class));
        RecyclerView units = screen.findViewById(R.id.rvContent);
        await(() -> units.getAdapter().getItemCount() == 4);
        assertEquals("药理学总论公开课", Rows.text(units, 0, R.id.tvName));
        assertEquals("预约", Rows.text(units, 0, R.id.tvStatus));
        assertEquals("直播中", Rows.text(units, 1, R.id.tvStatus));

        // not started: the row only tells so, its button books it
        Rows.tap(units, 0, 0);
        assertEquals("本场次直播未开始，敬请期待", toast());
        Rows.tap(units, 0, R.id.llStatus);
        awaitToast("预约成功");
        assertEquals("已预约", Rows.text(units, 0, R.id.tvStatus));
        assertEquals(1, ask("{\"method\":\"QueryLivePlan\",\"courseId\":11,\"studentId\":1001}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("isAppoint").getAsInt());

        // bought and living: the live room opens, the unit is recorded as entered
        Rows.tap(units, 1, 0);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent room = nextStarted();
        assertEquals(CCLivePlayActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("药物化学精讲", ((CCLivePlayActivity.LivePlayParams) room.getSerializableExtra("TRANSMIT_ENTITY")).unitName);
        await(() -> entered(302));

        // public recorded unit, not bought: shared first, then it plays
        Rows.tap(units, 3, 0);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog(), R.id.viewWeChat);
        awaitToast("分享成功");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PlayLivePlaybackActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a second time it plays at once
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a user taps again later than the 0.5 s launch guard
        Rows.tap(units, 3, 0);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PlayLivePlaybackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private boolean entered(int unitId) throws Exception {
        for (JsonElement day : ask("{\"method\":\"QueryLiveHistory\",\"studentId\":1001}").getAsJsonArray("data")) {
            JsonArray units = day.getAsJsonObject().getAsJsonArray("unitList");
            for (JsonElement unit : units) {
                if (unit.getAsJsonObject().get("unitId").getAsInt() == unitId) {
                    return true;
                }
            }
        }
        return false;
    }
}
