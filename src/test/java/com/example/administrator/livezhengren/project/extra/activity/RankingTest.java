package com.example.administrator.livezhengren.project.extra.activity;

import static com.example.administrator.livezhengren.project.person.PersonTestViews.row;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.PersonTestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** My ranking summary and the three ranking boards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RankingTest extends PersonTestSupport {

    private static View board(RankingDetailActivity detail, int position) {
        ViewPager pager = detail.findViewById(R.id.vp_content);
        pager.setCurrentItem(position, false);
        await(() -> ((BaseFragmentAdapter) pager.getAdapter()).getFragments().get(position).getView() != null);
        return ((BaseFragmentAdapter) pager.getAdapter()).getFragments().get(position).getView();
    }

    /** Opens the board of the button a second later (a screen opens the same screen at most once in 500 ms). */
    private RankingDetailActivity openBoard(RankingListActivity summary, int button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(summary, button);
        RankingDetailActivity detail = open(RankingDetailActivity.class, awaitStarted(summary, RankingDetailActivity.class));
        ViewPager pager = detail.findViewById(R.id.vp_content);
        await(() -> pager.getAdapter() != null);
        return detail;
    }

    @Test
    public void person37_mySummaryShowsStudyTimeLoginsAndExams() {
        logIn(1001, "张同学", "13800000001");
        RankingListActivity summary = Robolectric.setupActivity(RankingListActivity.class);
        await(() -> "860".equals(text(summary, R.id.tv_doexamnum_total)));
        assertEquals("1.5", text(summary, R.id.tv_studytime_day));
        assertEquals("6.5", text(summary, R.id.tv_studytime_week));
        assertEquals("40.5", text(summary, R.id.tv_studytime_total));
        assertEquals("12", text(summary, R.id.tv_loginnum_total));
        assertEquals("20", text(summary, R.id.tv_doexamnum_day));
        assertEquals("120", text(summary, R.id.tv_doexamnum_week));
    }

    @Test
    public void person38_theBoardsRankTheStudentsOfEachMeasure() {
        logIn(1001, "张同学", "13800000001");
        RankingListActivity summary = Robolectric.setupActivity(RankingListActivity.class);

        // study time: yesterday 李同学 leads, over the week 张同学
        RankingDetailActivity study = openBoard(summary, R.id.iv_studytime_ranking);
        assertEquals("学习时长排行", text(study, R.id.tv_title));
        View day = board(study, 0);
        assertEquals("李同学", PersonTestViews.text(day, R.id.tvNameNo1));
        assertEquals("张同学", PersonTestViews.text(day, R.id.tvNameNo2));
        assertEquals(View.GONE, day.findViewById(R.id.llNo3).getVisibility());
        View second = row(day, R.id.rvContent, 1);
        assertEquals("02", PersonTestViews.text(second, R.id.tvRankNum));
        assertEquals("1.5", PersonTestViews.text(second, R.id.tvContent));
        assertEquals("小时", PersonTestViews.text(second, R.id.tvUnit));
        assertEquals("张同学", PersonTestViews.text(board(study, 1), R.id.tvNameNo1));

        // login days: one page, its tabs hidden
        RankingDetailActivity logins = openBoard(summary, R.id.iv_loginnum_ranking);
        assertEquals(1, ((ViewPager) logins.findViewById(R.id.vp_content)).getAdapter().getCount());
        assertEquals(View.GONE, logins.findViewById(R.id.tabLayout).getVisibility());
        View all = board(logins, 0);
        assertEquals("12", PersonTestViews.text(all, R.id.tvContentNo1));
        assertEquals("天", PersonTestViews.text(row(all, R.id.rvContent, 0), R.id.tvUnit));

        // questions done: the total board
        RankingDetailActivity exams = openBoard(summary, R.id.iv_doexamnum_ranking);
        View total = board(exams, 2);
        assertEquals("张同学", PersonTestViews.text(total, R.id.tvNameNo1));
        assertEquals("860", PersonTestViews.text(total, R.id.tvContentNo1));
        assertEquals(2, rows(total, R.id.rvContent));
        assertEquals("道题", PersonTestViews.text(row(total, R.id.rvContent, 0), R.id.tvUnit));
    }
}
