package com.example.administrator.livezhengren.project.active.activity;

import static com.example.administrator.livezhengren.project.person.PersonTestViews.ask;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.points;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.row;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.rows;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.tapButton;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.model.response.ResponseCityEntity;
import com.example.administrator.livezhengren.model.response.ResponseCountyEntity;
import com.example.administrator.livezhengren.model.response.ResponseProvinceEntity;
import com.example.administrator.livezhengren.project.exam.activity.MyVipExamActivity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.PersonTestViews;
import com.example.administrator.livezhengren.project.person.activity.EditAddressActivity;
import com.example.administrator.livezhengren.project.person.activity.EvaluateOderActivity;
import com.example.administrator.livezhengren.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The points store's exchange of its four kinds of product: a book for points to an address, a
 * question bank paid from the balance, one whose payment is refused or stays unpaid and is then paid
 * from the exchange records, a class that needs more points than held; the records and the points
 * history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeTest extends PersonTestSupport {

    private ExchangeProductActivity openStore() {
        ExchangeProductActivity store = Robolectric.setupActivity(ExchangeProductActivity.class);
        ViewPager pager = store.findViewById(R.id.vpContent);
        await(() -> pager.getAdapter() != null);
        return store;
    }

    /** Shows the store's tab and taps its first product. */
    private static void tapProduct(ExchangeProductActivity store, int tab) {
        tapProduct(store, tab, 0);
    }

    private static void tapProduct(ExchangeProductActivity store, int tab, int position) {
        ViewPager pager = store.findViewById(R.id.vpContent);
        pager.setCurrentItem(tab, false);
        BaseFragmentAdapter adapter = (BaseFragmentAdapter) pager.getAdapter();
        await(() -> adapter.getFragments().get(tab).getView() != null
                && rows(adapter.getFragments().get(tab).getView(), R.id.rvContent) > 0);
        tapRow(adapter.getFragments().get(tab).getView(), R.id.rvContent, position);
    }

    /** Submits the order and pays it the chosen way in the payment sheet. */
    private static void pay(ExchangeConfirmOrderActivity confirm, int way) {
        ShadowDialog.reset();
        tapButton(confirm, R.id.tv_submit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        UserTap.tap(sheet.getWindow().getDecorView(), way);
        UserTap.tap(sheet.getWindow().getDecorView(), R.id.tvConfirm);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(cls, awaitStarted(from, cls));
    }

    @Test
    public void person47and51_aBookIsExchangedForPointsAndSentToTheGivenAddress() {
        logIn(1001, "张同学", "13800000001");
        ExchangeProductActivity store = openStore();
        tapProduct(store, 0);
        ExchangeBookDetailActivity book = next(store, ExchangeBookDetailActivity.class);
        await(() -> "药学专业知识笔记本".equals(text(book, R.id.tv_name)));
        assertEquals("+ 100积分", text(book, R.id.tvDetailScore));
        assertEquals("￥30.0", text(book, R.id.tv_detail_real_price));
        assertEquals("已有3人兑换", text(book, R.id.tv_buy_num));

        tap(book, R.id.tv_buy);
        ExchangeConfirmOrderActivity confirm = next(book, ExchangeConfirmOrderActivity.class);
        assertEquals(View.VISIBLE, confirm.llAddress.getVisibility());
        tapButton(confirm, R.id.tv_submit);
        assertEquals("请添加收货信息", toast());

        // the address screen answers with a receiver
        tapButton(confirm, R.id.llAddress);
        Intent edit = awaitStarted(confirm, EditAddressActivity.class);
        ResponseProvinceEntity.DataBean province = new ResponseProvinceEntity.DataBean();
        province.setProvinceName("河南省");
        ResponseCityEntity.DataBean city = new ResponseCityEntity.DataBean();
        city.setCityName("郑州市");
        ResponseCountyEntity.DataBean county = new ResponseCountyEntity.DataBean();
        county.setCountyName("金水区");
        shadowOf(confirm).receiveResult(edit, EditAddressActivity.RESULT_CODE_OK, new Intent().putExtra("TRANSMIT_ENTITY",
                new EditAddressActivity.ReciverInfo("张三", "13800000001", province, city, county, "文化路1号")));
        assertEquals("河南省郑州市金水区文化路1号", text(confirm, R.id.tvAddressDetail));

        pay(confirm, R.id.rlAccountSumPay);
        await(confirm::isFinishing);
        assertTrue(store.isFinishing());
        assertTrue(book.isFinishing());
        assertEquals(20, points(server, 1001));
        JsonObject order = ask(server, "{\"method\":\"QueryOrderList\",\"studentId\":1001,\"orderType\":2}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals("河南省郑州市金水区文化路1号", order.get("orderAddress").getAsString());
    }

    @Test
    public void person48and51_aNewExchangePaidFromTheBalanceOpensMyQuestionBanks() {
        logIn(1001, "张同学", "13800000001");
        ask(server, "{\"method\":\"UseDiscount\",\"studentId\":1001,\"code\":\"CARD050\"}");
        ExchangeProductActivity store = openStore();
        tapProduct(store, 1, 1);
        ExchangeExamDetailActivity bank = next(store, ExchangeExamDetailActivity.class);
        await(() -> "西药二真题题库".equals(text(bank, R.id.tv_name)));
        tap(bank, R.id.tv_buy);
        ExchangeConfirmOrderActivity confirm = next(bank, ExchangeConfirmOrderActivity.class);
        pay(confirm, R.id.rlAccountSumPay);
        awaitStarted(confirm, MyVipExamActivity.class);
        assertTrue(confirm.isFinishing());
        assertTrue(bank.isFinishing());
        assertTrue(store.isFinishing());
        assertEquals(110, points(server, 1001));
        assertEquals("49", ask(server, "{\"method\":\"CardFee\",\"studentId\":1001}").get("data").getAsString());
    }

    @Test
    public void person48and51to53_anUnpaidExchangeIsPaidFromTheRecordsWithTheBalance() {
        logIn(1001, "张同学", "13800000001");
        ExchangeProductActivity store = openStore();
        assertEquals("120", text(store, R.id.tvScore));
        tapProduct(store, 1);
        ExchangeExamDetailActivity bank = next(store, ExchangeExamDetailActivity.class);
        await(() -> "西药一章节题库".equals(text(bank, R.id.tv_name)));
        assertEquals("执业西药师   共12套题   ", text(bank, R.id.tv_desc));
        tap(bank, R.id.tv_buy);
        ExchangeConfirmOrderActivity confirm = next(bank, ExchangeConfirmOrderActivity.class);
        assertEquals(View.GONE, confirm.llAddress.getVisibility());
        assertEquals("￥9.9", text(confirm, R.id.tv_content_total));
        assertEquals("9.9", text(confirm, R.id.tv_bottom_total));

        // nothing chosen, then the balance (0) is refused: the order is made and stays unpaid
        tapButton(confirm, R.id.tv_submit);
        UserTap.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvConfirm);
        assertEquals("请选择支付方式", toast());
        ShadowDialog.getLatestDialog().dismiss();
        pay(confirm, R.id.rlAccountSumPay);
        awaitToast("账户余额不足");
        // WeChat is not on the phone and Alipay answers unpaid
        pay(confirm, R.id.rlWePay);
        awaitToast("支付订单错误，请稍后重试");
        pay(confirm, R.id.rlAliPay);
        awaitToast("支付失败，请您稍后再试。");
        // WeChat's result screen passes its answers on: cancelled, failed
        WXPayEntryActivity weChat = Robolectric.setupActivity(WXPayEntryActivity.class);
        PayResp answer = new PayResp();
        answer.errCode = -2;
        weChat.onResp(answer);
        assertEquals("支付失败，支付取消。", toast());
        answer.errCode = -1;
        weChat.onResp(answer);
        assertEquals("支付失败，请您稍后再试。", toast());
        assertEquals(120, points(server, 1001));

        // the records show it unexchanged; after a recharge it is paid from there
        tap(store, R.id.tvExchangeRecord);
        MyExchangeOrderActivity records = next(store, MyExchangeOrderActivity.class);
        assertEquals("兑换记录", text(records, R.id.tv_title));
        View root = records.getWindow().getDecorView();
        await(() -> rows(root, R.id.rvContent) == 1);
        assertEquals("未兑换", PersonTestViews.text(row(root, R.id.rvContent, 0), R.id.tvPayStatus));
        assertEquals(200, ask(server, "{\"method\":\"UseDiscount\",\"studentId\":1001,\"code\":\"CARD100\"}").get("statusCode").getAsInt());
        UserTap.tapRow(root.findViewById(R.id.rvContent), 0, R.id.tvPay);
        ExchangeConfirmOrderActivity again = next(records, ExchangeConfirmOrderActivity.class);
        assertEquals("￥9.9", text(again, R.id.tv_content_total));
        pay(again, R.id.rlAccountSumPay);
        await(again::isFinishing);
        await(() -> "兑换成功".equals(PersonTestViews.text(row(root, R.id.rvContent, 0), R.id.tvPayStatus)));
        assertEquals(1, rows(root, R.id.rvContent));
        assertEquals(70, points(server, 1001));
        assertEquals("90.1", ask(server, "{\"method\":\"CardFee\",\"studentId\":1001}").get("data").getAsString());

        // the exchanged bank is evaluated from the records
        assertEquals("去评价", PersonTestViews.text(row(root, R.id.rvContent, 0), R.id.tvEvaluate));
        UserTap.tapRow(root.findViewById(R.id.rvContent), 0, R.id.tvEvaluate);
        Intent evaluate = awaitStarted(records, EvaluateOderActivity.class);
        shadowOf(records).receiveResult(evaluate, EvaluateOderActivity.RESULT_EVALUATED, null);
        assertEquals("已评价", PersonTestViews.text(row(root, R.id.rvContent, 0), R.id.tvEvaluate));
    }

    @Test
    public void person49and50and52_aVideoClassNeedsMorePointsThanHeldAndIsCancelled_andALiveClassOpensItsOrder() {
        logIn(1001, "张同学", "13800000001");
        ExchangeProductActivity store = openStore();
        tapProduct(store, 2);
        ExchangeClassDetailActivity video = next(store, ExchangeClassDetailActivity.class);
        await(() -> "药理学精讲网课".equals(text(video, R.id.tv_name)));
        // its tags, teacher and catalogue (the second tab) are the seed's
        assertEquals(2, ((ViewGroup) video.findViewById(R.id.ll_exam_point_tag)).getChildCount());
        assertEquals("王老师   ", text(video, R.id.tv_teacherName));
        BaseFragmentAdapter tabs = (BaseFragmentAdapter) ((ViewPager) video.findViewById(R.id.vp_content)).getAdapter();
        await(() -> tabs.getFragments().get(1).getView() != null && rows(tabs.getFragments().get(1).getView(), R.id.rvContent) > 0);
        assertEquals("药理学精讲", PersonTestViews.text(row(tabs.getFragments().get(1).getView(), R.id.rvContent, 0), R.id.tvName));
        tap(video, R.id.tv_buy);
        ExchangeConfirmOrderActivity confirm = next(video, ExchangeConfirmOrderActivity.class);
        assertEquals(1, confirm.orderEntity.type);
        assertEquals(200, confirm.orderEntity.product.score);
        // money enough after a recharge, but 200 points are more than the 120 held
        ask(server, "{\"method\":\"UseDiscount\",\"studentId\":1001,\"code\":\"CARD100\"}");
        pay(confirm, R.id.rlAccountSumPay);
        awaitToast("积分不足");
        assertEquals(120, points(server, 1001));
        assertEquals("100", ask(server, "{\"method\":\"CardFee\",\"studentId\":1001}").get("data").getAsString());

        // the unpaid order is cancelled from the records
        tap(store, R.id.tvExchangeRecord);
        MyExchangeOrderActivity records = next(store, MyExchangeOrderActivity.class);
        View root = records.getWindow().getDecorView();
        await(() -> rows(root, R.id.rvContent) == 1);
        UserTap.tapRow(root.findViewById(R.id.rvContent), 0, R.id.tvCancel);
        await(() -> rows(root, R.id.rvContent) == 0);
        assertEquals(0, ask(server, "{\"method\":\"QueryOrderList\",\"studentId\":1001,\"orderType\":2}").getAsJsonArray("data").size());

        tapProduct(store, 3);
        ExchangeLiveDetailActivity live = next(store, ExchangeLiveDetailActivity.class);
        await(() -> "冲刺直播班".equals(text(live, R.id.tv_name)));
        // the lessons of its live units: two of four played (a replay, a recording), the next one's start
        assertEquals("4节课 已播2节课", text(live, R.id.tv_video_num));
        assertEquals("2027-01-10 19:30", text(live, R.id.tv_time));
        tap(live, R.id.tv_buy);
        ExchangeConfirmOrderActivity liveOrder = next(live, ExchangeConfirmOrderActivity.class);
        assertEquals(2, liveOrder.orderEntity.type);
        assertEquals("￥29.9", text(liveOrder, R.id.tv_content_total));
    }

    @Test
    public void person54_pointsHistoryAndRules() {
        logIn(1001, "张同学", "13800000001");
        ExchangeProductActivity store = openStore();
        tap(store, R.id.llScoreRecord);
        ScoreDetailActivity history = next(store, ScoreDetailActivity.class);
        View root = history.getWindow().getDecorView();
        await(() -> rows(root, R.id.rvContent) == 2);
        assertEquals("120", PersonTestViews.text(row(root, R.id.rvContent, 0), R.id.tvMyScore));
        View first = row(root, R.id.rvContent, 1);
        assertEquals("注册奖励", PersonTestViews.text(first, R.id.tvDesc));
        assertEquals("+120", PersonTestViews.text(first, R.id.tvScore));
        tapButton(history, R.id.tvScoreRule);
        Intent rules = awaitStarted(history, HtmlActivity.class);
        assertEquals("积分规则", rules.getStringExtra("TRANSMIT_STRING"));
    }
}
