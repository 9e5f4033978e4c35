package com.example.administrator.livezhengren.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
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
 * The question-bank tab (EXAM-1) with the stand-in's records, resuming practice (EXAM-2) and the PK of a
 * record card (EXAM-3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuestionBankFragmentTest {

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
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", "token-1001");
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
    }

    static void awaitText(View root, int id, String text) throws InterruptedException {
        TextView view = root.findViewById(id);
        for (int i = 0; i < 100 && !text.contentEquals(view.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(text, view.getText().toString());
    }

    static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }

    @Test
    public void exam1_2_3_recordsResumeAndPk() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        QuestionBankFragment fragment = QuestionBankFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        assertNotNull(root);
        awaitText(root, R.id.tv_progress, "1/2");
        assertEquals("第一章 药理学总论", ((TextView) root.findViewById(R.id.tv_progress_chapterName)).getText().toString());
        LinearLayout cards = root.findViewById(R.id.ll_exam_record_container);
        assertEquals(1, cards.getChildCount());
        // the bought courses come with a reply of their own
        for (int i = 0; i < 100 && !"11$".equals(MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USER_OVERBUY_COURSETYPES")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("11$", MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USER_OVERBUY_COURSETYPES"));

        UserTap.tap(root.findViewById(R.id.tv_continue));
        Intent practice = awaitStarted();
        assertEquals(DoExamActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(1, practice.getIntExtra("TRANSMIT_FROMWHERE", 0));

        UserTap.tap(cards.getChildAt(0).findViewById(R.id.tvPK));
        Intent pk = awaitStarted();
        assertEquals(2, pk.getIntExtra("TRANSMIT_FROMWHERE", 0));
    }
}
