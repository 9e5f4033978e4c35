package com.example.administrator.livezhengren.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.active.activity.ExchangeProductActivity;
import com.example.administrator.livezhengren.project.exam.activity.MyVipExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.OutLineExamActivity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.activity.AboutUsActivity;
import com.example.administrator.livezhengren.project.person.activity.BindPhoneActivity;
import com.example.administrator.livezhengren.project.person.activity.FeedbackActivity;
import com.example.administrator.livezhengren.project.person.activity.HelpCenterActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.person.activity.MyAccountActivity;
import com.example.administrator.livezhengren.project.person.activity.MyInfomationActivity;
import com.example.administrator.livezhengren.project.person.activity.MyOrderActivity;
import com.example.administrator.livezhengren.project.person.activity.SettingActivity;
import com.example.administrator.livezhengren.project.video.activity.DownLoadVideoManagerActivity;
import com.example.administrator.livezhengren.project.video.activity.MyLearnCenterActivity;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** CORE-23, CORE-24 and CORE-33: the mine tab's profile header and menu, and the customer-service button. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends CoreTabsTestSupport {

    @Test
    public void core23_profileHeaderLoggedOutThenFromTheServer() {
        MineFragment mine = openTab(MineFragment.class, 4);
        assertEquals("Hi~请登录", text(mine, R.id.tvUserName));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tvLogin).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tvLastLoginDate).getVisibility());
        assertEquals("", text(mine, R.id.tvUserScore));

        logIn(1001, "张同学");
        selectTab(0);
        selectTab(4);
        assertEquals("Hi~张同学", text(mine, R.id.tvUserName));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tvLogin).getVisibility());
        await(() -> text(mine, R.id.tvUserScore).length() > 0);
        assertEquals("120", text(mine, R.id.tvUserScore));
        assertEquals("上次登录时间   2026-12-17 20:00:00", text(mine, R.id.tvLastLoginDate));
        assertEquals("已连续登录3天，继续努力！", text(mine, R.id.tvContinuousLoginDay));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tvContinuousLoginDay).getVisibility());
    }

    @Test
    public void core24_menuGatesThenOpensEachScreen() {
        MineFragment mine = openTab(MineFragment.class, 4);
        String noLogin = app.getString(R.string.msg_no_login);
        int[] gated = {R.id.ivAvatar, R.id.iv_myinfo, R.id.ll_account, R.id.ll_score, R.id.tv_live_lookrecord,
                R.id.tv_class_lookrecord, R.id.tv_download, R.id.tv_outline_exam, R.id.tv_feedback, R.id.ll_myorder,
                R.id.ll_overbuy_class, R.id.ll_overbuy_questionbank};
        for (int id : gated) {
            tap(mine, id);
            assertEquals(noLogin, toast());
            assertEquals(null, started());
        }
        assertOpens(mine, R.id.tvLogin, LoginActivity.class);
        assertOpens(mine, R.id.tvRegister, BindPhoneActivity.class);
        assertOpens(mine, R.id.tv_helpCenter, HelpCenterActivity.class);
        assertOpens(mine, R.id.tv_aboutUs, AboutUsActivity.class);
        assertOpens(mine, R.id.tv_setting, SettingActivity.class);

        logIn(1001, "张同学");
        assertOpens(mine, R.id.iv_myinfo, MyInfomationActivity.class);
        assertOpens(mine, R.id.ll_account, MyAccountActivity.class);
        assertOpens(mine, R.id.ll_score, ExchangeProductActivity.class);
        assertOpens(mine, R.id.tv_download, DownLoadVideoManagerActivity.class);
        assertOpens(mine, R.id.tv_outline_exam, OutLineExamActivity.class);
        assertOpens(mine, R.id.tv_feedback, FeedbackActivity.class);
        assertOpens(mine, R.id.ll_myorder, MyOrderActivity.class);
        assertOpens(mine, R.id.ll_overbuy_class, MyLearnCenterActivity.class);
        assertOpens(mine, R.id.ll_overbuy_questionbank, MyVipExamActivity.class);
        tap(mine, R.id.tv_live_lookrecord);
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra("TRANSMIT_FROMWHERE", 0));
        tap(mine, R.id.tv_class_lookrecord);
        Intent lessons = shadowOf(app).getNextStartedActivity();
        assertEquals(StudyRecordActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals(1, lessons.getIntExtra("TRANSMIT_FROMWHERE", 0));

        // the purchase agreement's address comes from the server
        tap(mine, R.id.tv_buy_protocol);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://m.agreement-host.example/Agreement/buy_protocol.html", agreement.getStringExtra("TRANSMIT_URL"));
        assertEquals("购课协议", agreement.getStringExtra("TRANSMIT_STRING"));

        // the app's share (CORE-8): the server's share text, then the sheet of platforms, closed again
        ShadowDialog.reset();
        tap(mine, R.id.tv_share2friend);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) != null);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.iv_close));
        assertFalse(sheet.isShowing());

        // rating in the store: back after more than 10 s earns the "app" points (120 + 5)
        tap(mine, R.id.tv_evaluate);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        mine.evaluateTime -= 11000; // the tap was 11 s ago (the wall clock is not Robolectric's)
        main.pause().resume();
        selectTab(0);
        selectTab(4);
        await(() -> text(mine, R.id.tvUserScore).equals("125"));
    }

    @Test
    public void core33_customerServiceFromEachTab() {
        openTab(MineFragment.class, 4);
        // the tabs at 0, 1, 3 and 4 of the bottom bar
        Class<?>[] tabs = {HomeFragment.class, LearnCenterFragment.class, null, QuestionBankFragment.class, MineFragment.class};
        for (int position : new int[]{0, 1, 3, 4}) {
            selectTab(position);
            tap(tab(tabs[position].asSubclass(android.support.v4.app.Fragment.class)), R.id.iv_onlineService);
            awaitToast("在线客服暂时无法连接，请稍后再试");
        }
    }
}
