package com.example.administrator.livezhengren.dialog.circle;

import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** livecircle-17 / CORE-25: the comment sheet reads a post's comments and adds one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleCommentSheetTest extends CircleTestSupport {

    @Test
    public void livecircle17_core25_readAndWriteComments() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ResponseBBSEntity.DataBean.PageInfoBean.ListBean post = new ResponseBBSEntity.DataBean.PageInfoBean.ListBean();
        post.setId(6001);
        post.setReplyNum(1);
        final boolean[] added = {false};
        final CircleCommentSheetBuilder builder = new CircleCommentSheetBuilder(activity).setPost(post)
                .setDismissListener(commentAdded -> added[0] = commentAdded);
        Dialog sheet = builder.createBottomSheet();
        sheet.show();
        await(() -> builder.adapter.getData().size() == 1);
        assertEquals("讲得很清楚，谢谢老师！", builder.adapter.getData().get(0).getContent());
        assertEquals("1条评论", builder.commentCountView.getText().toString());

        // Write: empty text is refused, then the comment goes out and lands on top of the sheet.
        click(sheet.findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        click(input.findViewById(R.id.tvLaunch));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.etContent)).setText("第二条评论");
        click(input.findViewById(R.id.tvLaunch));
        await(() -> builder.adapter.getData().size() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("第二条评论", builder.adapter.getData().get(0).getContent());
        assertEquals("张同学", builder.adapter.getData().get(0).getStudentName());
        assertEquals(2, post.getReplyNum());
        assertEquals("2条评论", ((TextView) sheet.findViewById(R.id.tvCommentNum)).getText().toString());

        sheet.dismiss();
        await(() -> added[0]);

        // The server kept it: a new sheet reads both comments, the new one first.
        final CircleCommentSheetBuilder again = new CircleCommentSheetBuilder(activity).setPost(post);
        again.createBottomSheet().show();
        await(() -> again.adapter.getData().size() == 2);
        assertEquals("第二条评论", again.adapter.getData().get(0).getContent());
        assertTrue(again.adapter.getData().get(1).getContent().startsWith("讲得很清楚"));
    }
}
