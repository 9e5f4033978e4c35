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
import com.example.administrator.livezhengren.project.exam.ExamData;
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
import java.util.List;

import apiserver.ApiServer;
import cn.zalnoza.dao.DaoMaster;
import cn.zalnoza.dao.DaoSession;
import cn.zalnoza.entity.DownExam;
import cn.zalnoza.entity.OutLineNote;

/**
 * A note on a question (EXAM-22) and an error report (EXAM-23) with their length checks, sent to the API
 * stand-in; offline exams from a downloaded section with exam-room notes (EXAM-9).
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

    @Test
    public void exam9_offlineExamOpensADownloadedSectionAndKeepsExamRoomNotes() throws Exception {
        DaoSession session = openDatabase();
        String sectionJson = "{\"statusCode\":200,\"data\":{\"sectionId\":501,\"sectionName\":\"第一节 药物作用\",\"sectionExamTime\":30,"
                + "\"examList\":[{\"examId\":9001,\"examType\":1,\"isSingle\":1,\"examTitle\":\"药物的治疗作用是指\","
                + "\"optionList\":[{\"id\":1,\"optionIsRight\":1,\"optionName\":\"符合用药目的的作用\"},{\"id\":2,\"optionIsRight\":0,\"optionName\":\"副作用\"}]}]}}";
        session.getDownExamDao().insert(new DownExam("", "", "", "", "", "50", "第一章 药理学总论", sectionJson, 0, "501", "第一节 药物作用", 0, 30));

        OutLineExamActivity screen = Robolectric.buildActivity(OutLineExamActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvContent);
        assertEquals(1, list.getAdapter().getItemCount());
        DownExam row = session.getDownExamDao().loadAll().get(0);

        // exam-room notes: over 200 characters are refused, a note is stored, an empty one removes it
        assertTrue(!screen.saveNote(row, repeat('记', 201)));
        assertEquals("最多输入200个字符", toast());
        assertTrue(screen.saveNote(row, "带好准考证"));
        List<OutLineNote> notes = session.getOutLineNoteDao().loadAll();
        assertEquals(1, notes.size());
        assertEquals("501", notes.get(0).getUnitId());
        assertEquals("带好准考证", notes.get(0).getNoteContent());

        // opening the row parses the stored reply into a timed exam of its minutes
        screen.openExam(row);
        Intent exam = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(2, exam.getIntExtra("TRANSMIT_FROMWHERE", 0));
        assertEquals(30, ((DoExamActivity.ExamTransmitEntity) exam.getSerializableExtra("TRANSMIT_ENTITY")).durationMinutes);
        assertEquals(1, ExamData.questions.size());

        screen.deleteDownExam(row);
        assertEquals(0, session.getDownExamDao().loadAll().size());
        assertEquals(0, session.getOutLineNoteDao().loadAll().size());
    }
}
