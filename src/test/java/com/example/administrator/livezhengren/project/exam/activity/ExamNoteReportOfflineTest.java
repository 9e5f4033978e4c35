package com.example.administrator.livezhengren.project.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.net.HttpInitializer;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import apiserver.ApiServer;
import cn.zalnoza.dao.DaoMaster;
import cn.zalnoza.dao.DaoSession;

/**
 * A note on a question (EXAM-22) and an error report (EXAM-23) with their length checks, sent to the API
 * stand-in; the database that the offline exams (EXAM-9, ExamPathsTest) read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamNoteReportOfflineTest {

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
        ToastUtils.init(RuntimeEnvironment.getApplication());
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1001);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
    }

    static void click(View view) {
        UserTap.tap(view);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the stand-in's reply has shown the toast. */
    static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(toast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(text, toast());
    }

    /** The database "vedio_db" as the application's start-up (LiveZalnozaApplicationLike) opens and hands it out. */
    static DaoSession openDatabase() throws Exception {
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "vedio_db", null)
                .getWritableDatabase()).newSession();
        Field daoSession = LiveZalnozaApplication.class.getDeclaredField("mDaoSession");
        daoSession.setAccessible(true);
        daoSession.set(null, session);
        Field instance = LiveZalnozaApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new LiveZalnozaApplication());
        return session;
    }

    static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    @Test
    public void exam22_noteIsCheckedForEmptyAndLengthThenSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNotActivity.class);
        intent.putExtra("TRANSMIT_ID", 9001);
        AddNotActivity screen = Robolectric.buildActivity(AddNotActivity.class, intent).setup().get();
        EditText content = screen.findViewById(R.id.etContent);

        content.setText("   ");
        click(screen.findViewById(R.id.tvSubmit));
        assertEquals("请输入笔记内容", toast());

        content.setText(repeat('药', 201));
        assertEquals("201/200", ((TextView) screen.findViewById(R.id.tvTxtNum)).getText().toString());
        click(screen.findViewById(R.id.tvSubmit));
        assertEquals("最多输入200个字符", toast());

        content.setText(repeat('药', 200));
        click(screen.findViewById(R.id.tvSubmit));
        awaitToast("添加成功");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exam23_reportNeedsACategoryAndAtMost800Characters() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitExamErrorActivity.class);
        intent.putExtra("TRANSMIT_ID", 9001);
        SubmitExamErrorActivity screen = Robolectric.buildActivity(SubmitExamErrorActivity.class, intent).setup().get();
        RecyclerView categories = screen.findViewById(R.id.rvContent);
        for (int i = 0; i < 100 && (categories.getAdapter() == null || categories.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(4, categories.getAdapter().getItemCount());
        EditText content = screen.findViewById(R.id.etContent);

        click(screen.findViewById(R.id.tvSubmit));
        assertEquals("请选择错误类型", toast());

        click(categories.getChildAt(1));
        click(screen.findViewById(R.id.tvSubmit));
        assertEquals("请填写反馈内容", toast());

        content.setText(repeat('错', 801));
        click(screen.findViewById(R.id.tvSubmit));
        assertEquals("反馈内容不能多余800个字符", toast());

        content.setText("答案应为A");
        click(screen.findViewById(R.id.tvSubmit));
        awaitToast("反馈成功");
        assertTrue(screen.isFinishing());
    }
}
