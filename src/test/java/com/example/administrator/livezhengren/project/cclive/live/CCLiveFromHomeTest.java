package com.example.administrator.livezhengren.project.cclive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * livecircle-1 and -2 from the program's own callers: the main screen starts the live SDK, and a bought
 * live card of the home tab logs the viewer into the room, which then opens with the unit's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CCLiveFromHomeTest extends CircleTestSupport {

    /** The home tab's live card with this title. */
    private static View liveCard(MainActivity main, String title) {
        ViewGroup cards = main.findViewById(R.id.ll_live_advance_container);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView tvTitle = cards.getChildAt(i).findViewById(R.id.tvTitle);
            if (title.contentEquals(tvTitle.getText())) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void livecircle1_2_mainScreenStartsTheSdkAndAHomeCardEntersTheRoom() throws Exception {
        // a fresh process: the SDK has not been started yet
        ReflectionHelpers.setStaticField(DWLiveEngine.class, "instance", null);
        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_IS_ALLOW_PHONENET_PLAY", true);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = screen.get();
        assertNotNull(DWLiveEngine.getInstance());
        assertSame(app, DWLiveEngine.getInstance().getContext().getApplicationContext());

        await(() -> liveCard(main, "药物化学精讲") != null);
        click(liveCard(main, "药物化学精讲"));
        Intent room = null;
        for (int i = 0; i < 2000 && room == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            room = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(CCLivePlayActivity.class.getName(), room.getComponent().getClassName());
        CCLivePlayActivity.LivePlayParams params = (CCLivePlayActivity.LivePlayParams) room.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(302, params.sectionId);
        assertEquals(11, params.transmitId);
        assertEquals("药物化学精讲", params.unitName);
        // the tabs' requests end with the screen
        screen.pause().stop().destroy();
    }
}
