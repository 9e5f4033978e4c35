package com.example.administrator.livezhengren.project.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.project.extra.activity.RankingListActivity;
import com.example.administrator.livezhengren.project.LearnCenterFragment;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.example.administrator.livezhengren.project.video.activity.MyLiveDetailCatalogActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayVideoActivity;
import com.example.administrator.livezhengren.project.video.activity.SelectClassCenterActivity;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * video-14, video-26 and video-27: the learning centre's 网课 and 直播 pages for a student who owns
 * class 101 and live class 401, and the sign-out when the account logged in elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LearnCenterTabsTest extends VideoTestSupport {

    private Fragment page(int position) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        LearnCenterFragment centre = LearnCenterFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        tapTab(centre.getView().findViewById(R.id.tabLayout), position == 0 ? "网课" : "直播");
        await(() -> centre.getChildFragmentManager().getFragments().size() > position
                && centre.getChildFragmentManager().getFragments().get(position).getView() != null);
        for (Fragment f : centre.getChildFragmentManager().getFragments()) {
            if (position == 0 ? f instanceof MyClassFragment : f instanceof MyLiveFragment) {
                return f;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void video14_myClassesHistoryAndLinks() throws Exception {
        Fragment classes = page(0);
        await(() -> "还未登录，请登录".equals(text(classes, R.id.tvEmptyWarning)));

        logIn(1001);
        ask("{\"method\":\"SendSectionStudyProcess\",\"sectionId\":2111,\"studentId\":1001,\"studyTime\":300,\"resourseId\":201}");
        ((MyClassFragment) classes).refreshData();
        LinearLayout cards = classes.getView().findViewById(R.id.llClassCourseContainer);
        await(() -> cards.getChildCount() == 1);
        View card = cards.getChildAt(0);
        assertEquals(View.GONE, classes.getView().findViewById(R.id.llEmpty).getVisibility());
        assertEquals("2027-执业西药师全程班", ((TextView) card.findViewById(R.id.tvClassName)).getText().toString());
        assertEquals("已学9%", ((TextView) card.findViewById(R.id.tvLearnProgress)).getText().toString());
        assertEquals("继续学习", ((TextView) card.findViewById(R.id.tvClassStudy)).getText().toString());
        UserTap.tap(card);
        Intent play = nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());

        LinearLayout history = classes.getView().findViewById(R.id.llLearnRecordContainer);
        assertEquals(1, history.getChildCount());
        assertEquals("第一节 药物的名称", ((TextView) history.getChildAt(0).findViewById(R.id.tvSectionName)).getText().toString());
        assertEquals("已学05:00/10:00", ((TextView) history.getChildAt(0).findViewById(R.id.tvViedeoProgress)).getText().toString());
        UserTap.tap(history.getChildAt(0));
        assertEquals(PlayVideoActivity.class.getName(), nextStarted().getComponent().getClassName());

        UserTap.tap(classes.getView(), R.id.tv_more_record);
        Intent records = nextStarted();
        assertEquals(StudyRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(1, records.getIntExtra("TRANSMIT_FROMWHERE", 0));
        UserTap.tap(classes.getView(), R.id.rlRanking);
        assertEquals(RankingListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void video26_signedOutWhenLoggedInElsewhere() {
        logIn(1001);
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", "token-of-an-older-login");
        Fragment classes = page(0);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID") <= 0);
        assertEquals("还未登录，请登录", text(classes, R.id.tvEmptyWarning));
        assertEquals("去登录", text(classes, R.id.tvGoBuy));
        tap(dialog, R.id.tvConfirm);
        Intent login = nextStarted();
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = nextStarted();
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void video27_myLiveClasses() throws Exception {
        logIn(1002);
        Fragment lives = page(1);
        // the layout's own words are the same: wait for the reply to show them
        await(() -> "还未购买课程".equals(text(lives, R.id.tvEmptyWarning)) && lives.getView().findViewById(R.id.llEmpty).isShown());
        UserTap.tap(lives.getView(), R.id.tvGoBuy);
        Intent centre = nextStarted();
        assertEquals(SelectClassCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals(1, centre.getIntExtra("TRANSMIT_POSITION", 0));

        // the page asked more than once (set up, then shown): every reply for 1002 lands before the switch
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        logIn(1001);
        ((MyLiveFragment) lives).refreshData();
        LinearLayout cards = lives.getView().findViewById(R.id.llClassCourseContainer);
        await(() -> cards.getChildCount() == 1);
        assertEquals("2027-西药直播特训班", ((TextView) cards.getChildAt(0).findViewById(R.id.tvClassName)).getText().toString());
        UserTap.tap(cards.getChildAt(0));
        Intent catalog = nextStarted();
        assertEquals(MyLiveDetailCatalogActivity.class.getName(), catalog.getComponent().getClassName());
        assertEquals(401, catalog.getIntExtra("TRANSMIT_ID", 0));
    }
}
