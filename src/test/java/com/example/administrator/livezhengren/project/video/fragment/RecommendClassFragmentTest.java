package com.example.administrator.livezhengren.project.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.administrator.livezhengren.model.eventbus.EventBusRecommendClassEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassListEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * A sticky event posted before the subscriber exists reaches its @Subscribe(sticky = true) method
 * when the fragment registers, and the fragment then removes it from the bus. The host is a plain
 * FragmentActivity in a plain Application: the fragment needs neither the app's start-up nor its
 * base activities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendClassFragmentTest {

    @Test
    public void stickyRecommendListReachesFragmentCreatedAfterThePost() {
        ArrayList<ResponseClassListEntity.DataBean> datas = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            ResponseClassListEntity.DataBean bean = new ResponseClassListEntity.DataBean();
            bean.setClassId(i);
            bean.setClassName("班级" + i);
            datas.add(bean);
        }
        EventBus.getDefault().postSticky(new EventBusRecommendClassEntity(datas));

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        RecommendClassFragment fragment = RecommendClassFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        assertNotNull("receiveData ran", fragment.classCenterAdapter);
        assertEquals(datas, fragment.classCenterAdapter.getData());
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
        assertNull(EventBus.getDefault().getStickyEvent(EventBusRecommendClassEntity.class));

        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }
}
