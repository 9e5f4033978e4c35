package com.example.administrator.livezhengren.project.exam.activity;

import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.awaitStarted;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.click;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.openSection;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.page;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.tapOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.request.RequestSubmitStartStudyResultEntity;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.parser.ExamListConverter;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.google.gson.Gson;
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

import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * Sharing that unlocks and submits, with WeChat present (the Umeng stand-in reports success only for an
 * installed platform): the chapter list's share lock (EXAM-6), the daily test's share-to-submit and
 * sign-in (EXAM-31); and the entrance test's report figures (EXAM-30).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamShareAndReportTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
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
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISSHOWED_EXAMGUIDE", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    static void idleWhile(java.util.concurrent.Callable<Boolean> waiting) throws Exception {
        for (int i = 0; i < 100 && waiting.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void exam6_sharingRemovesTheChapterLock() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", 0);
        final Activity chapters = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        idleWhile(() -> chapters.findViewById(R.id.ivWechat) == null);
        click(chapters.findViewById(R.id.ivWechat));
        idleWhile(() -> chapters.findViewById(R.id.ivWechat) != null);
        assertNull(chapters.findViewById(R.id.ivWechat));
        assertEquals("分享成功", MingToolSPHelper.getInstance("SP_NAME_APP").getString("chapter11"));
    }

    @Test
    public void exam31_dailyTestIsSubmittedBySharingAndSignsIn() throws Exception {
        String json = "[{\"examId\":9003,\"examType\":1,\"isSingle\":1,\"examTitle\":\"药物的半衰期是指\","
                + "\"optionList\":[{\"optionIsRight\":0,\"optionName\":\"吸收一半\"},{\"optionIsRight\":1,\"optionName\":\"浓度下降一半\"}]}]";
        ArrayList<ExamQuestion> questions = ExamListConverter.convertExamList(java.util.Arrays.asList(
                new Gson().fromJson(json, ResponseExamEntity.DataBean.ExamListBean[].class)));
        ExamData.questions = questions;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoExamActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", 8);
        intent.putExtra("TRANSMIT_ENTITY", new DoExamActivity.ExamTransmitEntity(0, "每日一测", 0));
        intent.putExtra("TRANSMIT_BOOLEAN", false);
        final DoExamActivity activity = Robolectric.buildActivity(DoExamActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tapOption(page(activity, 9003), 1);

        click(activity.findViewById(R.id.ll_submit));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_share2submit));
        // the share sheet opens once QueryShare has answered
        idleWhile(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) == null);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.llWechat));
        Intent result = awaitStarted();
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
        ExamResultActivity.ExamResultEntity entity = (ExamResultActivity.ExamResultEntity) result.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(100, entity.getScore());
        assertTrue(activity.submitted);
        idleWhile(() -> !"签到成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("签到成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exam17_closingTheShareSheetAndThenTheSubmitDialogKeepsTheClockRunning() throws Exception {
        DoExamActivity activity = openSection(R.id.tv_do_exam);
        click(activity.findViewById(R.id.ll_submit));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_share2submit));
        idleWhile(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) == null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.countdownRunning);
        click(activity.findViewById(R.id.ll_submit));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.countdownRunning);
    }

    @Test
    public void exam30_entranceReportShowsTheStoredFigures() throws Exception {
        final boolean[] stored = {false};
        HttpRequester.postJson(new RequestSubmitStartStudyResultEntity(1002, 508, 95, 2, 1, 50), "t",
                new com.example.administrator.livezhengren.net.ResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        stored[0] = true;
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
        idleWhile(() -> !stored[0]);
        final Activity entrance = Robolectric.buildActivity(StartStudyExamActivity.class).setup().get();
        final TextView confirm = entrance.findViewById(R.id.tvConfirm);
        idleWhile(() -> !"查看报告".contentEquals(confirm.getText()));
        assertEquals("报告已生成", ((TextView) entrance.findViewById(R.id.tvReportStatus)).getText().toString());
        click(confirm);
        Intent report = awaitStarted();
        assertEquals(StartStudyResultExamActivity.class.getName(), report.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(StartStudyResultExamActivity.class, report).setup().get();
        assertEquals("50", ((TextView) screen.findViewById(R.id.tvScore)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tvTotalNum)).getText().toString());
        assertEquals("01:35", ((TextView) screen.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("50", ((TextView) screen.findViewById(R.id.tvRightRate)).getText().toString());
    }
}
