package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.zalnoza.live.cclive.CCLiveManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * video-21/22: a live class's detail page (counts, buyers, price) leads to its order; its catalogue
 * tells locked and coming units apart and enters a replay or a recorded unit.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest extends VideoTestSupport {

    private LiveDetailActivity openDetail() {
        Intent intent = new Intent(app, LiveDetailActivity.class);
        intent.putExtra("TRANSMIT_ID", 401);
        LiveDetailActivity detail = open(LiveDetailActivity.class, intent);
        await(() -> "西药直播特训班".equals(text(detail, R.id.tv_name)));
        return detail;
    }

    @Test
    public void video21_detailThenOrder() {
        LiveDetailActivity detail = openDetail();
        assertEquals("直播详情页", text(detail, R.id.tv_title));
        assertEquals("4节课 已播2节课", text(detail, R.id.tv_video_num));
        assertEquals("58人已购买", text(detail, R.id.tv_buy_num));
        assertEquals("￥1200.0", text(detail, R.id.tv_bottom_now_price));

        tap(detail, R.id.tv_buy);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn(1002);
        tap(detail, R.id.tv_buy);
        Intent order = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        ConfirmOrderActivity.OrderInfo info = (ConfirmOrderActivity.OrderInfo) order.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(3, info.type);
        assertEquals(401, info.products.get(0).productType);
        assertEquals(1200f, info.products.get(0).price, 0f);
    }

    @Test
    public void video22_catalogueEntersUnits() {
        logIn(1001);
        CCLiveManager.getInstance().init(app); // as MainActivity does when the app starts
        LiveDetailActivity detail = openDetail();
        tapTab(detail.findViewById(R.id.tabLayout), "课程目录");
        Fragment catalog = ((BaseFragmentAdapter) detail.vpContent.getAdapter()).getItem(1);
        await(() -> catalog.getView() != null && ((RecyclerView) catalog.getView().findViewById(R.id.rvContent)).getAdapter() != null);
        RecyclerView rows = catalog.getView().findViewById(R.id.rvContent);
        assertEquals("药理学直播", Rows.text(rows, 0, R.id.tvName));
        assertEquals("4节课   已播2节课", Rows.text(rows, 0, R.id.tvDesc));
        Rows.tap(rows, 0, 0);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("直播未开始", Rows.text(rows, 1, R.id.tvLivingStatus));
        assertEquals("直播时间：2027-01-10 19:30", Rows.text(rows, 1, R.id.tvLivingTime));

        Rows.tap(rows, 1, 0);
        assertEquals("本场次直播未开始，敬请期待", toast());
        Rows.tap(rows, 2, 0);
        assertEquals("该直播为非公开直播，请购买本班次", toast());
        Rows.tap(rows, 3, 0);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CCLiveReplayActivity.class.getName(), nextStarted().getComponent().getClassName());
        Rows.tap(rows, 4, 0);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PlayLivePlaybackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
