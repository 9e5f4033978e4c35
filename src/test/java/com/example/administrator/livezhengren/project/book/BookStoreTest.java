package com.example.administrator.livezhengren.project.book;

import static com.example.administrator.livezhengren.project.person.PersonTestViews.row;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.rows;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.PersonTestViews;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.activity.ConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The book store of the chosen major, a book's detail (with and without a campaign), and buying it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookStoreTest extends PersonTestSupport {

    private BookStoreActivity openStore() {
        BookStoreActivity store = Robolectric.setupActivity(BookStoreActivity.class);
        await(() -> rows(store.getWindow().getDecorView(), R.id.rvContent) == 2);
        return store;
    }

    private BookDetailActivity openBook(BookStoreActivity store, int position) {
        tapRow(store.getWindow().getDecorView(), R.id.rvContent, position);
        BookDetailActivity detail = open(BookDetailActivity.class, awaitStarted(store, BookDetailActivity.class));
        await(() -> text(detail, R.id.tv_name).length() > 0);
        return detail;
    }

    @Test
    public void person44_rowsShowTheDiscountOrTheCampaignCountdown() {
        BookStoreActivity store = openStore();
        View plain = row(store.getWindow().getDecorView(), R.id.rvContent, 0);
        assertEquals("西药一考点精编", PersonTestViews.text(plain, R.id.tvName));
        assertEquals("￥88.0", PersonTestViews.text(plain, R.id.tvLinePrice));
        assertEquals("68.0", PersonTestViews.text(plain, R.id.tvRealPrice));
        assertEquals("销售112本", PersonTestViews.text(plain, R.id.tvCount));
        assertEquals(View.GONE, plain.findViewById(R.id.tvActiveName).getVisibility());

        View campaign = row(store.getWindow().getDecorView(), R.id.rvContent, 1);
        assertEquals("双十二特惠", PersonTestViews.text(campaign, R.id.tvActiveName));
        assertEquals("39.0", PersonTestViews.text(campaign, R.id.tvRealPrice));
        assertTrue(PersonTestViews.text(campaign, R.id.tvCount).matches("\\d+天\\d\\d时\\d\\d分\\d\\d秒"));
    }

    @Test
    public void person45_aBookIsBoughtAtItsPriceAfterSigningIn() {
        BookStoreActivity store = openStore();
        BookDetailActivity book = openBook(store, 0);
        assertEquals("68.0", text(book, R.id.tv_detail_now_price));
        assertEquals("￥88.0", text(book, R.id.tv_detail_real_price));
        assertEquals("医药出版社", text(book, R.id.tv_publish_name));
        assertEquals("销售112本", text(book, R.id.tv_buy_num));
        assertEquals("￥10", text(book, R.id.tv_least_coupon));
        assertEquals(View.GONE, book.findViewById(R.id.ll_camp_countdown).getVisibility());
        tap(book, R.id.tv_buy);
        awaitStarted(book, LoginActivity.class);

        // the campaign book, bought signed in, goes to the order at its campaign price
        logIn(1001, "张同学", "13800000001");
        BookDetailActivity camp = openBook(store, 1);
        assertEquals("双十二特惠", text(camp, R.id.tv_active_title));
        assertEquals("￥39.0", text(camp, R.id.tv_bottom_now_price));
        assertEquals(View.GONE, camp.findViewById(R.id.ll_coupon).getVisibility());
        tap(camp, R.id.tv_buy);
        Intent order = awaitStarted(camp, ConfirmOrderActivity.class);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, order);
        assertEquals("￥39.0", text(confirm, R.id.tv_content_total));
    }
}
