package com.example.administrator.livezhengren.project.circle.activity;

import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.await;
import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.example.administrator.livezhengren.project.circle.fragment.CircleContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** livecircle-23, 24: the notices page and publishing a post. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleNotifyAndLaunchTest extends CircleTestSupport {

    /** livecircle-23: the notices of the logged-in user, newest first. */
    @Test
    public void livecircle23_notices() {
        final NotifyActivity mine = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        await(() -> mine.adapter != null && mine.adapter.getData().size() == 1);
        assertEquals("关注了你", mine.adapter.getData().get(0).getMessage());
        assertEquals("李同学", mine.adapter.getData().get(0).getFansName());
    }

    /** livecircle-24: a post with a category and text (pictures: CircleLaunchPicturesTest); it then heads its category's feed. */
    @Test
    @SuppressWarnings("unchecked")
    public void livecircle24_publishAppearsInTheFeed() {
        final LaunchBBSActivity launch = Robolectric.buildActivity(LaunchBBSActivity.class).setup().get();
        click(launch.findViewById(R.id.ivLaunch));
        assertEquals("帖子内容不能为空", ShadowToast.getTextOfLatestToast());

        click(launch.findViewById(R.id.llCategory2));
        ((EditText) launch.findViewById(R.id.etContent)).setText("  今天整理完了药理学笔记  ");
        launch.lastSubmitTime = 0;
        click(launch.findViewById(R.id.ivLaunch));
        await(launch::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        CircleContentFragment review = host(CircleContentFragment.newInstance(1761135));
        final RecyclerView list = review.getView().findViewById(R.id.rvContent);
        await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        List<ResponseBBSEntity.DataBean.PageInfoBean.ListBean> posts =
                ((BaseQuickAdapter<ResponseBBSEntity.DataBean.PageInfoBean.ListBean, ?>) list.getAdapter()).getData();
        assertEquals("今天整理完了药理学笔记", posts.get(0).getContent());
        assertEquals("张同学", posts.get(0).getStudentName());
        assertTrue(posts.get(0).getPicUrls().isEmpty());
    }
}
