package com.example.administrator.livezhengren.project.circle.fragment;

import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.await;
import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.example.administrator.livezhengren.project.circle.activity.FollowAndFunsActivity;
import com.example.administrator.livezhengren.project.circle.activity.MineCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** livecircle-20, 21, 22: a user's circle page, following, and the follow/fans lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleFollowTest extends CircleTestSupport {

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MineCircleActivity userPage(int userId) {
        FragmentActivity from = Robolectric.setupActivity(FragmentActivity.class);
        MineCircleActivity.start(from, userId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(MineCircleActivity.class, intent).setup().get();
    }

    /** livecircle-20: someone else's page shows their posts, counts and the follow button. */
    @Test
    public void livecircle20_userPageWithThreeTabs() {
        final MineCircleActivity page = userPage(1002);
        final MineCircleContentFragment posts = fragment(page, MineCircleContentFragment.class);
        await(() -> posts.circleAdapter.getData().size() > 0);
        assertEquals("李同学", text(page, R.id.tv_name));
        assertEquals("关注 1", text(page, R.id.tv_follow));
        assertEquals("粉丝 0", text(page, R.id.tv_funs));
        assertEquals("关注TA", text(page, R.id.tv_follow_him));
        assertFalse(page.findViewById(R.id.tv_follow).isEnabled());
        assertEquals(10, posts.circleAdapter.getData().size());
        assertEquals(1002, posts.circleAdapter.getData().get(0).getStudentId());
    }

    /** livecircle-21 and the follow toggle rule: follow, then unfollow after the confirmation. */
    @Test
    public void livecircle21_followAndUnfollow() {
        final MineCircleActivity page = userPage(1002);
        // the layout already says 粉丝 0: the reply is in once the follow count shows
        await(() -> "关注 1".equals(text(page, R.id.tv_follow)));
        assertEquals("粉丝 0", text(page, R.id.tv_funs));
        click(page.findViewById(R.id.tv_follow_him));
        await(() -> "已关注".equals(text(page, R.id.tv_follow_him)));
        assertEquals("粉丝 1", text(page, R.id.tv_funs));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.tv_follow_him));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tvConfirm));
        await(() -> "关注TA".equals(text(page, R.id.tv_follow_him)));
        assertEquals("粉丝 0", text(page, R.id.tv_funs));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());

        // The server agrees: a new page shows no fans.
        final MineCircleActivity again = userPage(1002);
        await(() -> "关注 1".equals(text(again, R.id.tv_follow)));
        assertEquals("粉丝 0", text(again, R.id.tv_funs));
    }

    /** livecircle-22: own page → following (header users + their posts, from page 1) and fans (follow back). */
    @Test
    public void livecircle22_followingAndFans() {
        final MineCircleActivity mine = userPage(1001);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_follow_him).getVisibility());
        click(mine.findViewById(R.id.tv_follow));
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(FollowAndFunsActivity.class.getName(), intent.getComponent().getClassName());
        FollowAndFunsActivity lists = Robolectric.buildActivity(FollowAndFunsActivity.class, intent).setup().get();

        final FollowFragment following = fragment(lists, FollowFragment.class);
        await(() -> following.followAdapter.getData().size() == 2);
        LinearLayout header = following.headerView.findViewById(R.id.llContainer);
        assertEquals(1, header.getChildCount());
        assertEquals("王老师", ((TextView) header.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(6002, following.followAdapter.getData().get(0).getId());
        // A single page ends paging at once: the first request was page 1.
        assertEquals(1, following.pageIndex);

        // Fans (a new page: the base activity drops a second launch of the same screen at once).
        MineCircleActivity mineAgain = userPage(1001);
        click(mineAgain.findViewById(R.id.tv_funs));
        FollowAndFunsActivity fansPage = Robolectric.buildActivity(FollowAndFunsActivity.class,
                shadowOf(mineAgain).getNextStartedActivity()).setup().get();
        final FunsFragment fans = fragment(fansPage, FunsFragment.class);
        await(() -> fans.adapter != null && fans.adapter.getData().size() == 1);
        final TextView follow = (TextView) UserTap.row(fans.rvContent, 0, R.id.tvFollow);
        assertEquals("关注TA", follow.getText().toString());
        click(follow);
        await(() -> "互相关注".equals(follow.getText().toString()));
        assertEquals(3, fans.adapter.getData().get(0).getInteractive());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("关注成功"));
    }
}
