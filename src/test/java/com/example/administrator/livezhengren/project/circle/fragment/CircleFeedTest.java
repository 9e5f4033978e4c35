package com.example.administrator.livezhengren.project.circle.fragment;

import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.player.IPlayer;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.example.administrator.livezhengren.project.exam.activity.ExamImageShowActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;

import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** livecircle-15, 16, 18, 19: a circle page (CircleContentFragment) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleFeedTest extends CircleTestSupport {

    private CircleContentFragment page(int categoryId) {
        final CircleContentFragment fragment = host(CircleContentFragment.newInstance(categoryId));
        await(() -> fragment.adapter.getData().size() > 0);
        return fragment;
    }

    /** The row at this position, once the list is scrolled to it. */
    private static CircleContentFragment.CircleContentAdapter.BBSViewHolder row(CircleContentFragment fragment, int position) {
        UserTap.row(fragment.rvContent, position, 0);
        return (CircleContentFragment.CircleContentAdapter.BBSViewHolder)
                fragment.rvContent.findViewHolderForAdapterPosition(position);
    }

    /** livecircle-15 and the paging rule: 10 a page from page 1, the last page ends paging. */
    @Test
    public void livecircle15_feedByCategoryPagesFromOneToTheLast() {
        final CircleContentFragment review = page(1761135);
        assertEquals(10, review.adapter.getData().size());
        assertEquals("备考回顾第11天", review.adapter.getData().get(0).getContent());
        assertEquals(2, review.pageIndex);
        CircleContentFragment.CircleContentAdapter.BBSViewHolder first = row(review, 0);
        assertEquals("李同学", first.tvBBSName.getText().toString());
        assertTrue(first.tvBBSDesc.getText().toString().endsWith(" · 来自执业西药师圈子"));

        UserTap.row(review.rvContent, review.adapter.getItemCount() - 1, 0);
        await(() -> review.adapter.getData().size() == 11);
        assertEquals("备考回顾第1天", review.adapter.getData().get(10).getContent());
        assertEquals(2, review.pageIndex);

        // Page 0 asks for teachers' posts of every category.
        CircleContentFragment teachers = page(0);
        assertEquals(2, teachers.adapter.getData().size());
        for (ResponseBBSEntity.DataBean.PageInfoBean.ListBean post : teachers.adapter.getData()) {
            assertEquals("王老师", post.getStudentName());
        }
    }

    /** livecircle-16 and the toggle rule: like and collect flip on the server and in the row. */
    @Test
    public void livecircle16_likeAndCollectToggle() {
        final CircleContentFragment share = page(1761029);
        final ResponseBBSEntity.DataBean.PageInfoBean.ListBean post = share.adapter.getData().get(0);
        assertEquals(6003, post.getId());
        CircleContentFragment.CircleContentAdapter.BBSViewHolder holder = row(share, 0);

        click(holder.llSupportClick);
        await(() -> post.getIsPraise() == 1 && holder.llSupportClick.isEnabled());
        assertEquals("1", holder.tvSupportNum.getText().toString());
        click(holder.llCollectClick);
        await(() -> post.getIsAttend() == 1 && holder.llCollectClick.isEnabled());
        assertEquals("1", holder.tvCollectNum.getText().toString());

        // A reload shows what the server stored; a second tap takes the like back.
        share.eventLogin(new EventBusLoginEntity());
        await(() -> share.adapter.getData().get(0) != post);
        final CircleContentFragment.CircleContentAdapter.BBSViewHolder reloaded = row(share, 0);
        final ResponseBBSEntity.DataBean.PageInfoBean.ListBean fresh = share.adapter.getData().get(0);
        assertEquals(1, fresh.getPraiseNum());
        assertEquals(1, fresh.getIsAttend());
        click(reloaded.llSupportClick);
        await(() -> fresh.getIsPraise() == 0 && reloaded.llSupportClick.isEnabled());
        assertEquals("0", reloaded.tvSupportNum.getText().toString());

        // Logged out, the tap opens the login page instead.
        logIn(0, "");
        click(reloaded.llSupportClick);
        Intent next = shadowOf(share.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** livecircle-18: a tapped picture opens the image viewer at its index over the post's pictures. */
    @Test
    public void livecircle18_pictureOpensTheViewer() {
        CircleContentFragment teachers = page(0);
        assertEquals(6001, teachers.adapter.getData().get(1).getId());
        CircleContentFragment.CircleContentAdapter.BBSViewHolder holder = row(teachers, 1);
        assertEquals(View.VISIBLE, holder.nineGridImageLayout.getVisibility());
        click(((ViewGroup) holder.nineGridImageLayout.getChildAt(0)).getChildAt(1));

        Intent next = shadowOf(teachers.getActivity()).getNextStartedActivity();
        assertEquals(ExamImageShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("TRANSMIT_POSITION", -1));
        String files = server.apiUrl().replace("/api", "/files/");
        assertArrayEquals(new String[]{files + "circle/6001-1.png", files + "circle/6001-2.png"},
                next.getStringArrayExtra("TRANSMIT_ARRAYSTRING"));
    }

    /** livecircle-19: a video post shows the player, sized for a landscape video, and its button plays. */
    @Test
    public void livecircle19_videoRowPlaysInline() {
        CircleContentFragment teachers = page(0);
        final CircleContentFragment.CircleContentAdapter.BBSViewHolder holder = row(teachers, 0);
        assertEquals(View.VISIBLE, holder.playerViewContainer.getVisibility());
        assertEquals(holder.playerView, holder.playerViewContainer.getChildAt(0));
        assertEquals(MingToolDisplayHelper.dp2px(teachers.getActivity(), 197), holder.playerViewContainer.getLayoutParams().height);
        assertEquals(View.GONE, row(teachers, 1).playerViewContainer.getVisibility());

        // The play button toggles, and the row's player becomes the current one.
        await(() -> holder.playerView.getPlayerState() == IPlayer.prepared);
        View playButton = holder.playerView.findViewById(com.example.administrator.livezhengren.R.id.rlPlayStateClick);
        click(playButton);
        await(() -> holder.playerView.isPlaying());
        click(playButton);
        await(() -> !holder.playerView.isPlaying());
        assertEquals(holder.playerView, teachers.currentPlayer);
    }
}
