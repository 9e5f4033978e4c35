package com.example.administrator.livezhengren.project.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.project.MineFragment;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.video.activity.ConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My purchase orders from the mine tab: the list, cancelling an unpaid order, paying one (the app's own application). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends PersonTestSupport {

    /** Opens the orders the way the mine tab does. */
    private MyOrderActivity openOrders() {
        logIn(1001, "张同学", "13800000001");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MineFragment mine = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        tap(host, R.id.ll_myorder);
        MyOrderActivity orders = open(MyOrderActivity.class, awaitStarted(host, MyOrderActivity.class));
        await(() -> rows(orders) > 0);
        return orders;
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvContent);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The card of one row, scrolled into view as a user does. */
    private static View row(Activity activity, int position) {
        return UserTap.row(activity.findViewById(R.id.rvContent), position, 0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void person18and19_listTheOrdersAndCancelTheUnpaidOne() {
        MyOrderActivity orders = openOrders();
        assertEquals(2, rows(orders));
        View unpaid = row(orders, 0);
        assertEquals("订单号：ZR4002", text(unpaid, R.id.tvOrderNum));
        assertEquals("未支付", text(unpaid, R.id.tvPayStatus));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tvCancel).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tvPay).getVisibility());
        assertEquals("西药一考点精编", text(unpaid.findViewById(R.id.llProductContainer), R.id.tvName));
        View paid = row(orders, 1);
        assertEquals("已支付", text(paid, R.id.tvPayStatus));
        assertEquals("去评价", text(paid, R.id.tvEvaluate));
        assertEquals(View.GONE, paid.findViewById(R.id.tvPay).getVisibility());

        UserTap.tap(unpaid, R.id.tvCancel);
        await(() -> rows(orders) == 1);
        assertEquals("订单号：ZR4001", text(row(orders, 0), R.id.tvOrderNum));

        // the server no longer holds it: the list opened again shows only the paid order
        MyOrderActivity again = Robolectric.setupActivity(MyOrderActivity.class);
        await(() -> rows(again) == 1);
    }

    @Test
    public void person18_ordersNeedALogin() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        tap(host, R.id.ll_myorder);
        assertEquals("请先登录", toast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void person20_payAnUnpaidOrderFromTheBalance() {
        MyOrderActivity orders = openOrders();
        UserTap.tap(row(orders, 0), R.id.tvPay);
        Intent intent = awaitStarted(orders, ConfirmOrderActivity.class);
        assertEquals(4002, intent.getIntExtra("TRANSMIT_ID", 0));
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, intent);
        // a book order in pay-only mode: the receiver is the order's, the coupon row is hidden
        assertEquals("张三", text(confirm, R.id.tvReceiverName));
        assertEquals("北京市北京市朝阳区建国路1号", text(confirm, R.id.tvAddressDetail));
        assertEquals(View.GONE, confirm.findViewById(R.id.llCoupon).getVisibility());

        // WeChat is not installed here: the order stays unpaid
        pay(confirm, R.id.rlWePay);
        awaitToast("支付订单错误，请稍后重试");
        pay(confirm, R.id.rlAccountSumPay);
        awaitToast("账户余额不足");

        // a card code tops up the balance on the server; then the balance pays the order
        MyAccountActivity account = Robolectric.setupActivity(MyAccountActivity.class);
        type(account, R.id.et_cardNum, "CARD100");
        tap(account, R.id.tv_recharge);
        awaitToast("兑换成功");
        pay(confirm, R.id.rlAccountSumPay);
        awaitToast("购买成功");
        assertTrue(confirm.isFinishing());

        MyAccountActivity after = Robolectric.setupActivity(MyAccountActivity.class);
        await(() -> "32".equals(text(after, R.id.tv_remainingSum)));
        MyOrderActivity again = Robolectric.setupActivity(MyOrderActivity.class);
        await(() -> rows(again) == 2);
        assertEquals("已支付", text(row(again, 0), R.id.tvPayStatus));
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.tvEvaluate).getVisibility());
    }

    /** Submits, picks a way in the pay sheet and confirms it. */
    private static void pay(ConfirmOrderActivity confirm, int way) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(confirm, R.id.tv_submit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        UserTap.tap(sheet.findViewById(way));
        UserTap.tap(sheet.findViewById(R.id.tvConfirm));
    }
}
