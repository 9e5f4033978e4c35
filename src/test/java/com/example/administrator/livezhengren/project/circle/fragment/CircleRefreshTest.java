package com.example.administrator.livezhengren.project.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.model.request.RequestLaunchBBSEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** livecircle-15's pull-to-refresh: a post published meanwhile heads the feed, and paging starts again at page 1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleRefreshTest extends CircleTestSupport {

    @Test
    public void livecircle15_pullToRefreshShowsTheNewestPost() {
        final CircleContentFragment review = host(CircleContentFragment.newInstance(1761135));
        await(() -> review.adapter != null && review.adapter.getData().size() == 10);
        assertEquals("备考回顾第11天", review.adapter.getData().get(0).getContent());
        // paged to the end: page 2 holds the eleventh post
        UserTap.row(review.rvContent, review.adapter.getItemCount() - 1, 0);
        await(() -> review.adapter.getData().size() == 11);

        // meanwhile someone publishes in this category
        final boolean[] published = {false};
        HttpRequester.postJson(new RequestLaunchBBSEntity(1002, 11, 1761135, "考前最后一周的安排", ""), "t", new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                published[0] = true;
            }
        });
        await(() -> published[0]);

        // the list back at its top, then pulled down
        UserTap.row(review.rvContent, 0, 0);
        View refresh = review.getView().findViewById(R.id.refreshLayout);
        long down = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, 100, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, 240, 100 + 60 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 240, 700, 0));
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> "考前最后一周的安排".equals(review.adapter.getData().get(0).getContent()));
        assertEquals("备考回顾第11天", review.adapter.getData().get(1).getContent());
        // paging starts again at page 1: the next page brings the rest, none twice
        UserTap.row(review.rvContent, review.adapter.getItemCount() - 1, 0);
        await(() -> review.adapter.getData().size() == 12);
        assertEquals("备考回顾第1天", review.adapter.getData().get(11).getContent());
        review.getFragmentManager().beginTransaction().remove(review).commitNow();
    }
}
