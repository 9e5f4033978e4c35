package com.example.administrator.livezhengren.project.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.example.administrator.livezhengren.project.circle.activity.MineCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** livecircle-20's other two tabs: the posts a user took part in (commented) and the ones they collected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleMineTabsTest extends CircleTestSupport {

    private static MineCircleContentFragment tab(FragmentActivity page, int type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCircleContentFragment && ((MineCircleContentFragment) f).transmitType == type) {
                return (MineCircleContentFragment) f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The page's tab at this index, as the tab bar shows it. */
    private static View tabView(FragmentActivity page, int index) {
        return ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(index);
    }

    private final java.util.List<org.robolectric.android.controller.ActivityController<MineCircleActivity>> opened = new java.util.ArrayList<>();

    private MineCircleActivity userPage(int userId) {
        FragmentActivity from = Robolectric.setupActivity(FragmentActivity.class);
        MineCircleActivity.start(from, userId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<MineCircleActivity> page =
                Robolectric.buildActivity(MineCircleActivity.class, intent).setup();
        opened.add(page);
        return page.get();
    }

    /** The pages' requests end with the pages. */
    @org.junit.After
    public void closePages() {
        for (org.robolectric.android.controller.ActivityController<MineCircleActivity> page : opened) {
            page.pause().stop().destroy();
        }
    }

    @Test
    public void livecircle20_takenPartAndCollectedTabs() {
        // 李同学 (1002) commented on post 6001
        MineCircleActivity other = userPage(1002);
        ViewPager pages = other.findViewById(R.id.vp_content);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("参与", pages.getAdapter().getPageTitle(1).toString());
        click(tabView(other, 1));
        final MineCircleContentFragment takenPart = tab(other, 2);
        await(() -> takenPart.circleAdapter != null && takenPart.circleAdapter.getData().size() == 1);
        assertEquals(6001, takenPart.circleAdapter.getData().get(0).getId());

        // my own page: post 6001 is collected
        MineCircleActivity mine = userPage(1001);
        ViewPager myPages = mine.findViewById(R.id.vp_content);
        assertEquals("收藏", myPages.getAdapter().getPageTitle(2).toString());
        click(tabView(mine, 2));
        final MineCircleContentFragment collected = tab(mine, 3);
        await(() -> collected.circleAdapter != null && collected.circleAdapter.getData().size() == 1);
        assertEquals(6001, collected.circleAdapter.getData().get(0).getId());
    }
}
