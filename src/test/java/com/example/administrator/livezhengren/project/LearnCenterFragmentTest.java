package com.example.administrator.livezhengren.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.video.fragment.MyClassFragment;
import com.example.administrator.livezhengren.project.video.fragment.MyLiveFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** CORE-21: the learning centre's two pages (my courses, my lives) under one pull-to-refresh, and its share. */
@RunWith(RobolectricTestRunner.class)
public class LearnCenterFragmentTest extends CoreTabsTestSupport {

    /** A finger drags the page down from its top by 200 px and lets go. */
    private static void pull(SmartRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 60, 210, 410, 410};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The refresh has begun while the page sits below the header, and ends when it slides back. */
    private static void pullAndAwaitEnd(SmartRefreshLayout layout, View page) {
        pull(layout);
        assertTrue(page.getTranslationY() > 0);
        // the clock runs on as on a device: the header stays while the reload runs (finishRefresh delays)
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return page.getTranslationY() == 0;
        });
    }

    private static <F extends Fragment> F page(LearnCenterFragment tab, Class<F> cls) {
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    @Test
    public void core21_myCoursesAndLivesUnderOneRefresh() {
        LearnCenterFragment center = openTab(LearnCenterFragment.class, 1);
        assertEquals(2, center.vpContent.getAdapter().getCount());
        assertEquals("网课", center.vpContent.getAdapter().getPageTitle(0));
        assertEquals("直播", center.vpContent.getAdapter().getPageTitle(1));
        MyClassFragment courses = page(center, MyClassFragment.class);
        await(() -> "还未登录，请登录".contentEquals(((TextView) courses.getView().findViewById(R.id.tvEmptyWarning)).getText()));
        View content = (View) center.vpContent.getParent();
        pullAndAwaitEnd(center.refreshLayout, content);

        // logged in: the pull reloads the shown page, which ends the refresh when its reply is in
        logIn(1001, "张同学");
        pullAndAwaitEnd(center.refreshLayout, content);
        ViewGroup myCourses = courses.getView().findViewById(R.id.llClassCourseContainer);
        await(() -> myCourses.getVisibility() == View.VISIBLE && myCourses.getChildCount() > 0);
        assertEquals("2027-执业西药师全程班", ((TextView) myCourses.findViewById(R.id.tvClassName)).getText().toString());

        tap(HomeFragmentTest.find(center.tabLayout, "直播"));
        assertEquals(1, center.vpContent.getCurrentItem());
        await(() -> page(center, MyLiveFragment.class).getView() != null);
        pullAndAwaitEnd(center.refreshLayout, content);
        ViewGroup myLives = page(center, MyLiveFragment.class).getView().findViewById(R.id.llClassCourseContainer);
        await(() -> myLives.getChildCount() > 0);

        // the recommend picture has no action; share asks the server, then the platform sheet opens
        ShadowDialog.reset();
        tap(center, R.id.iv_recommend);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(null, started());
        tap(center, R.id.iv_share);
        // (a loading dialog may show while the server answers)
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.llWechat));
    }
}
