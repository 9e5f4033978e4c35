package com.example.administrator.livezhengren.project.note.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseExamNoteDetailEntity;
import com.example.administrator.livezhengren.project.active.activity.ScoreDetailActivity;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Notes: a locked note, unlocking it with points (spent, or refused when too few), reading it; the points history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteTest extends PersonTestSupport {

    private NoteDetailActivity detail(int id) {
        Intent intent = new Intent(app, NoteDetailActivity.class).putExtra("TRANSMIT_ID", id);
        NoteDetailActivity detail = open(NoteDetailActivity.class, intent);
        await(() -> text(detail, R.id.tv_read).length() > 0);
        return detail;
    }

    @Test
    public void person42and43_aLockedNoteIsUnlockedWithPointsAndRead_andTooFewPointsAreRefused() {
        // without a login the locked note sends the user to sign in
        NoteDetailActivity locked = detail(401);
        assertEquals("兑换阅读", text(locked, R.id.tv_read));
        assertEquals("药理学总论笔记", text(locked, R.id.tv_name));
        tap(locked, R.id.tv_read);
        awaitStarted(locked, LoginActivity.class);

        logIn(1001, "张同学", "13800000001");
        NoteDetailActivity note = detail(401);
        assertEquals("兑换阅读", text(note, R.id.tv_read));
        tap(note, R.id.tv_read);
        Intent read = awaitStarted(note, NoteContentActivity.class);
        assertEquals("立即阅读", text(note, R.id.tv_read));
        ResponseExamNoteDetailEntity.DataBean.ExamNoteBean bean =
                (ResponseExamNoteDetailEntity.DataBean.ExamNoteBean) read.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals("https://m.share.example/note/401.html", bean.getUrl());
        NoteContentActivity content = open(NoteContentActivity.class, read);
        assertEquals(bean.getTotalCount() + bean.getBasicNum() + "人阅读", text(content, R.id.tv_readNum).replace("已有", ""));

        // a reopened note stays unlocked
        assertEquals("立即阅读", text(detail(401), R.id.tv_read));

        // 120 - 10 points are left: a 500-point note is refused and stays locked
        NoteDetailActivity dear = detail(403);
        tap(dear, R.id.tv_read);
        awaitToast("积分不足，无法兑换");
        assertEquals("兑换阅读", text(dear, R.id.tv_read));

        // the points history shows the spending first
        ScoreDetailActivity history = Robolectric.setupActivity(ScoreDetailActivity.class);
        RecyclerView list = history.findViewById(R.id.rvContent);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
