package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * video-2 and video-4 with their rules: a course's detail shows the struck list price only when
 * discounted; buying opens the subject sheet, whose agreement box must be ticked before the whole
 * set goes to the order screen at the discount price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassDetailActivityTest extends VideoTestSupport {

    @Test
    public void video2_pricesWithAndWithoutDiscount() {
        ClassDetailActivity discounted = openDetail(101);
        assertEquals("执业西药师全程班", text(discounted, R.id.tv_name));
        assertEquals("￥2400.0", text(discounted, R.id.tv_detail_real_price));
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.tv_detail_real_price).getVisibility());
        assertEquals("￥1680.0", text(discounted, R.id.tv_bottom_now_price));
        assertEquals("123人已购买", text(discounted, R.id.tv_buy_num));

        ClassDetailActivity listPrice = openDetail(103);
        assertEquals(View.GONE, listPrice.findViewById(R.id.tv_detail_real_price).getVisibility());
        assertEquals("￥6800.0", text(listPrice, R.id.tv_bottom_now_price));
    }

    @Test
    public void video4_agreementBoxBlocksThePurchase() {
        logIn(1002);
        ClassDetailActivity activity = openDetail(101);
        tap(activity, R.id.tv_buy);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        tap(sheet, R.id.tv_confirm);
        assertEquals(app.getString(R.string.msg_buy_protocol), toast());
        assertEquals(null, nextStarted());

        tap(sheet, R.id.checkbox);
        tap(sheet, R.id.tv_confirm);
        Intent order = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        ConfirmOrderActivity.OrderInfo info = (ConfirmOrderActivity.OrderInfo) order.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(1, info.type);
        assertEquals(1680f, info.products.get(0).price, 0.001);
    }
}
