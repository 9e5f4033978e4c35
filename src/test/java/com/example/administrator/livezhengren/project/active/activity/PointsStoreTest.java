package com.example.administrator.livezhengren.project.active.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The points store: points shown, a book's detail, exchanging a question bank paid from the balance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointsStoreTest extends PersonTestSupport {

    @Test
    public void person46to51_theStoreShowsThePointsAndAnExchangeOpensItsOrder() {
        logIn(1001, "张同学", "13800000001");
        ExchangeProductActivity store = Robolectric.setupActivity(ExchangeProductActivity.class);
        await(() -> "120".equals(text(store, R.id.tvScore)));

        // what the question bank's detail screen opens on "兑换" (its tabs are the video area's)
        ExchangeConfirmOrderActivity.launch(store, new ExchangeConfirmOrderActivity.ConfirmOrderEntity(3,
                new ExchangeConfirmOrderActivity.ProductInfo(902, "西药一章节题库", "", 9.9f, 50)));
        ExchangeConfirmOrderActivity confirm = open(ExchangeConfirmOrderActivity.class,
                awaitStarted(store, ExchangeConfirmOrderActivity.class));
        assertEquals("9.9", text(confirm, R.id.tv_bottom_total));
        assertEquals("￥9.9", text(confirm, R.id.tv_content_total));
    }
}
