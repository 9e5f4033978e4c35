package com.example.administrator.livezhengren.project.note.activity;

import static com.example.administrator.livezhengren.project.person.PersonTestViews.row;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.rows;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.PersonTestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Browsing notes: the newest, the best and the most read, by category; a note bought from its detail is marked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteListTest extends PersonTestSupport {

    private static View tab(NoteActivity notes, int position) {
        ViewPager pager = notes.findViewById(R.id.vp_content);
        pager.setCurrentItem(position, false);
        BaseFragmentAdapter adapter = (BaseFragmentAdapter) pager.getAdapter();
        await(() -> adapter.getFragments().get(position).getView() != null
                && rows(adapter.getFragments().get(position).getView(), R.id.rvContent) > 0);
        return adapter.getFragments().get(position).getView();
    }

    private static String title(View tab, int position) {
        return PersonTestViews.text(row(tab, R.id.rvContent, position), R.id.tvName);
    }

    @Test
    public void person41_notesByTabAndCategory_andABoughtNoteIsMarked() {
        logIn(1001, "张同学", "13800000001");
        NoteActivity notes = Robolectric.setupActivity(NoteActivity.class);
        View newest = tab(notes, 0);
        assertEquals(3, rows(newest, R.id.rvContent));
        assertEquals("抗菌药物全解", title(newest, 0));
        assertEquals("已有105人阅读", PersonTestViews.text(row(newest, R.id.rvContent, 2), R.id.tvReadNum));
        assertEquals(2, rows(tab(notes, 1), R.id.rvContent));
        assertEquals("药理学总论笔记", title(tab(notes, 2), 1));

        // the category panel: 全部 first; picking 西药二 (on the last tab) closes it and every list reloads
        tap(notes, R.id.ll_classify);
        View panel = notes.findViewById(R.id.ll_classify_container);
        await(() -> panel.getVisibility() == View.VISIBLE && rows(panel, R.id.rvNoteTypeContent) == 3);
        assertEquals("全部", PersonTestViews.text(row(panel, R.id.rvNoteTypeContent, 0), R.id.tv_type));
        tapRow(panel, R.id.rvNoteTypeContent, 2);
        assertEquals("西药二", text(notes, R.id.tv_classify));
        assertEquals(View.GONE, panel.getVisibility());
        await(() -> rows(tab(notes, 0), R.id.rvContent) == 1);
        assertEquals("抗菌药物全解", title(tab(notes, 0), 0));

        // back closes an open panel before it leaves the screen
        tap(notes, R.id.ll_classify);
        assertEquals(View.VISIBLE, panel.getVisibility());
        notes.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(false, notes.isFinishing());

        // back to all notes; the 10-point note is bought from its detail and the list marks it
        tap(notes, R.id.ll_classify);
        tapRow(panel, R.id.rvNoteTypeContent, 0);
        View all = tab(notes, 0);
        await(() -> rows(all, R.id.rvContent) == 3);
        assertEquals(View.GONE, row(all, R.id.rvContent, 2).findViewById(R.id.tvIsBuy).getVisibility());
        tapRow(all, R.id.rvContent, 2);
        NoteDetailActivity detail = open(NoteDetailActivity.class, awaitStarted(notes, NoteDetailActivity.class));
        await(() -> "兑换阅读".equals(text(detail, R.id.tv_read)));
        tap(detail, R.id.tv_read);
        awaitStarted(detail, NoteContentActivity.class);
        assertEquals(View.VISIBLE, row(all, R.id.rvContent, 2).findViewById(R.id.tvIsBuy).getVisibility());
    }
}
