package com.example.administrator.livezhengren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.administrator.livezhengren.base.MyActivity;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * MyActivity reports itself to ForegroundTracker while started and to ActivityStack while alive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForegroundAndStackTest {

    public static class ScreenA extends MyActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.layout_loading_dialog;
        }

        @Override
        protected void initListeners() {
        }
    }

    public static class ScreenB extends ScreenA {
    }

    @Test
    public void foregroundFollowsStartedScreens() {
        final List<ForegroundTracker.ForegroundState> states = new ArrayList<>();
        ForegroundTracker.ForegroundListener listener = new ForegroundTracker.ForegroundListener() {
            @Override
            public void onAppForegroundStateChange(ForegroundTracker.ForegroundState state) {
                states.add(state);
            }
        };
        ForegroundTracker.getInstance().addListener(listener);
        try {
            ActivityController<ScreenA> a = Robolectric.buildActivity(ScreenA.class).setup();
            assertTrue(ForegroundTracker.getInstance().isForeground());
            // A second screen starts before the first one stops: the app never leaves the foreground.
            ActivityController<ScreenB> b = Robolectric.buildActivity(ScreenB.class).setup();
            a.pause().stop();
            assertTrue(ForegroundTracker.getInstance().isForeground());
            b.pause().stop();
            assertFalse(ForegroundTracker.getInstance().isForeground());
            b.start();
            assertEquals(3, states.size());
            assertEquals(ForegroundTracker.ForegroundState.IN_FOREGROUND, states.get(0));
            assertEquals(ForegroundTracker.ForegroundState.IN_BACKGROUND, states.get(1));
            assertEquals(ForegroundTracker.ForegroundState.IN_FOREGROUND, states.get(2));
            b.stop().destroy();
            a.destroy();
        } finally {
            ForegroundTracker.getInstance().removeListener(listener);
        }
    }

    @Test
    public void stackFindsLiveScreensAndFinishesAll() {
        ActivityController<ScreenA> a = Robolectric.buildActivity(ScreenA.class).setup();
        ActivityController<ScreenB> b = Robolectric.buildActivity(ScreenB.class).setup();
        ActivityStack stack = ActivityStack.getInstance();
        assertSame(a.get(), stack.getActivity(ScreenA.class));
        assertSame(b.get(), stack.find(ScreenB.class));
        b.pause().stop().destroy();
        assertNull(stack.findActivity(ScreenB.class));

        stack.finishAll();
        assertTrue(a.get().isFinishing());
        assertNull(stack.getActivity(ScreenA.class));
        a.pause().stop().destroy();
    }
}
