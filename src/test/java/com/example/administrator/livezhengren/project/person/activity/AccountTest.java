package com.example.administrator.livezhengren.project.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Balance and card codes, recharge records, coupons, evaluating an order, settings, feedback, help, about us. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTest extends PersonTestSupport {

    private static int rows(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvContent);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void person15and16_redeemACardCodeAndSeeItInTheRecords() {
        logIn(1001, "张同学", "13800000001");
        MyAccountActivity account = Robolectric.setupActivity(MyAccountActivity.class);
        await(() -> "0".equals(text(account, R.id.tv_remainingSum)));
        tap(account, R.id.tv_recharge);
        assertEquals("请输入兑换码", toast());
        type(account, R.id.et_cardNum, "NOSUCH");
        tap(account, R.id.tv_recharge);
        awaitToast("兑换码不存在");
        type(account, R.id.et_cardNum, "CARD100");
        tap(account, R.id.tv_recharge);
        awaitToast("兑换成功");
        assertEquals("100", text(account, R.id.tv_remainingSum));
        assertEquals("", text(account, R.id.et_cardNum));
        type(account, R.id.et_cardNum, "CARD100");
        tap(account, R.id.tv_recharge);
        awaitToast("兑换码已使用");

        tap(account, R.id.tv_recharge_record);
        RechargeRecordActivity records = open(RechargeRecordActivity.class, awaitStarted(account, RechargeRecordActivity.class));
        await(() -> rows(records) >= 2);
        View fee = UserTap.row(records.findViewById(R.id.rvContent), 0, R.id.tvFee);
        assertTrue(UserTap.shown(fee) != null);
        assertEquals("+100.0元", ((TextView) fee).getText().toString());
    }

    @Test
    public void person17_couponsOpenWithTheirRows() {
        MyCouponActivity coupons = Robolectric.setupActivity(MyCouponActivity.class);
        assertEquals(13, rows(coupons));
    }

    @Test
    public void person21_evaluateAPaidOrder() {
        logIn(1001, "张同学", "13800000001");
        Intent intent = new Intent(app, EvaluateOderActivity.class).putExtra("TRANSMIT_ID", 4001);
        EvaluateOderActivity evaluate = open(EvaluateOderActivity.class, intent);
        tap(evaluate, R.id.tvConfirm);
        assertEquals("评价内容不能为空", toast());
        ((RatingBar) evaluate.findViewById(R.id.ratingBar)).setRating(4);
        type(evaluate, R.id.etContent, "讲得很好");
        tap(evaluate, R.id.tvConfirm);
        awaitToast("评价成功");
        assertEquals(EvaluateOderActivity.RESULT_EVALUATED, shadowOf(evaluate).getResultCode());
    }

    @Test
    public void person22and23and27_settingsSwitchesCacheAndLogout() {
        logIn(1001, "张同学", "13800000001");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        // the version line shows the manifest's version
        assertEquals("3.1.1", text(setting, R.id.tvCurrentVersion));
        assertTrue(UserTap.shown(setting.findViewById(R.id.tvCurrentVersion)) != null);
        boolean before = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_AUTO_PLAY_NEXT", false);
        tap(setting, R.id.switchAutoPlayNext);
        assertEquals(!before, MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_AUTO_PLAY_NEXT", false));

        tap(setting, R.id.rlClearCache);
        assertTrue(toast().startsWith("清除了") || "您的手机缓存很干净，请勿重复清理。".equals(toast()));
        tap(setting, R.id.rlClearCache);
        assertEquals("您的手机缓存很干净，请勿重复清理。", toast());

        assertEquals(View.VISIBLE, setting.findViewById(R.id.tvLogout).getVisibility());
        tap(setting, R.id.tvLogout);
        UserTap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertFalse(UserLoginChecker.isLoggedIn());
        assertEquals("退出登录成功", toast());
        // the button no longer shows
        assertFalse(setting.findViewById(R.id.tvLogout).isShown());
    }

    @Test
    public void person28_sendFeedback() {
        logIn(1001, "张同学", "13800000001");
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        tap(feedback, R.id.tvSubmit);
        assertEquals("反馈内容不能为空", toast());
        type(feedback, R.id.etContent, "希望增加夜间模式");
        tap(feedback, R.id.tvSubmit);
        awaitToast("反馈成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void person29and30_helpCenterDropsEmptyGroupsAndAboutUsShowsTheServerValues() {
        HelpCenterActivity help = Robolectric.setupActivity(HelpCenterActivity.class);
        // two groups with three articles, plus the header view; the empty group is dropped
        await(() -> rows(help) == 6);
        // an article opens its page
        UserTap.tapRow(help.findViewById(R.id.rvContent), 2, 0);
        Intent article = awaitStarted(help, HtmlActivity.class);
        assertEquals("https://m.share.example/help/1.html", article.getStringExtra("TRANSMIT_URL"));

        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        await(() -> text(about, R.id.tv_phone).contains("400-555-0100"));
        assertEquals("咨询邮箱：service@medapp.example", text(about, R.id.tv_email));
        assertEquals("400-555-0100", MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_ABOUTUS_PHONE"));
        tap(about, R.id.iv_back);
        assertTrue(about.isFinishing());
    }
}
