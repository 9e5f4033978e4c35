package com.example.administrator.livezhengren.project.exam.activity;

import static com.example.administrator.livezhengren.project.exam.activity.ExamListsTest.awaitRows;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.awaitStarted;
import static com.example.administrator.livezhengren.project.exam.activity.ExamScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.exam.ExamData;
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

/** The VIP banks of the course (EXAM-27) and my bought VIP papers opening a timed paper (EXAM-29). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VipExamTest {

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

    /** The row showing this name, once the list is scrolled to it as a user does. */
    static View rowWithName(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = UserTap.row(list, i, 0);
            TextView tvName = row.findViewById(R.id.tvName);
            if (tvName != null && name.contentEquals(tvName.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void exam27_vipBanksAreListed() throws Exception {
        Activity banks = Robolectric.buildActivity(VipExamActivity.class).setup().get();
        // the header image counts as a row
        RecyclerView list = awaitRows(banks, 2);
        rowWithName(list, "执业西药师VIP题库");
    }

    @Test
    public void exam29_myVipPaperOpensATimedPaper() throws Exception {
        Activity mine = Robolectric.buildActivity(MyVipExamActivity.class).setup().get();
        RecyclerView list = awaitRows(mine, 1);
        click(rowWithName(list, "执业西药师VIP题库"));
        click(rowWithName(list, "抗菌药物专项"));
        click(rowWithName(list, "VIP试卷一"));
        Intent exam = awaitStarted();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(4, exam.getIntExtra("TRANSMIT_FROMWHERE", 0));
        assertEquals(2, ExamData.questions.size());
        assertTrue(exam.getSerializableExtra("TRANSMIT_ENTITY") != null);
    }
}
