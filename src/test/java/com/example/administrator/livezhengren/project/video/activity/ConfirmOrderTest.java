package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseCityEntity;
import com.example.administrator.livezhengren.model.response.ResponseCountyEntity;
import com.example.administrator.livezhengren.model.response.ResponseProvinceEntity;
import com.example.administrator.livezhengren.project.person.activity.EditAddressActivity;
import com.example.administrator.livezhengren.project.person.activity.MyOrderActivity;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * video-11, video-12 and video-13: confirming an order with a coupon, paying it (WeChat and Alipay
 * answer unpaid through their stand-ins unless set paid, when Alipay's notice pays the order on the
 * server; the account balance is paid on the server) and paying an unpaid order from My Orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmOrderTest extends VideoTestSupport {

    private ConfirmOrderActivity openOrder(int classId, String name, float price) {
        ArrayList<ConfirmOrderActivity.OrderProduct> products = new ArrayList<>();
        products.add(new ConfirmOrderActivity.OrderProduct(classId, name, "", price));
        Intent intent = new Intent(app, ConfirmOrderActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", new ConfirmOrderActivity.OrderInfo(ConfirmOrderActivity.TYPE_CLASS, products));
        return open(ConfirmOrderActivity.class, intent);
    }

    /** Submits and picks the pay way (rlWePay, rlAliPay or rlAccountSumPay) in the sheet. */
    private static void pay(ConfirmOrderActivity activity, int payWay) {
        tap(activity, R.id.tv_submit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet, payWay);
        tap(sheet, R.id.tvConfirm);
    }

    private JsonObject order(int studentId, int orderId) throws Exception {
        for (JsonElement e : ask("{\"method\":\"QueryOrderList\",\"studentId\":" + studentId + ",\"orderType\":1}").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == orderId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject newestOrder(int studentId) throws Exception {
        return ask("{\"method\":\"QueryOrderList\",\"studentId\":" + studentId + ",\"orderType\":1}").getAsJsonArray("data")
                .get(0).getAsJsonObject();
    }

    @Test
    public void video11_couponChoiceAndOrder() throws Exception {
        logIn(1002);
        ConfirmOrderActivity activity = openOrder(101, "执业西药师全程班", 1680f);
        assertEquals("共1件商品  合计：", text(activity, R.id.tv_product_num));
        assertEquals("￥1680.0", text(activity, R.id.tv_content_total));
        tap(activity, R.id.tv_coupon);
        awaitToast("没有可用优惠券");

        ask("{\"method\":\"FetchDiscount\",\"studentId\":1002,\"discountId\":802}");
        tap(activity, R.id.tv_coupon);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.rvContent);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("不使用优惠券", ((TextView) CourseCenterTest.row(rows, 1).findViewById(R.id.tvName)).getText().toString());
        Rows.tap(rows, 0, 0);
        tap(sheet, R.id.tvConfirm);
        assertEquals("100.0元优惠卷", activity.tvCoupon.getText().toString());
        assertEquals("-￥100.0", text(activity, R.id.tv_reduced));
        assertEquals("1580.0", text(activity, R.id.tv_bottom_total));

        tap(activity, R.id.tv_submit);
        tap(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        assertEquals("请选择支付方式", toast());
        tap(ShadowDialog.getLatestDialog(), R.id.rlWePay);
        tap(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        // no WeChat app: the request is not handed over, the order stays unpaid
        awaitToast("支付订单错误，请稍后重试");
        JsonObject order = newestOrder(1002);
        assertEquals(1580f, order.get("orderMoney").getAsFloat(), 0.001);
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals(0, ask("{\"method\":\"QueryStudentDiscount\",\"studentId\":1002,\"productId\":101}").getAsJsonArray("data").size());
    }

    @Test
    public void video11_bookOrderNeedsTheAddress() throws Exception {
        logIn(1001);
        ArrayList<ConfirmOrderActivity.OrderProduct> products = new ArrayList<>();
        products.add(new ConfirmOrderActivity.OrderProduct(601, "西药一考点精编", "", 68f));
        Intent intent = new Intent(app, ConfirmOrderActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", new ConfirmOrderActivity.OrderInfo(ConfirmOrderActivity.TYPE_BOOK, products));
        ConfirmOrderActivity activity = open(ConfirmOrderActivity.class, intent);
        tap(activity, R.id.tv_submit);
        assertEquals("请添加收货信息", toast());

        tap(activity, R.id.llAddress);
        Intent edit = nextStarted();
        assertEquals(EditAddressActivity.class.getName(), edit.getComponent().getClassName());
        Gson gson = new Gson();
        Intent result = new Intent();
        result.putExtra("TRANSMIT_ENTITY", new EditAddressActivity.ReciverInfo("张三", "13800000001",
                gson.fromJson("{\"id\":11,\"provinceName\":\"北京市\"}", ResponseProvinceEntity.DataBean.class),
                gson.fromJson("{\"id\":1101,\"cityName\":\"北京市\"}", ResponseCityEntity.DataBean.class),
                gson.fromJson("{\"id\":110105,\"countyName\":\"朝阳区\"}", ResponseCountyEntity.DataBean.class), "建国路1号"));
        shadowOf(activity).receiveResult(edit, 1002, result);
        assertEquals("北京市北京市朝阳区建国路1号", text(activity, R.id.tvAddressDetail));

        PayTask.setResultStatus(null);
        pay(activity, R.id.rlAliPay);
        awaitToast("支付失败，请您稍后再试。");
        JsonObject order = newestOrder(1001);
        assertEquals("北京市北京市朝阳区建国路1号", order.get("orderAddress").getAsString());
        assertEquals("张三", order.get("orderReceiver").getAsString());
        assertEquals(68f, order.get("orderMoney").getAsFloat(), 0.001);
        assertEquals(0, order.get("orderStatus").getAsInt());
    }

    @Test
    public void video12_alipayUnpaidThenPaid() throws Exception {
        logIn(1002);
        PayTask.setResultStatus(null);
        // bought from the course's detail page, as a user does
        Intent detailIntent = new Intent(app, ClassDetailActivity.class);
        detailIntent.putExtra("TRANSMIT_ID", 105);
        ClassDetailActivity detail = open(ClassDetailActivity.class, detailIntent);
        await(() -> text(detail, R.id.tv_name).length() > 0);
        tap(detail, R.id.tv_buy);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet, R.id.checkbox);
        tap(sheet, R.id.tv_confirm);
        ConfirmOrderActivity activity = open(ConfirmOrderActivity.class, nextStarted());
        assertEquals("90.0", text(activity, R.id.tv_bottom_total));
        pay(activity, R.id.rlAliPay);
        awaitToast("支付失败，请您稍后再试。");
        int orderId = newestOrder(1002).get("orderId").getAsInt();
        assertEquals(0, order(1002, orderId).get("orderStatus").getAsInt());
        assertEquals(0, ask("{\"method\":\"QueryClassDetail\",\"classId\":105,\"studentId\":1002}").getAsJsonObject("data").get("isBuy").getAsInt());
        pay(activity, R.id.rlAccountSumPay);
        awaitToast("账户余额不足");

        // paid in Alipay: its notice reaches the server, which pays the same order
        PayTask.setResultStatus("9000");
        try {
            pay(activity, R.id.rlAliPay);
            await(activity::isFinishing);
        } finally {
            PayTask.setResultStatus(null);
        }
        assertEquals(1, order(1002, orderId).get("orderStatus").getAsInt());
        assertEquals(1, ask("{\"method\":\"QueryClassDetail\",\"classId\":105,\"studentId\":1002}").getAsJsonObject("data").get("isBuy").getAsInt());
        Intent next = nextStarted();
        assertEquals(MyLearnCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("TRANSMIT_POSITION", -1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void video13_payAnUnpaidOrderFromMyOrders() throws Exception {
        logIn(1001);
        ask("{\"method\":\"UseDiscount\",\"studentId\":1001,\"code\":\"CARD100\"}");
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent(app, MyOrderActivity.class));
        RecyclerView list = orders.findViewById(R.id.rvContent);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        int unpaid = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && unpaid < 0; i++) {
            if (Rows.row(list, i).findViewById(R.id.tvPay).getVisibility() == View.VISIBLE) {
                unpaid = i;
            }
        }
        Rows.tap(list, unpaid, R.id.tvPay);
        Intent intent = nextStarted();
        assertEquals(4002, intent.getIntExtra("TRANSMIT_ID", 0));
        ConfirmOrderActivity activity = open(ConfirmOrderActivity.class, intent);
        assertEquals("张三", text(activity, R.id.tvReceiverName));
        assertEquals(false, activity.llAddress.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.llCoupon).getVisibility());
        pay(activity, R.id.rlAccountSumPay);
        awaitToast("购买成功");
        assertEquals(1, order(1001, 4002).get("orderStatus").getAsInt());
        assertTrue(orders.isFinishing());
    }
}
