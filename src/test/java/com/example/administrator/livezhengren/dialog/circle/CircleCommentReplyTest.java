package com.example.administrator.livezhengren.dialog.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.example.administrator.livezhengren.project.circle.fragment.CircleContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** livecircle-17 / CORE-25 from a feed row: the sheet opens, a reply to a comment is checked, sent and kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleCommentReplyTest extends CircleTestSupport {


    /** The teachers' page; post 6001 (one comment by 李同学) is its second row. Its comment button opens the sheet. */
    private final java.util.List<CircleContentFragment> feeds = new java.util.ArrayList<>();

    /** The feeds' requests end with the feeds. */
    @org.junit.After
    public void closeFeeds() {
        for (CircleContentFragment feed : feeds) {
            feed.getFragmentManager().beginTransaction().remove(feed).commitNow();
        }
    }

    private RecyclerView openComments() {
        CircleContentFragment teachers = host(CircleContentFragment.newInstance(0));
        feeds.add(teachers);
        final RecyclerView feed = teachers.getView().findViewById(R.id.rvContent);
        await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        click(UserTap.row(feed, 1, 0).findViewById(R.id.llCommentClick));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        final RecyclerView comments = sheet.findViewById(R.id.rvContent);
        await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() >= 1);
        return comments;
    }

    @Test
    public void livecircle17_core25_replyToACommentFromTheFeed() {
        RecyclerView comments = openComments();
        assertEquals("讲得很清楚，谢谢老师！", ((TextView) UserTap.row(comments, 0, 0).findViewById(R.id.tvContent)).getText().toString());

        // logged out, a row tap only asks to log in
        logIn(0, "");
        click(UserTap.row(comments, 0, 0).findViewById(R.id.flCommentClick));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        logIn(1001, "张同学");

        click(UserTap.row(comments, 0, 0).findViewById(R.id.flCommentClick));
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = input.findViewById(R.id.etContent);
        assertEquals("回复李同学", text.getHint().toString());
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 1801; i++) {
            tooLong.append('评');
        }
        text.setText(tooLong);
        click(input.findViewById(R.id.tvLaunch));
        assertEquals("评论内容不能超过1800个字符", ShadowToast.getTextOfLatestToast());
        text.setText("同意，药理学这章要多看");
        click(input.findViewById(R.id.tvLaunch));
        final RecyclerView shown = comments;
        await(() -> shown.getAdapter().getItemCount() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张同学回复了：李同学", ((TextView) UserTap.row(comments, 0, 0).findViewById(R.id.tvName)).getText().toString());

        // the server kept the reply with its target: the sheet opened again reads it first
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView again = openComments();
        await(() -> again.getAdapter().getItemCount() == 2);
        View first = UserTap.row(again, 0, 0);
        assertEquals("同意，药理学这章要多看", ((TextView) first.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("张同学回复了：李同学", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
    }
}
