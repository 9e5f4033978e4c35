package com.example.administrator.livezhengren.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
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

import apiserver.ApiServer;

/** EXAM-1's other states: the dashboard of a logged-out user, and a login made on another device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuestionBankStatesTest {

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
    public void setUp() {
        InitHelper.init(RuntimeEnvironment.getApplication(), "test", false);
        HttpInitializer.initHttp(RuntimeEnvironment.getApplication());
        ToastUtils.init(RuntimeEnvironment.getApplication());
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_SELECTMAJOR_COURSEID", 11);
    }

    private QuestionBankFragment shown;

    private View showDashboard() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        shown = QuestionBankFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
        return shown.getView();
    }

    /** The dashboard's requests end with it. */
    @org.junit.After
    public void closeDashboard() {
        if (shown != null) {
            shown.getFragmentManager().beginTransaction().remove(shown).commitNow();
        }
    }

    @Test
    public void exam1_loggedOutDashboardHidesTheRecords() throws Exception {
        View root = showDashboard();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.ll_continue).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_empty_record).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_ranking).getVisibility());
        // entries other than the VIP banks, ranking, share, service and notes ask to log in first
        UserTap.tap(root.findViewById(R.id.ll_chapter));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exam1_loginOnAnotherDeviceLogsOut() throws Exception {
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", 1001);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", "a-token-of-an-older-login");
        showDashboard();
        Dialog dialog = null;
        for (int i = 0; i < 100 && (dialog = ShadowDialog.getLatestDialog()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ExamTexts.of(dialog.getWindow().getDecorView()).contains("您的账户在其他设备上面登录"));
        assertEquals(-1, MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1));
        UserTap.tap(dialog.findViewById(R.id.tvConfirm));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The texts a view shows, joined. */
    static final class ExamTexts {
        static String of(View view) {
            StringBuilder sb = new StringBuilder();
            if (view instanceof android.widget.TextView) {
                sb.append(((android.widget.TextView) view).getText()).append('|');
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    sb.append(of(((android.view.ViewGroup) view).getChildAt(i)));
                }
            }
            return sb.toString();
        }
    }
}
