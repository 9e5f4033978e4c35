package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * video-3, video-5 (trial play from the detail's catalogue), video-6, video-8 and video-9 on a course's detail page: claiming a coupon, the reviews tab,
 * the customer-service button and sharing the course.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailExtrasTest extends VideoTestSupport {

    @Test
    public void video3_claimACouponOfTheCourse() throws Exception {
        logIn(1002);
        ClassDetailActivity activity = openDetail(101);
        assertEquals("￥100", text(activity, R.id.tv_least_coupon));
        tap(activity, R.id.tv_getCoupon);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvContent);
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView rule = CourseCenterTest.row(rows, 1).findViewById(R.id.tvUserule);
        assertEquals("订单金额满1000.0元可用", rule.getText().toString());
        Rows.tap(rows, 1, R.id.tvGetCoupon);
        awaitToast("领取成功");
        assertEquals(802, ask("{\"method\":\"QueryStudentDiscount\",\"studentId\":1002,\"productId\":101}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("discountId").getAsInt());

        // claimed, the sheet closed: opened again, the same coupon is refused
        tap(activity, R.id.tv_getCoupon);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Rows.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rvContent), 1, R.id.tvGetCoupon);
        awaitToast("您已领取过该优惠券");
    }

    /** Taps the catalogue row whose name is the text. */
    private static void tapRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(Rows.text(list, i, R.id.tvName))) {
                Rows.tap(list, i, 0);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void video5_trialPlayFromTheDetailCatalogue() {
        ClassDetailActivity activity = openDetail(101);
        Fragment catalog = ((BaseFragmentAdapter) activity.vpContent.getAdapter()).getItem(1);
        tapTab(activity.findViewById(R.id.tabLayout), "试听目录");
        await(() -> catalog.getView() != null && CourseCenterTest.listOf(catalog).getAdapter() != null
                && CourseCenterTest.listOf(catalog).getAdapter().getItemCount() > 0);
        RecyclerView list = CourseCenterTest.listOf(catalog);
        tapRow(list, "药学专业知识一");
        tapRow(list, "第一章 药物与药学专业知识");
        tapRow(list, "第二节 药物剂型");
        assertEquals("您还未购买该课程,请先购买", toast());
        assertEquals(null, nextStarted());

        tapRow(list, "第一节 药物的名称");
        Intent player = nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void video6_reviewsTab() {
        ClassDetailActivity activity = openDetail(101);
        Fragment reviews = ((BaseFragmentAdapter) activity.vpContent.getAdapter()).getItem(2);
        tapTab(activity.findViewById(R.id.tabLayout), "课程评价");
        await(() -> reviews.getView() != null && CourseCenterTest.listOf(reviews).getAdapter() != null
                && CourseCenterTest.listOf(reviews).getAdapter().getItemCount() == 3);
        RecyclerView list = CourseCenterTest.listOf(reviews);
        TextView grade = CourseCenterTest.row(list, 0).findViewById(R.id.tvGrade);
        assertEquals("好评度：100%", grade.getText().toString());
        assertEquals("2条评论", ((TextView) CourseCenterTest.row(list, 0).findViewById(R.id.tvBuyNum)).getText().toString());
        assertEquals("讲得很细，章节清楚", ((TextView) CourseCenterTest.row(list, 1).findViewById(R.id.tvContent)).getText().toString());
        assertEquals("感谢支持！", ((TextView) CourseCenterTest.row(list, 1).findViewById(R.id.tvReply)).getText().toString());
    }

    @Test
    public void video8_customerService() {
        ClassDetailActivity activity = openDetail(101);
        tap(activity, R.id.tv_onlineService);
        // no 7moor chat server here: its stand-in tells so
        awaitToast("在线客服暂时无法连接，请稍后再试");
    }

    @Test
    public void video9_shareTheCourse() throws Exception {
        logIn(1001);
        ClassDetailActivity activity = openDetail(101);
        tap(activity, R.id.iv_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        tap(sheet, R.id.llWechat);
        awaitToast("您还未安装该平台，请先安装。");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        tap(activity, R.id.iv_share);
        tap(ShadowDialog.getLatestDialog(), R.id.llWechat);
        awaitToast("分享成功");
        await(() -> ask("{\"method\":\"QueryStudentData\",\"studentId\":1001}").getAsJsonObject("data").get("studentPoints").getAsInt() == 122);
    }
}
