package com.example.administrator.livezhengren.project.exam.activity;

import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.awaitStarted;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.click;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.openSection;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.page;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.tapOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.exam.ExamData;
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

import apiserver.ApiServer;

/**
 * The list screens around the exam, against the API stand-in: online mock exams (EXAM-7), collecting a
 * question (EXAM-21), the wrong-question review (EXAM-25), high points (EXAM-26) and the entrance test
 * (EXAM-30).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamListsTest {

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
    public void loggedIn() {
        InitHelper.init(RuntimeEnvironment.getApplication(), "test", false);
        HttpInitializer.initHttp(RuntimeEnvironment.getApplication());
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1001);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USER_OVERBUY_COURSETYPES", "11$");
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISSHOWED_EXAMGUIDE", true);
    }

    /** Runs the main looper until the list has rows from the stand-in's reply. */
    static RecyclerView awaitRows(Activity screen, int atLeast) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rvContent);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < atLeast); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(list.getAdapter().getItemCount() >= atLeast);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void exam7_onlineExamCategoriesOpenTheirCatalog() throws Exception {
        Activity online = Robolectric.buildActivity(OnlineExamActivity.class).setup().get();
        RecyclerView categories = awaitRows(online, 2);
        click(categories.getChildAt(0));
        Intent catalog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamCatalogActivity.class.getName(), catalog.getComponent().getClassName());
        assertEquals(1, catalog.getIntExtra("TRANSMIT_ID", 0));
        assertEquals("全真模拟", catalog.getStringExtra("TRANSMIT_STRING"));
        ExamNoteReportOfflineTest.openDatabase();
        Activity chapters = Robolectric.buildActivity(ExamCatalogActivity.class, catalog).setup().get();
        awaitRows(chapters, 1);
    }

    @Test
    public void exam21_25_collectAndReviewWrongQuestions() throws Exception {
        DoExamActivity activity = openSection(R.id.tv_do_exercies);
        click(activity.findViewById(R.id.ll_collect));
        for (int i = 0; i < 100 && !"已收藏".contentEquals(((TextView) activity.findViewById(R.id.tv_collect)).getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("已收藏", ((TextView) activity.findViewById(R.id.tv_collect)).getText().toString());
        assertTrue(ExamData.questions.get(0).collected);

        // a wrong answer lands in the wrong-question review of its chapter
        tapOption(page(activity, 9001), 2);
        Thread.sleep(300);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollNoteErrorActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", 7);
        Activity errors = Robolectric.buildActivity(CollNoteErrorActivity.class, intent).setup().get();
        awaitRows(errors, 1);
        assertEquals("错题", ((TextView) errors.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void exam26_highPointsListTheCourseChapters() throws Exception {
        Activity points = Robolectric.buildActivity(HighPointActivity.class).setup().get();
        RecyclerView list = awaitRows(points, 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void exam30_entranceTestStartsTheTimedPaper() throws Exception {
        Activity entrance = Robolectric.buildActivity(StartStudyExamActivity.class).setup().get();
        TextView confirm = entrance.findViewById(R.id.tvConfirm);
        TextView name = entrance.findViewById(R.id.tvName);
        // the layout already says 开始测试: the reply is in once the paper's name shows
        for (int i = 0; i < 100 && name.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("执业西药师入学测试", name.getText().toString());
        assertEquals("开始测试", confirm.getText().toString());
        click(confirm);
        Intent exam = awaitStarted();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(9, exam.getIntExtra("TRANSMIT_FROMWHERE", 0));
        assertEquals(2, ExamData.questions.size());
    }

    @Test
    public void exam5_hardAndEasyErrorsListTheirChapters() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", 1);
        Activity chapters = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        awaitRows(chapters, 1);
        assertEquals("疑难易错", ((TextView) chapters.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void exam8_downloadStoresTheSectionForOfflineUse() throws Exception {
        cn.zalnoza.dao.DaoSession session = ExamNoteReportOfflineTest.openDatabase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamCatalogActivity.class);
        intent.putExtra("TRANSMIT_ID", 1);
        intent.putExtra("TRANSMIT_STRING", "全真模拟");
        Activity catalog = Robolectric.buildActivity(ExamCatalogActivity.class, intent).setup().get();
        RecyclerView list = awaitRows(catalog, 1);
        click(catalog.findViewById(R.id.tv_download));
        assertEquals("取消", ((TextView) catalog.findViewById(R.id.tv_download)).getText().toString());
        click(UserTap.row(list, 0, 0));
        click(UserTap.row(list, 1, R.id.ivDownload));
        for (int i = 0; i < 100 && session.getDownExamDao().loadAll().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        cn.zalnoza.entity.DownExam stored = session.getDownExamDao().loadAll().get(0);
        assertEquals("506", stored.getUnitId());
        assertEquals("60", stored.getMockTypeId());
        assertEquals(10, (int) stored.getTime());
        assertTrue(stored.getMockName().contains("\"examList\""));
    }

    @Test
    public void exam18_answerSheetJumpsToTheTappedQuestion() throws Exception {
        DoExamActivity activity = openSection(R.id.tv_do_exercies);
        click(activity.findViewById(R.id.ll_answersheet));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerSheetActivity.class.getName(), intent.getComponent().getClassName());
        Activity sheet = Robolectric.buildActivity(AnswerSheetActivity.class, intent).setup().get();
        RecyclerView numbers = awaitRows(sheet, 2);
        android.view.View second = null;
        for (int i = 0; i < numbers.getChildCount(); i++) {
            TextView number = numbers.getChildAt(i).findViewById(R.id.tvOption);
            if (number != null && "2".contentEquals(number.getText())) {
                second = numbers.getChildAt(i);
            }
        }
        click(second);
        assertEquals(1, activity.vpContent.getCurrentItem());
        assertTrue(sheet.isFinishing());
    }
}
