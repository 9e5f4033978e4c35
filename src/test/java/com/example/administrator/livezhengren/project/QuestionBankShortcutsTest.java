package com.example.administrator.livezhengren.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.exam.activity.ChapterActivity;
import com.example.administrator.livezhengren.project.exam.activity.CollNoteErrorActivity;
import com.example.administrator.livezhengren.project.exam.activity.HighPointActivity;
import com.example.administrator.livezhengren.project.exam.activity.MyVipExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.OnlineExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.VipExamActivity;
import com.example.administrator.livezhengren.project.extra.activity.RankingListActivity;
import com.example.administrator.livezhengren.project.note.activity.NoteActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** CORE-20: the question bank's shortcuts, login-gated where the tab says so, and its share button. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankShortcutsTest extends CoreTabsTestSupport {

    private void assertOpensFrom(QuestionBankFragment tab, int id, Class<? extends Activity> expected, int from) {
        tap(tab, id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(from, intent.getIntExtra("TRANSMIT_FROMWHERE", 0));
    }

    @Test
    public void core20_shortcuts() {
        QuestionBankFragment bank = openTab(QuestionBankFragment.class, 3);
        assertEquals(View.GONE, bank.getView().findViewById(R.id.rl_ranking).getVisibility());
        // logged out, the records' title (with its "more") and the empty-records line do not show
        assertEquals(View.GONE, bank.getView().findViewById(R.id.rlExamRecordTitle).getVisibility());
        assertEquals(View.GONE, bank.getView().findViewById(R.id.ll_empty_record).getVisibility());
        int[] gated = {R.id.ll_exam, R.id.ll_exam_point, R.id.ll_my_vip,
                R.id.ll_chapter, R.id.ll_easy_error, R.id.ll_collect, R.id.ll_note, R.id.ll_error};
        for (int id : gated) {
            assertOpens(bank, id, LoginActivity.class);
        }
        assertOpens(bank, R.id.ll_buy_vip, VipExamActivity.class);
        assertOpens(bank, R.id.llExamNote, NoteActivity.class);

        logIn(1001, "张同学");
        selectTab(0);
        selectTab(3);
        assertEquals(View.VISIBLE, bank.getView().findViewById(R.id.rl_ranking).getVisibility());
        assertOpens(bank, R.id.rl_ranking, RankingListActivity.class);
        await(() -> bank.getView().findViewById(R.id.rlExamRecordTitle).getVisibility() == View.VISIBLE);
        assertOpensFrom(bank, R.id.tv_more_record, StudyRecordActivity.class, 3);
        assertOpens(bank, R.id.ll_exam, OnlineExamActivity.class);
        assertOpens(bank, R.id.ll_exam_point, HighPointActivity.class);
        assertOpens(bank, R.id.ll_my_vip, MyVipExamActivity.class);
        assertOpensFrom(bank, R.id.ll_chapter, ChapterActivity.class, 0);
        assertOpensFrom(bank, R.id.ll_easy_error, ChapterActivity.class, 1);
        assertOpensFrom(bank, R.id.ll_collect, CollNoteErrorActivity.class, 5);
        assertOpensFrom(bank, R.id.ll_note, CollNoteErrorActivity.class, 6);
        assertOpensFrom(bank, R.id.ll_error, CollNoteErrorActivity.class, 7);

        // a student without exam records: the empty line leads to the online exams
        logIn(1002, "李同学");
        selectTab(0);
        selectTab(3);
        await(() -> bank.getView().findViewById(R.id.ll_empty_record).getVisibility() == View.VISIBLE);
        assertOpens(bank, R.id.ll_empty_record, OnlineExamActivity.class);

        // share (CORE-8): the share text is asked from the server, then the platform sheet opens
        ShadowDialog.reset();
        tap(bank, R.id.iv_share);
        // (a loading dialog may show while the server answers)
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.llWechat));
    }
}
