package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.zalnoza.live.cclive.CCLiveManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * video-30/31: the live study records continue a replay where it stopped; the exam records show a
 * section's best score, times and ranking, and its PK button starts the section's exam again.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordActivityTest extends VideoTestSupport {

    private StudyRecordActivity openRecords(int kind) {
        Intent intent = new Intent(app, StudyRecordActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", kind);
        StudyRecordActivity screen = open(StudyRecordActivity.class, intent);
        await(() -> screen.vpContent.findViewById(R.id.rvContent) != null
                && ((RecyclerView) screen.vpContent.findViewById(R.id.rvContent)).getAdapter() != null);
        return screen;
    }

    @Test
    public void video30_liveRecordContinuesTheReplay() throws Exception {
        logIn(1001);
        CCLiveManager.getInstance().init(app); // as MainActivity does when the app starts
        ask("{\"method\":\"SendLiveHistory\",\"unitId\":303,\"studentId\":1001}");
        ask("{\"method\":\"SendSectionStudyProcess\",\"sectionId\":303,\"studentId\":1001,\"studyTime\":600}");

        StudyRecordActivity screen = openRecords(2);
        assertEquals("直播学习记录", text(screen, R.id.tv_title));
        RecyclerView units = screen.vpContent.findViewById(R.id.rvContent);
        assertEquals(1, units.getAdapter().getItemCount());
        assertEquals("药剂学回放", Rows.text(units, 0, R.id.tvUnitName));
        assertEquals("已学10:00/60:00", Rows.text(units, 0, R.id.tvViedeoProgress));

        Rows.tap(units, 0, R.id.tvContinue);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent replay = nextStarted();
        assertEquals(CCLiveReplayActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(600, ((CCLivePlayActivity.LivePlayParams) replay.getSerializableExtra("TRANSMIT_ENTITY")).studyTimes);
    }

    @Test
    public void video31_examRecordThenPk() {
        logIn(1001);
        StudyRecordActivity screen = openRecords(3);
        assertEquals("考试记录", text(screen, R.id.tv_title));
        RecyclerView rows = screen.vpContent.findViewById(R.id.rvContent);
        Rows.tap(rows, 0, 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("50", Rows.text(rows, 1, R.id.tvHighestScore));
        assertEquals("2", Rows.text(rows, 1, R.id.tvDoNum));
        assertEquals("5", Rows.text(rows, 1, R.id.tvMyRanking));

        ExamData.questions = null;
        Rows.tap(rows, 1, R.id.tvPK);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent exam = nextStarted();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(2, exam.getIntExtra("TRANSMIT_FROMWHERE", 0));
        assertTrue(ExamData.questions.size() > 0);
    }
}
