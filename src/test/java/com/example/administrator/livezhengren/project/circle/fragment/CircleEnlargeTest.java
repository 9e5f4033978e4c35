package com.example.administrator.livezhengren.project.circle.fragment;

import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.await;
import static com.example.administrator.livezhengren.project.circle.CircleTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.aliyun.player.IPlayer;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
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
        ViewGroup tabs = (ViewGroup) ((ViewGroup) circle.getView().findViewById(R.id.tabLayout)).getChildAt(0);
        click(tabs.getChildAt(1));
        click(tabs.getChildAt(0));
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
        UserTap.row(page.rvContent, 0, 0);
        final CircleContentFragment.CircleContentAdapter.BBSViewHolder holder =
                (CircleContentFragment.CircleContentAdapter.BBSViewHolder) page.rvContent.findViewHolderForAdapterPosition(0);
        await(() -> holder.playerView.getPlayerState() == IPlayer.prepared);

        // a tap on the video away from its play button (on the progress line at its foot)
        click(holder.playerView.findViewById(R.id.progressBarProgress));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page.fullScreenContainer, holder.playerView.getParent());
        assertEquals(holder.playerView, page.currentPlayer);

        // Full screen for the landscape video; the first Back only turns it back, and the second
        // still reaches the enlarged page (every circle page hears Back) and returns the player.
        click(holder.playerView.findViewById(R.id.rlScreenDirectionFull));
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
