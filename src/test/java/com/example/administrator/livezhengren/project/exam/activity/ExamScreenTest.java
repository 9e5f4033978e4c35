package com.example.administrator.livezhengren.project.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamErrorAnalysisEntity;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.fragment.OptionExamFragment;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.greenrobot.eventbus.EventBus;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * The common exam screen as the app joins it: a section is loaded from the API stand-in through the
 * chapter screens (EXAM-4), answered on its option pages (EXAM-10, EXAM-11), timed, submitted and scored
 * (EXAM-17, EXAM-19) and reviewed (EXAM-20).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamScreenTest {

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
    public void loggedInWithCourse() {
        // what the application's start-up does for these screens
        InitHelper.init(RuntimeEnvironment.getApplication(), "test", false);
        HttpInitializer.initHttp(RuntimeEnvironment.getApplication());
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1001);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USER_OVERBUY_COURSETYPES", "11$");
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISSHOWED_EXAMGUIDE", true);
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
    }

    /** Runs the main looper until a reply from the stand-in has started the next screen. */
    static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextStarted();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }

    /** A tap; then the main looper runs, which also re-enables ButterKnife's debounced clicks. */
    static void click(View view) {
        UserTap.tap(view);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** ChapterPreDoActivity for section 501 (a single and a multiple choice question); tapping do gives DoExamActivity. */
    static DoExamActivity openSection(int buttonId) throws Exception {
        return openSection(501, buttonId);
    }

    static DoExamActivity openSection(int sectionId, int buttonId) throws Exception {
        ChapterActivity.SectionItem item = new ChapterActivity.SectionItem();
        item.sectionId = sectionId;
        item.sectionName = "第" + sectionId + "节";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterPreDoActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", item);
        Activity preDo = Robolectric.buildActivity(ChapterPreDoActivity.class, intent).setup().get();
        click(preDo.findViewById(buttonId));
        Intent exam = awaitStarted();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        DoExamActivity activity = Robolectric.buildActivity(DoExamActivity.class, exam).setup().get();
        settle();
        return activity;
    }

    static OptionExamFragment page(DoExamActivity activity, int questionId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OptionExamFragment && f.getView() != null
                    && ((ExamQuestion) f.getArguments().getSerializable("TRANSMIT_ENTITY")).questionId == questionId) {
                return (OptionExamFragment) f;
            }
        }
        throw new AssertionError("no page for " + questionId);
    }

    /** Taps the option's text, as a user does; the row takes the tap. */
    static void tapOption(OptionExamFragment page, int index) {
        LinearLayout options = page.getView().findViewById(R.id.llOptionContainer);
        click(options.getChildAt(index).findViewById(R.id.tvOptionContent));
    }

    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static String latestDialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void exam4_chapterListComesFromTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", 0);
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        settle();
        android.support.v7.widget.RecyclerView list = chapters.findViewById(R.id.rvContent);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        assertEquals("章节练习", ((TextView) chapters.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void exam10_11_practiceGradesEachOptionQuestionAtOnce() throws Exception {
        DoExamActivity activity = openSection(R.id.tv_do_exercies);
        assertEquals(1, activity.fromWhere);
        ArrayList<ExamQuestion> questions = ExamData.questions;
        assertEquals(2, questions.size());

        // single choice: the tap grades and opens the answer panel
        OptionExamFragment single = page(activity, 9001);
        tapOption(single, 0);
        assertTrue(questions.get(0).answered);
        assertTrue(questions.get(0).correct);
        assertEquals(View.VISIBLE, single.getView().findViewById(R.id.tvRightAnswer).getVisibility());
        assertEquals("A", ((TextView) single.getView().findViewById(R.id.tvRightAnswer)).getText().toString());

        // multiple choice: taps select, the submit button grades
        click(activity.findViewById(R.id.iv_next));
        OptionExamFragment multi = page(activity, 9002);
        View submit = multi.getView().findViewById(R.id.tvSubmitAnswer);
        assertEquals(View.VISIBLE, submit.getVisibility());
        tapOption(multi, 0);
        assertFalse(questions.get(1).answered);
        click(submit);
        assertTrue(questions.get(1).answered);
        assertFalse("A alone is not AB", questions.get(1).correct);
        assertEquals("A", ((TextView) multi.getView().findViewById(R.id.tvDoAnswer)).getText().toString());
    }

    @Test
    public void exam17_19_20_timedExamCountsUnansweredScoresAndReviewsErrors() throws Exception {
        DoExamActivity activity = openSection(R.id.tv_do_exam);
        assertEquals(2, activity.fromWhere);
        // one minute per small question when the duration is 0
        assertEquals(2, activity.examMinutes);
        assertTrue(((TextView) activity.findViewById(R.id.tvExamCountdown)).getText().toString().startsWith("倒计时：01:"));
        ArrayList<ExamQuestion> questions = ExamData.questions;

        // a wrong single choice only records the choice
        tapOption(page(activity, 9001), 1);
        assertTrue(questions.get(0).answered);
        assertFalse(questions.get(0).correct);
        click(activity.findViewById(R.id.ll_submit));
        assertTrue(latestDialogTexts().contains("您还有1道小题未做"));
        ShadowDialog.getLatestDialog().dismiss();

        // the right pair of a multiple choice
        OptionExamFragment multi = page(activity, 9002);
        tapOption(multi, 0);
        tapOption(multi, 1);
        assertTrue(questions.get(1).correct);
        click(activity.findViewById(R.id.ll_submit));
        assertTrue(latestDialogTexts().contains("您已全部做完"));

        // confirming (the course is bought, so no share gate) opens the result
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share2submit));
        Intent result = nextStarted();
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
        ExamResultActivity.ExamResultEntity entity = (ExamResultActivity.ExamResultEntity) result.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(1, entity.getRightCount());
        assertEquals(1, entity.getWrongCount());
        assertEquals(2, entity.getTotalCount());
        assertEquals(50, entity.getScore());
        ExamResultActivity screen = Robolectric.buildActivity(ExamResultActivity.class, result).setup().get();
        assertEquals("50", ((TextView) screen.findViewById(R.id.tvScore)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tvTotalNum)).getText().toString());
        assertTrue(activity.submitted);

        // error analysis keeps only the question answered wrong
        click(screen.findViewById(R.id.tvErrorAnalysis));
        assertEquals(1, activity.examList.size());
        assertEquals(9001, activity.examList.get(0).questionId);
    }

    @Test
    public void exam17_timeUpAsksToSubmit() throws Exception {
        DoExamActivity activity = openSection(R.id.tv_do_exam);
        activity.remainingSeconds = 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("倒计时：00:00", ((TextView) activity.findViewById(R.id.tvExamCountdown)).getText().toString());
        String dialog = latestDialogTexts();
        assertTrue(dialog, dialog.contains("考试时间已结束，请交卷"));
        assertTrue(dialog.contains("立即交卷"));
    }
}
