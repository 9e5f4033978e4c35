package com.example.administrator.livezhengren.project.exam.activity;

import static com.example.administrator.livezhengren.project.exam.activity.ExamListsTest.awaitRows;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.awaitStarted;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.click;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.page;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.settle;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.tapOption;
import static com.example.administrator.livezhengren.project.exam.activity.ExamShareAndReportTest.idleWhile;
import static com.example.administrator.livezhengren.project.exam.activity.VipExamTest.rowWithName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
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

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * The taps from the lists into the exam screen: a chapter's section to the pre-screen and the exam
 * (EXAM-4), a hard-error section straight to practice (EXAM-5), an online mock exam's section to the
 * timed paper and its stored result (EXAM-7, EXAM-19), removing a wrong question in its review (EXAM-25),
 * a high-frequency point's page (EXAM-26), the offline list's note, open and delete taps (EXAM-9) and a note
 * added from the answer panel (EXAM-22); practice's stepping, recite mode and resume (EXAM-10), and a timed
 * exam's pause screen and leave question (EXAM-17).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamPathsTest {

    private static ApiServer server;
    private static ApiServer.Method sendOnlineExamResult;
    /** The SendOnlineExamResult requests the stand-in received. */
    private static final List<JsonObject> received = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        final ApiServer.Method real = sendOnlineExamResult = ApiServer.METHODS.get("SendOnlineExamResult");
        ApiServer.METHODS.put("SendOnlineExamResult", (req, db) -> {
            synchronized (received) {
                received.add(req);
            }
            return real.handle(req, db);
        });
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.METHODS.put("SendOnlineExamResult", sendOnlineExamResult);
        server.stop();
    }

    @Before
    public void loggedInWithCourse() {
        InitHelper.init(RuntimeEnvironment.getApplication(), "test", false);
        HttpInitializer.initHttp(RuntimeEnvironment.getApplication());
        ToastUtils.init(RuntimeEnvironment.getApplication());
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1001);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USER_OVERBUY_COURSETYPES", "11$");
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISSHOWED_EXAMGUIDE", true);
        synchronized (received) {
            received.clear();
        }
    }

    /** Taps the chapter row to expand it, then the section row; the list is laid out again in between. */
    static void openSectionRow(RecyclerView list, String chapter, String section) {
        click(rowWithName(list, chapter));
        click(rowWithName(list, section));
    }

    static Activity chapterList(int fromWhere) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        return Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
    }

    @Test
    public void exam4_sectionOpensThePreScreenAndItsExam() throws Exception {
        Activity chapters = chapterList(0);
        openSectionRow(awaitRows(chapters, 1), "第一章 药理学总论", "第一节 药物作用");
        Intent preDoIntent = awaitStarted();
        assertEquals(ChapterPreDoActivity.class.getName(), preDoIntent.getComponent().getClassName());
        Activity preDo = Robolectric.buildActivity(ChapterPreDoActivity.class, preDoIntent).setup().get();
        assertTrue(ExamScreenTest.texts(preDo.findViewById(android.R.id.content)).contains("第一节 药物作用"));

        click(preDo.findViewById(R.id.tv_do_exam));
        Intent exam = awaitStarted();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(2, exam.getIntExtra("TRANSMIT_FROMWHERE", 0));
        DoExamActivity.ExamTransmitEntity entity = (DoExamActivity.ExamTransmitEntity) exam.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(501, entity.id);
        assertEquals(0, entity.durationMinutes);
        assertEquals(2, ExamData.questions.size());
    }

    @Test
    public void exam5_hardErrorSectionStartsPracticeDirectly() throws Exception {
        Activity chapters = chapterList(1);
        openSectionRow(awaitRows(chapters, 1), "第二章 临床用药", "第一节 共用题干与填空");
        Intent exam = awaitStarted();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(1, exam.getIntExtra("TRANSMIT_FROMWHERE", 0));
        assertEquals(503, ((DoExamActivity.ExamTransmitEntity) exam.getSerializableExtra("TRANSMIT_ENTITY")).id);
    }

    @Test
    public void exam7_19_onlineMockExamIsTimedAndItsResultIsStored() throws Exception {
        ExamNoteReportOfflineTest.openDatabase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamCatalogActivity.class);
        intent.putExtra("TRANSMIT_ID", 1);
        intent.putExtra("TRANSMIT_STRING", "全真模拟");
        Activity catalog = Robolectric.buildActivity(ExamCatalogActivity.class, intent).setup().get();
        openSectionRow(awaitRows(catalog, 1), "2027全真模拟", "模拟卷一");
        Intent exam = awaitStarted();
        assertEquals(3, exam.getIntExtra("TRANSMIT_FROMWHERE", 0));
        DoExamActivity activity = Robolectric.buildActivity(DoExamActivity.class, exam).setup().get();
        settle();
        assertEquals(10, activity.examMinutes);

        // one right single choice, the multiple choice left open
        tapOption(page(activity, 9201), 0);
        click(activity.findViewById(R.id.ll_submit));
        Dialog submit = ShadowDialog.getLatestDialog();
        assertTrue(ExamScreenTest.latestDialogTexts().contains("您还有1道小题未做"));
        click(submit.findViewById(R.id.tv_share2submit));
        Intent result = awaitStarted();
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());

        JsonObject sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            synchronized (received) {
                sent = received.isEmpty() ? null : received.get(0);
            }
            Thread.sleep(50);
        }
        assertEquals(506, sent.get("sectionId").getAsInt());
        assertEquals(1001, sent.get("studentId").getAsInt());
        assertEquals(2, sent.get("totalNum").getAsInt());
        assertEquals(1, sent.get("rightNum").getAsInt());
        // the time used, in seconds: the paper was handed in at once
        assertTrue(sent.toString(), sent.get("lengthTime").getAsInt() < 60);
    }

    @Test
    public void exam25_removingTheLastWrongQuestionEmptiesTheReview() throws Exception {
        DoExamActivity practice = ExamScreenTest.openSection(R.id.tv_do_exercies);
        tapOption(page(practice, 9001), 2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollNoteErrorActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", 7);
        Activity errors = Robolectric.buildActivity(CollNoteErrorActivity.class, intent).setup().get();
        openSectionRow(awaitRows(errors, 1), "第一章 药理学总论", "第一节 药物作用");
        Intent review = awaitStarted();
        assertEquals(7, review.getIntExtra("TRANSMIT_FROMWHERE", 0));
        assertEquals(1, ExamData.questions.size());
        final DoExamActivity activity = Robolectric.buildActivity(DoExamActivity.class, review).setup().get();
        settle();
        click(activity.findViewById(R.id.llRemove));
        assertTrue(ExamScreenTest.latestDialogTexts().contains("您确定移除该题？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        idleWhile(() -> !activity.isFinishing());
        assertTrue(activity.isFinishing());

        // the server no longer lists it: the error chapters are empty
        Activity again = Robolectric.buildActivity(CollNoteErrorActivity.class, intent).setup().get();
        settle();
        RecyclerView list = again.findViewById(R.id.rvContent);
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }

    @Test
    public void exam26_highPointOpensItsPage() throws Exception {
        Activity points = Robolectric.buildActivity(HighPointActivity.class).setup().get();
        click(rowWithName(awaitRows(points, 2), "第二章 临床用药"));
        Intent page = awaitStarted();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        Object entity = page.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals("https://m.share.example/point/51.html", org.robolectric.util.ReflectionHelpers.getField(entity, "url"));
    }

    static android.widget.EditText editTextIn(android.view.View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editTextIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void exam9_offlineRowsAreNotedOpenedAndDeletedByTaps() throws Exception {
        cn.zalnoza.dao.DaoSession session = ExamNoteReportOfflineTest.openDatabase();
        // a downloaded section, as EXAM-8 stores it
        session.getDownExamDao().insert(new cn.zalnoza.entity.DownExam("", "", "", "", "", "60", "2027全真模拟",
                "{\"statusCode\":200,\"data\":{\"sectionId\":506,\"sectionName\":\"模拟卷一\",\"sectionExamTime\":10,"
                        + "\"examList\":[{\"examId\":9201,\"examType\":1,\"isSingle\":1,\"examTitle\":\"题\","
                        + "\"optionList\":[{\"id\":1,\"optionIsRight\":1,\"optionName\":\"对\"},{\"id\":2,\"optionIsRight\":0,\"optionName\":\"错\"}]}]}}",
                0, "506", "模拟卷一", 0, 10));
        Activity offline = Robolectric.buildActivity(OutLineExamActivity.class).setup().get();
        RecyclerView list = awaitRows(offline, 1);

        click(list.getChildAt(0).findViewById(R.id.tvEditNote));
        android.support.v7.app.AlertDialog note = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(note.getWindow().getDecorView()).setText("带好准考证");
        click(note.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        list = awaitRows(offline, 1);
        assertEquals("考场笔记：带好准考证", ((TextView) list.getChildAt(0).findViewById(R.id.tvNote)).getText().toString());
        assertEquals("506", session.getOutLineNoteDao().loadAll().get(0).getUnitId());

        click(list.getChildAt(0).findViewById(R.id.llContent));
        Intent exam = awaitStarted();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(2, exam.getIntExtra("TRANSMIT_FROMWHERE", 0));
        assertEquals(10, ((DoExamActivity.ExamTransmitEntity) exam.getSerializableExtra("TRANSMIT_ENTITY")).durationMinutes);
        assertEquals(1, ExamData.questions.size());

        click(list.getChildAt(0).findViewById(R.id.tvDelete));
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, session.getDownExamDao().loadAll().size());
        assertEquals(0, session.getOutLineNoteDao().loadAll().size());
    }

    @Test
    public void exam22_noteAddedFromTheAnswerPanelShowsOnThePage() throws Exception {
        DoExamActivity practice = ExamScreenTest.openSection(R.id.tv_do_exercies);
        com.example.administrator.livezhengren.project.exam.fragment.OptionExamFragment single = page(practice, 9001);
        tapOption(single, 0);
        TextView note = single.getView().findViewById(R.id.tvNote);
        assertEquals("没有笔记，快来添加笔记吧~~", note.getText().toString());

        click(single.getView().findViewById(R.id.tvAddNote));
        Intent add = awaitStarted();
        assertEquals(AddNotActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(9001, add.getIntExtra("TRANSMIT_ID", 0));
        Activity screen = Robolectric.buildActivity(AddNotActivity.class, add).setup().get();
        ((android.widget.EditText) screen.findViewById(R.id.etContent)).setText("治疗作用与副作用对照记");
        click(screen.findViewById(R.id.tvSubmit));
        idleWhile(() -> !screen.isFinishing());
        assertEquals("治疗作用与副作用对照记", note.getText().toString());
        assertEquals("治疗作用与副作用对照记", ExamData.questions.get(0).note);
    }

    @Test
    public void exam10_practiceStepsRecitesAndResumesWhereItStopped() throws Exception {
        DoExamActivity practice = ExamScreenTest.openSection(R.id.tv_do_exercies);
        click(practice.findViewById(R.id.iv_last));
        assertEquals("没有上一道题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(practice.findViewById(R.id.iv_next));
        assertEquals(1, practice.vpContent.getCurrentItem());
        click(practice.findViewById(R.id.iv_next));
        assertEquals("没有下一道题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // recite mode shows the answer of a question not yet answered
        com.example.administrator.livezhengren.project.exam.fragment.OptionExamFragment multi = page(practice, 9002);
        android.view.View panelAnswer = multi.getView().findViewById(R.id.tvRightAnswer);
        assertTrue(panelAnswer == null || !panelAnswer.isShown());
        click(practice.findViewById(R.id.rlReciteModel));
        assertTrue(multi.getView().findViewById(R.id.tvRightAnswer).isShown());
        assertEquals("AB", ((TextView) multi.getView().findViewById(R.id.tvRightAnswer)).getText().toString());

        // leaving keeps the page; the next practice of the section opens there
        click(practice.findViewById(R.id.iv_back));
        assertTrue(practice.isFinishing());
        DoExamActivity again = ExamScreenTest.openSection(R.id.tv_do_exercies);
        assertEquals(1, again.vpContent.getCurrentItem());
    }

    @Test
    public void exam17_pauseScreenAndLeavingATimedExam() throws Exception {
        DoExamActivity exam = ExamScreenTest.openSection(R.id.tv_do_exam);
        click(exam.findViewById(R.id.iv_back));
        assertTrue(ExamScreenTest.latestDialogTexts().contains("确认退出考试？"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(!exam.isFinishing());

        click(exam.findViewById(R.id.ivPauseTestTime));
        Intent pause = awaitStarted();
        assertEquals(ExamTestPauseActivity.class.getName(), pause.getComponent().getClassName());
        Activity paused = Robolectric.buildActivity(ExamTestPauseActivity.class, pause).setup().get();
        click(paused.findViewById(R.id.tvContinueExamTest));
        assertTrue(paused.isFinishing());
        assertTrue(!exam.isFinishing());

        paused = Robolectric.buildActivity(ExamTestPauseActivity.class, pause).setup().get();
        click(paused.findViewById(R.id.tvExitExamTest));
        assertTrue(paused.isFinishing());
        assertTrue(exam.isFinishing());
    }

    /** Opens the review of the given mode at section 501 and removes its only question. */
    static void removeOnlyQuestionOfReview(int mode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollNoteErrorActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", mode);
        Activity reviews = Robolectric.buildActivity(CollNoteErrorActivity.class, intent).setup().get();
        openSectionRow(awaitRows(reviews, 1), "第一章 药理学总论", "第一节 药物作用");
        Intent review = awaitStarted();
        assertEquals(mode, review.getIntExtra("TRANSMIT_FROMWHERE", 0));
        assertEquals(1, ExamData.questions.size());
        final DoExamActivity activity = Robolectric.buildActivity(DoExamActivity.class, review).setup().get();
        settle();
        click(activity.findViewById(R.id.llRemove));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        idleWhile(() -> !activity.isFinishing());
        assertTrue(activity.isFinishing());
        Activity again = Robolectric.buildActivity(CollNoteErrorActivity.class, intent).setup().get();
        settle();
        RecyclerView list = again.findViewById(R.id.rvContent);
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }

    @Test
    public void exam25_collectedAndNotedReviewsRemoveTheirQuestion() throws Exception {
        final DoExamActivity practice = ExamScreenTest.openSection(R.id.tv_do_exercies);
        click(practice.findViewById(R.id.ll_collect));
        idleWhile(() -> !"已收藏".contentEquals(((TextView) practice.findViewById(R.id.tv_collect)).getText()));
        removeOnlyQuestionOfReview(5);

        Intent note = new Intent(RuntimeEnvironment.getApplication(), AddNotActivity.class).putExtra("TRANSMIT_ID", 9001);
        final Activity addNote = Robolectric.buildActivity(AddNotActivity.class, note).setup().get();
        ((android.widget.EditText) addNote.findViewById(R.id.etContent)).setText("看清题干");
        click(addNote.findViewById(R.id.tvSubmit));
        idleWhile(() -> !addNote.isFinishing());
        removeOnlyQuestionOfReview(6);
    }
}
