package com.example.administrator.livezhengren.project;

import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.example.administrator.livezhengren.project.circle.activity.LaunchBBSActivity;
import com.example.administrator.livezhengren.project.circle.activity.MineCircleActivity;
import com.example.administrator.livezhengren.project.circle.activity.NotifyActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** CORE-22: the circle tab's five pages and its notice, publish and my-circle buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleFragmentTest extends CircleTestSupport {

    private String next(CircleFragment tab) {
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void core22_circleTab() {
        final CircleFragment tab = host(CircleFragment.newInstance());
        assertEquals(5, tab.vpContent.getAdapter().getCount());
        assertEquals("老师说啊", tab.vpContent.getAdapter().getPageTitle(0));
        assertEquals("考后晒证", tab.vpContent.getAdapter().getPageTitle(4));
        final RecyclerView first = tab.vpContent.findViewById(R.id.rvContent);
        await(() -> first.getAdapter() != null && ((BaseQuickAdapter<?, ?>) first.getAdapter()).getData().size() == 2);

        tab.getView().findViewById(R.id.iv_notify).performClick();
        assertEquals(NotifyActivity.class.getName(), next(tab));
        tab.getView().findViewById(R.id.iv_launch).performClick();
        assertEquals(LaunchBBSActivity.class.getName(), next(tab));
        tab.getView().findViewById(R.id.iv_mine).performClick();
        Intent mine = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(MineCircleActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(1001, mine.getIntExtra("TRANSMIT_ID", 0));

        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        tab.getView().findViewById(R.id.iv_launch).performClick();
        assertEquals(LoginActivity.class.getName(), next(tab));
        tab.getView().findViewById(R.id.iv_mine).performClick();
        assertEquals(LoginActivity.class.getName(), next(tab));
    }
}
