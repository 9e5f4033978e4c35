/*
 * Runs the same shared-view animation as ActivityTransition, without an Intent on the enter side.
 * There, the snapshot comes from a ViewAttrsCollector passed in directly, views are looked up
 * inside a FrameLayout, and the default duration and interpolator are always used. The exit side
 * reads its snapshot from the activity's starting Intent, animates each found view back to its
 * recorded rectangle, and finishes the activity once the duration has passed.
 */
package com.example.administrator.livezhengren.project.circle.utils;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class TransitionHelper {
    public static final long DEFAULT_DURATION = 800;
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new LinearInterpolator();


    //*****Enter Transition start=========

    public static void playEnterTransition(FrameLayout flContainer,ViewAttrsCollector collector,
                                           Animator.AnimatorListener listener){

        final Animator.AnimatorListener finalListener = listener;
        // The collector's entries must carry ids of children of flContainer; entries whose view is
        // not found are skipped.
        ArrayList<ViewAttrs> materials =collector.getViewAttrs();
        if (materials == null || materials.isEmpty()) {
            return;
        }
        for (final ViewAttrs material : materials) {
            final View view =flContainer.findViewById(material.getId());
            if (view != null) {
                // Deferred to the first pre-draw so the views have their laid-out size and
                // position; the listener removes itself so the start frame is set only once.
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);


                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // A top-left pivot keeps that corner fixed while scaling. For example, a
                        // recorded width of 200 against a laid-out width of 800 gives a start
                        // scale of 0.25 anchored at the recorded corner.
                        view.setPivotX(0);
                        view.setPivotY(0);

                        //view最终的位置，不变时候都是0
                        float x=0;
                        float y = 0;
                        //位移到目标位置x
                        view.setTranslationX(material.getScreenX() - location[0]);
                        //位移到目标位置y
                        view.setTranslationY(material.getScreenY() - location[1]);
                        view.setScaleX(material.getWidth() * 1.0f / view.getWidth());
                        view.setScaleY(material.getHeight() * 1.0f / view.getHeight());
                        // The layout alpha is captured as the end value before the recorded alpha
                        // overwrites it.
                        float fromAlpha=view.getAlpha();
                        view.setAlpha(material.getAlpha());
                        //执行动画，入场
                        view.animate()
                                .alpha(fromAlpha)
                                .translationX(x)
                                .translationY(y)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(DEFAULT_DURATION)
                                .setInterpolator(DEFAULT_INTERPOLATOR)
                                .setListener(finalListener)
                                .start();
                        return true;
                    }
                });
            }
        }
    }
    //=====Enter Transition end=========

    //=====Exit Transition start=========
    public static void playExitTransition(final Activity activity) {
        playExitTransition(activity, DEFAULT_DURATION);
    }

    public static void playExitTransition(Activity activity, long duration) {
        playExitTransition(activity, duration, DEFAULT_INTERPOLATOR);
    }

    public static void playExitTransition(Activity activity, long duration, Animator.AnimatorListener listener) {
        playExitTransition(activity, duration, DEFAULT_INTERPOLATOR, listener);
    }

    public static void playExitTransition(Activity activity, long duration, TimeInterpolator interpolator) {
        playExitTransition(activity, duration, interpolator, null);
    }

    public static void playExitTransition(Activity activity, long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        Intent intent = activity.getIntent();
        // Reads the list stored under the key "sdf"; only an Intent that carries this extra gets
        // an exit animation, and any other activity finishes at once.
        ArrayList<ViewAttrs> materials = intent.getParcelableArrayListExtra("sdf");
        if (materials == null || materials.isEmpty()) {
            activity.finish();
            return;
        }

        for (ViewAttrs material : materials) {
            View view = activity.findViewById(material.getId());
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                view.setPivotX(0);
                view.setPivotY(0);
                //执行动画，出场
                view.animate()
                        .alpha(material.getAlpha())
                        .translationX(material.getScreenX() - location[0])
                        .translationY(material.getScreenY() - location[1])
                        .scaleX(material.getWidth() * 1.0f / view.getWidth())
                        .scaleY(material.getHeight() * 1.0f / view.getHeight())
                        .setDuration(duration)
                        .setInterpolator(interpolator)
                        .setListener(listener)
                        .start();
            }
        }

        // The finish is delayed by the animation duration so the views reach their end values
        // first; the no-argument Handler needs a Looper on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
                activity.overridePendingTransition(0,0);
            }
        }, duration);

    }
    //=====Exit Transition end=========

}
