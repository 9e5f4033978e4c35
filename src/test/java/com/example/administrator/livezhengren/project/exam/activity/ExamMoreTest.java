package com.example.administrator.livezhengren.project.exam.activity;

import static com.example.administrator.livezhengren.project.exam.activity.ExamListsTest.awaitRows;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.awaitStarted;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.click;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.openSection;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.page;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.tapOption;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.texts;
import static com.example.administrator.livezhengren.project.exam.activity.ExamShareAndReportTest.idleWhile;
import static com.example.administrator.livezhengren.project.exam.activity.VipExamTest.rowWithName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.exam.fragment.OptionExamFragment;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.activity.ConfirmOrderActivity;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** Asking friends for help on a question by share (EXAM-24); a VIP bank's detail, coupons and buying it (EXAM-28). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamMoreTest {

    private static ApiServer server;
    private static ApiServer.Method queryShare;
    private static ApiServer.Method queryScoreRecord;
    /** The QueryShare and QueryScoreRecord requests the stand-in received. */
    private static final List<JsonObject> received = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        queryShare = ApiServer.METHODS.get("QueryShare");
        queryScoreRecord = ApiServer.METHODS.get("QueryScoreRecord");
        for (final ApiServer.Method real : new ApiServer.Method[]{queryShare, queryScoreRecord}) {
            ApiServer.METHODS.put(real == queryShare ? "QueryShare" : "QueryScoreRecord", (req, db) -> {
                synchronized (received) {
                    received.add(req);
                }
                return real.handle(req, db);
            });
        }
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.METHODS.put("QueryShare", queryShare);
        ApiServer.METHODS.put("QueryScoreRecord", queryScoreRecord);
        server.stop();
    }

    @Before
    public void loggedInWithWeChat() {
        InitHelper.init(RuntimeEnvironment.getApplication(), "test", false);
        HttpInitializer.initHttp(RuntimeEnvironment.getApplication());
        ToastUtils.init(RuntimeEnvironment.getApplication());
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1002);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSENAME", "执业西药师");
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISSHOWED_EXAMGUIDE", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        synchronized (received) {
            received.clear();
        }
    }

    static JsonObject awaitRequest(String method) throws Exception {
        final JsonObject[] found = {null};
        idleWhile(() -> {
            synchronized (received) {
                for (JsonObject r : received) {
                    if (method.equals(r.get("method").getAsString())) {
                        found[0] = r;
                    }
                }
            }
            return found[0] == null;
        });
        if (found[0] == null) {
            throw new AssertionError("no " + method + " request");
        }
        return found[0];
    }

    @Test
    public void exam24_helpFromFriendsSharesTheQuestion() throws Exception {
        DoExamActivity activity = openSection(R.id.tv_do_exercies);
        OptionExamFragment single = page(activity, 9001);
        tapOption(single, 0);
        View help = single.getView().findViewById(R.id.viewHelp);
        assertTrue(help.isShown());
        click(help);

        JsonObject asked = awaitRequest("QueryShare");
        assertEquals(5461333, asked.get("typeId").getAsInt());
        assertEquals(9001, asked.get("id").getAsInt());
        // the share sheet opens once the reply is in (the loading dialog comes first)
        idleWhile(() -> ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) == null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.llWechat));
        idleWhile(() -> !"分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        JsonObject score = awaitRequest("QueryScoreRecord");
        assertEquals(1002, score.get("studentId").getAsInt());
        assertEquals("share", score.get("code").getAsString());
    }

    /** The bank list's row opens the detail of bank 701, which shows the loaded figures. */
    static VipExamDetailActivity openBank() throws Exception {
        Activity banks = Robolectric.buildActivity(VipExamActivity.class).setup().get();
        // the header image counts as a row
        click(rowWithName(awaitRows(banks, 2), "执业西药师VIP题库"));
        Intent opened = awaitStarted();
        assertEquals(VipExamDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(701, opened.getIntExtra("TRANSMIT_ID", 0));
        final VipExamDetailActivity detail = Robolectric.buildActivity(VipExamDetailActivity.class, opened).setup().get();
        idleWhile(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() == 0);
        return detail;
    }

    static String confirmOrderTexts(Dialog select) throws Exception {
        click(select.findViewById(R.id.tv_confirm));
        Intent order = awaitStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, order).setup().get();
        return texts(confirm.findViewById(android.R.id.content));
    }

    @Test
    public void exam28_vipBankDetailCouponsAndBuyingTheWholeBank() throws Exception {
        VipExamDetailActivity detail = openBank();
        assertEquals("执业西药师VIP题库", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("执业西药师   |共1套题   ", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("￥199.0", ((TextView) detail.findViewById(R.id.tv_detail_real_price)).getText().toString());
        assertEquals("￥99.0", ((TextView) detail.findViewById(R.id.tv_bottom_now_price)).getText().toString());
        assertEquals("￥50", ((TextView) detail.findViewById(R.id.tv_least_coupon)).getText().toString());

        // the coupons that can be claimed for this bank
        click(detail.findViewById(R.id.tv_getCoupon));
        idleWhile(() -> ShadowDialog.getLatestDialog() == null);
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView couponList = coupons.findViewById(R.id.rvContent);
        String couponTexts = texts(couponList);
        assertTrue(couponTexts, couponTexts.contains("订单金额满300.0元可用"));
        coupons.dismiss();

        // the whole bank (preselected) at its discount price
        click(detail.findViewById(R.id.tv_buy));
        Dialog select = ShadowDialog.getLatestDialog();
        assertEquals("￥99.0", ((TextView) select.findViewById(R.id.tvPrice)).getText().toString());
        String shown = confirmOrderTexts(select);
        assertTrue(shown, shown.contains("执业西药师VIP题库|￥99.0|"));
        assertTrue(shown, shown.contains("共1件商品  合计："));
    }

    @Test
    public void exam28_chaptersAreBoughtAtTheirOwnPriceAndBuyingNeedsLogin() throws Exception {
        VipExamDetailActivity detail = openBank();
        click(detail.findViewById(R.id.tv_buy));
        Dialog select = ShadowDialog.getLatestDialog();
        RecyclerView chapters = select.findViewById(R.id.rvContent);
        assertEquals(3, chapters.getAdapter().getItemCount());
        assertEquals("全套课程", ((TextView) UserTap.row(chapters, 0, 0)).getText().toString());
        click(UserTap.row(chapters, 2, 0));
        assertEquals("￥29.0", ((TextView) select.findViewById(R.id.tvPrice)).getText().toString());
        String shown = confirmOrderTexts(select);
        assertTrue(shown, shown.contains("心血管药物专项|￥29.0|"));

        // logged out: the login screen instead of the sheet
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", -1);
        click(detail.findViewById(R.id.tv_buy));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void exam30_entranceTestSubmittedBySharingStoresItsReport() throws Exception {
        Activity entrance = Robolectric.buildActivity(StartStudyExamActivity.class).setup().get();
        final TextView status = entrance.findViewById(R.id.tvReportStatus);
        idleWhile(() -> !"报告未生成".contentEquals(status.getText()));
        TextView start = entrance.findViewById(R.id.tvConfirm);
        assertEquals("开始测试", start.getText().toString());
        click(start);
        Intent paper = awaitStarted();
        assertEquals(9, paper.getIntExtra("TRANSMIT_FROMWHERE", 0));
        DoExamActivity activity = Robolectric.buildActivity(DoExamActivity.class, paper).setup().get();
        ExamScreenTest.settle();
        tapOption(page(activity, 9401), 0);
        tapOption(page(activity, 9402), 1);

        // handing in goes through a share; the report is stored once it succeeded
        click(activity.findViewById(R.id.ll_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share2submit));
        JsonObject asked = awaitRequest("QueryShare");
        assertEquals(5461332, asked.get("typeId").getAsInt());
        idleWhile(() -> ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) == null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llWechat));
        Intent result = awaitStarted();
        assertEquals(StartStudyResultExamActivity.class.getName(), result.getComponent().getClassName());

        final Activity again = Robolectric.buildActivity(StartStudyExamActivity.class).setup().get();
        final TextView report = again.findViewById(R.id.tvConfirm);
        idleWhile(() -> !"查看报告".contentEquals(report.getText()));
        click(report);
        Activity figures = Robolectric.buildActivity(StartStudyResultExamActivity.class, awaitStarted()).setup().get();
        assertEquals("50", ((TextView) figures.findViewById(R.id.tvScore)).getText().toString());
        assertEquals("2", ((TextView) figures.findViewById(R.id.tvTotalNum)).getText().toString());
        assertEquals("50", ((TextView) figures.findViewById(R.id.tvRightRate)).getText().toString());
    }
}
