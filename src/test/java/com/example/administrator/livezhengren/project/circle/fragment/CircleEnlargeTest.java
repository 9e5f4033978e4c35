package com.example.administrator.livezhengren.project.circle.fragment;

import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.await;
import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.CircleFragment;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.example.administrator.livezhengren.project.circle.player.CircleControlerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** livecircle-19 in the circle tab: a tap on the controls enlarges the video; Back puts it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleEnlargeTest extends CircleTestSupport {

    @Test
    public void livecircle19_enlargeAndBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_circle));
        CircleFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof CircleFragment ? (CircleFragment) f : tab;
        }
        final CircleFragment circle = tab;
        // Visit the second page so that it too is loaded and hears Back, then return to the first.
        ViewPager pages = circle.getView().findViewById(R.id.vp_content);
        shadowOf(Looper.getMainLooper()).idle();
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pages.setCurrentItem(0, false);
        final CircleContentFragment[] teachers = new CircleContentFragment[1];
        await(() -> {
            for (Fragment f : circle.getChildFragmentManager().getFragments()) {
                if (f instanceof CircleContentFragment && ((CircleContentFragment) f).transmitId == 0
                        && ((CircleContentFragment) f).adapter != null) {
                    teachers[0] = (CircleContentFragment) f;
                }
            }
            return teachers[0] != null && teachers[0].adapter.getData().size() == 2;
        });
        CircleContentFragment page = teachers[0];
        page.rvContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        page.rvContent.layout(0, 0, 1080, 100000);
        final CircleContentFragment.CircleContentAdapter.BBSViewHolder holder =
                (CircleContentFragment.CircleContentAdapter.BBSViewHolder) page.rvContent.findViewHolderForAdapterPosition(0);
        await(() -> holder.playerView.getPlayerState() == IPlayer.prepared);

        for (int i = 0; i < holder.playerView.getChildCount(); i++) {
            if (holder.playerView.getChildAt(i) instanceof CircleControlerView) {
                holder.playerView.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page.fullScreenContainer, holder.playerView.getParent());
        assertEquals(holder.playerView, page.currentPlayer);

        // Full screen for the landscape video; the first Back only turns it back, and the second
        // still reaches the enlarged page (every circle page hears Back) and returns the player.
        holder.playerView.findViewById(R.id.rlScreenDirectionFull).performClick();
        assertEquals(CircleControlerView.ScreenDirection.Full, holder.playerView.getCurrentScreenDirection());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page.fullScreenContainer, holder.playerView.getParent());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(holder.playerViewContainer, holder.playerView.getParent());
        assertEquals(null, page.fullScreenContainer.getParent());
    }
}
