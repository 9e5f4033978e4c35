package com.example.administrator.livezhengren.project.extra.activity;

import static com.example.administrator.livezhengren.project.person.PersonTestViews.points;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.row;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.rows;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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

/** News by category, the category grid, and the points for reading a news article to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsTest extends PersonTestSupport {

    private static View page(NewsActivity news, int position) {
        ViewPager pager = news.findViewById(R.id.vp_content);
        return ((BaseFragmentAdapter) pager.getAdapter()).getFragments().get(position).getView();
    }

    private NewsActivity openNews() {
        NewsActivity news = Robolectric.setupActivity(NewsActivity.class);
        ViewPager pager = news.findViewById(R.id.vp_content);
        await(() -> pager.getAdapter() != null && page(news, 0) != null && rows(page(news, 0), R.id.rvContent) > 0);
        return news;
    }

    @Test
    public void person35_newsByCategoryAndABadLink() {
        NewsActivity news = openNews();
        ViewPager pager = news.findViewById(R.id.vp_content);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("备考指导", pager.getAdapter().getPageTitle(1));
        View first = row(page(news, 0), R.id.rvContent, 0);
        assertEquals("考试动态2027年执业药师考试报名通知", PersonTestViews.text(first, R.id.tv_name));
        assertEquals("356人已阅读", PersonTestViews.text(first, R.id.tvReadNum));

        // the second category's page loads when it is shown; its second article has no http link
        pager.setCurrentItem(1, false);
        await(() -> page(news, 1) != null && rows(page(news, 1), R.id.rvContent) == 2);
        tapRow(page(news, 1), R.id.rvContent, 1);
        assertEquals("新闻链接不正确", toast());
        tapRow(page(news, 1), R.id.rvContent, 0);
        Intent html = awaitStarted(news, HtmlActivity.class);
        assertEquals(1, html.getIntExtra("TRANSMIT_FROMWHERE", 0));
    }

    @Test
    public void person36_theCategoryGridSwitchesThePage() {
        NewsActivity news = openNews();
        tap(news, R.id.iv_type);
        Intent grid = awaitStarted(news, NewsTypeActivity.class);
        NewsTypeActivity types = open(NewsTypeActivity.class, grid);
        assertEquals(2, rows(types.getWindow().getDecorView(), R.id.rvContent));
        tapRow(types.getWindow().getDecorView(), R.id.rvContent, 1);
        assertEquals(NewsTypeActivity.RESULT_CODE, shadowOf(types).getResultCode());
        shadowOf(news).receiveResult(grid, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals(1, ((ViewPager) news.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void person33_readingANewsArticleToItsEndGivesAPointOnce() {
        logIn(1001, "张同学", "13800000001");
        NewsActivity news = openNews();
        tapRow(page(news, 0), R.id.rvContent, 0);
        HtmlActivity article = open(HtmlActivity.class, awaitStarted(news, HtmlActivity.class));
        assertEquals("2027年执业药师考试报名通知", text(article, R.id.tv_title));

        View web = article.findViewById(R.id.webView);
        web.scrollTo(0, 400);
        await(() -> points(server, 1001) == 121);
        web.scrollTo(0, 0);
        web.scrollTo(0, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(121, points(server, 1001));

        // an article opened by its address alone gives nothing
        HtmlActivity.openUrl(article, "https://m.share.example/news/102.html", "资讯");
        HtmlActivity plain = open(HtmlActivity.class, awaitStarted(article, HtmlActivity.class));
        plain.findViewById(R.id.webView).scrollTo(0, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(121, points(server, 1001));
    }
}
