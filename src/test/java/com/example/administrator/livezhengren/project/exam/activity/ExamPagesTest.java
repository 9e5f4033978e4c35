package com.example.administrator.livezhengren.project.exam.activity;

import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.click;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.openSection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.fragment.ClozeExamFragment;
import com.example.administrator.livezhengren.project.exam.fragment.EditExamFragment;
import com.example.administrator.livezhengren.project.exam.fragment.OptionChildExamFragment;
import com.example.administrator.livezhengren.project.exam.fragment.QAEditChildExamFragment;
import com.example.administrator.livezhengren.project.exam.fragment.QAExamFragment;
import com.example.administrator.livezhengren.project.exam.fragment.ReadingComprehensionFragment;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * The other question pages in practice: text with blanks (EXAM-12), cloze (EXAM-13), reading
 * comprehension (EXAM-14) and reading Q&A (EXAM-15), each answered once and graded or recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamPagesTest {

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
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISSHOWED_EXAMGUIDE", true);
    }

    static <T extends Fragment> T showPage(DoExamActivity activity, int index, Class<T> type) {
        activity.vpContent.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null
                    && ((ExamQuestion) f.getArguments().getSerializable("TRANSMIT_ENTITY")) == activity.examList.get(index)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " at " + index);
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void exam12_textQuestionTakesOneAnswerPerBlank() throws Exception {
        DoExamActivity activity = openSection(503, R.id.tv_do_exercies);
        ArrayList<ExamQuestion> questions = ExamData.questions;
        assertEquals(6, questions.size());
        assertEquals(5, questions.get(4).type);
        EditExamFragment page = showPage(activity, 4, EditExamFragment.class);
        // recite mode shows the question's one exam point, also when it is shown a second time
        click(activity.findViewById(R.id.rlReciteModel));
        click(activity.findViewById(R.id.rlDoModel));
        click(activity.findViewById(R.id.rlReciteModel));
        assertEquals(1, ((ViewGroup) page.getView().findViewById(R.id.flexExamPoint)).getChildCount());
        click(activity.findViewById(R.id.rlDoModel));
        LinearLayout blanks = page.getView().findViewById(R.id.llEditContent);
        ((EditText) blanks.getChildAt(0)).setText("代谢");
        ((EditText) blanks.getChildAt(1)).setText("排泄");
        click(page.getView().findViewById(R.id.tvSubmitAnswer));
        assertTrue(questions.get(4).answered);
        assertEquals("代谢", questions.get(4).userAnswers[0]);
        assertEquals("代谢|排泄", ((TextView) page.getView().findViewById(R.id.tvRightAnswer)).getText().toString());
    }

    @Test
    public void exam13_14_clozeAndReadingChildrenAreGradedInPractice() throws Exception {
        DoExamActivity activity = openSection(504, R.id.tv_do_exercies);
        ArrayList<ExamQuestion> questions = ExamData.questions;
        ClozeExamFragment cloze = showPage(activity, 2, ClozeExamFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        OptionChildExamFragment blank = child(cloze, OptionChildExamFragment.class);
        click(((LinearLayout) blank.getView().findViewById(R.id.llOptionContainer)).getChildAt(0).findViewById(R.id.tvOptionContent));
        ExamQuestion first = questions.get(2).children.get(0);
        assertTrue(first.answered);
        assertTrue(first.correct);

        ReadingComprehensionFragment reading = showPage(activity, 3, ReadingComprehensionFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        OptionChildExamFragment part = child(reading, OptionChildExamFragment.class);
        click(((LinearLayout) part.getView().findViewById(R.id.llOptionContainer)).getChildAt(2).findViewById(R.id.tvOptionContent));
        ExamQuestion firstPart = questions.get(3).children.get(0);
        assertTrue(firstPart.answered);
        assertTrue(!firstPart.correct);
    }

    @Test
    public void exam15_readingQuestionAndAnswerChildTakesText() throws Exception {
        DoExamActivity activity = openSection(505, R.id.tv_do_exercies);
        ArrayList<ExamQuestion> questions = ExamData.questions;
        assertEquals(14, questions.get(3).type);
        QAExamFragment qa = showPage(activity, 3, QAExamFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        QAEditChildExamFragment part = child(qa, QAEditChildExamFragment.class);
        LinearLayout blanks = part.getView().findViewById(R.id.llEditContent);
        ((EditText) blanks.getChildAt(0)).setText("5");
        click(part.getView().findViewById(R.id.tvSubmitAnswer));
        ExamQuestion first = questions.get(3).children.get(0);
        assertTrue(first.answered);
        assertNotNull(part.getView().findViewById(R.id.tvRightAnswer));
        assertEquals("5", ((TextView) part.getView().findViewById(R.id.tvRightAnswer)).getText().toString());
    }

    @Test
    public void exam16_analysisPlaysVoiceAndResumesTheFullScreenVideo() throws Exception {
        DoExamActivity activity = openSection(504, R.id.tv_do_exercies);
        EditExamFragment page = showPage(activity, 0, EditExamFragment.class);
        click(page.getView().findViewById(R.id.tvSubmitAnswer));
        android.view.View panel = page.getView();
        assertEquals(android.view.View.VISIBLE, panel.findViewById(R.id.llVideoResolution).getVisibility());
        assertEquals(android.view.View.VISIBLE, panel.findViewById(R.id.llVoiceoResolution).getVisibility());

        // voice: the activity's player prepares the url, the page shows the playing animation
        click(panel.findViewById(R.id.llVoiceoResolutionClick));
        for (int i = 0; i < 40 && !(((android.widget.ImageView) panel.findViewById(R.id.ivVoiceoResolutionPlayState)).getDrawable()
                instanceof android.graphics.drawable.AnimationDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(((android.widget.ImageView) panel.findViewById(R.id.ivVoiceoResolutionPlayState)).getDrawable()
                instanceof android.graphics.drawable.AnimationDrawable);

        // video: full screen from the panel's player, back resumes the page's player at that position
        com.example.administrator.livezhengren.project.exam.view.player.ExamAliyunVodPlayerView player =
                panel.findViewById(R.id.playerView);
        click(player.findViewById(R.id.exam_player_full_screen));
        android.content.Intent full = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayExamResolutionVideoActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("https://media.example/exam/9105.mp4", full.getStringExtra("TRANSMIT_STRING"));
        full.putExtra("TRANSMIT_POSITION", 3000);
        PlayExamResolutionVideoActivity screen = org.robolectric.Robolectric.buildActivity(PlayExamResolutionVideoActivity.class, full).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, player.getCurrentPosition());

        // the resolution's picture, once the stand-in server has served it, opens the viewer at 1/1
        android.widget.TextView resolution = panel.findViewById(R.id.tvResolution);
        android.text.style.ImageSpan[] pictures = ((android.text.Spanned) resolution.getText()).getSpans(0, resolution.length(), android.text.style.ImageSpan.class);
        assertEquals(1, pictures.length);
        for (int i = 0; i < 50 && pictures[0].getDrawable().getBounds().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(resolution.getLineCount() > 1 && resolution.getLayout().getLineBottom(1) > 200);
        click(resolution);
        android.content.Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamImageShowActivity.class.getName(), viewer.getComponent().getClassName());
        ExamImageShowActivity shown = org.robolectric.Robolectric.buildActivity(ExamImageShowActivity.class, viewer).setup().get();
        assertEquals("1/1", ((android.widget.TextView) shown.findViewById(R.id.tvCurrent)).getText() + "/"
                + ((android.widget.TextView) shown.findViewById(R.id.tvTotal)).getText());
        assertTrue(shown.findViewById(R.id.tvTotal).isShown());
    }
}
