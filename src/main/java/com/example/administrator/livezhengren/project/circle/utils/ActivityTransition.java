/*
 * Animates shared views from one activity into the next and back. startWithTransition records each
 * given view's id, alpha, screen position and size in the Intent, then starts the target with
 * window animations turned off. The target calls playEnterTransition after setting its content:
 * each view with a matching id is placed over the recorded rectangle and animated to its own
 * layout. playExitTransition runs the reverse animation and then finishes the activity. Views are
 * matched only by id, so both activities must use the same ids.
 */
package com.example.administrator.livezhengren.project.circle.utils;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class ActivityTransition {
    /**
     * Intent extra key used by the sender and by both playback methods; its value is an ArrayList
     * of ViewAttrs.
     */
    public static final String EXTRA_TRANSITION_MATERIALS = "TRANSITION_MATERIALS";
    public static final long DEFAULT_DURATION = 800;
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new LinearInterpolator();
    //Method for start activity
    public static void startWithTransition(@NonNull Intent intent, @NonNull Activity activity,
                                                     @NonNull View... animatedViews) {
        // With -1 as the requestCode, startActivityForResult behaves like startActivity, so no
        // result comes back.
        startWithTransition(intent, -1, activity, animatedViews);
    }

    public static void startWithTransition(@NonNull Intent intent, int requestCode,
                                                     @NonNull Activity activity, @NonNull View... animatedViews) {
        // Positions are read at this moment, so the animated views must already be laid out on
        // screen.
        ViewAttrsCollector collector = ViewAttrsCollector.fromViews(animatedViews);
        ArrayList<ViewAttrs> materials = collector.getViewAttrs();
        intent.putParcelableArrayListExtra(EXTRA_TRANSITION_MATERIALS, materials);
        activity.startActivityForResult(intent, requestCode);
        // Zero resources turn off the default window animation, so only the view animation is
        // seen.
        activity.overridePendingTransition(0,0);
    }

    //=====Enter Transition start=========
    public static void playEnterTransition(Activity activity) {
        playEnterTransition(activity, DEFAULT_DURATION);
    }

    public static void playEnterTransition(Activity activity, long duration) {
        playEnterTransition(activity, duration, DEFAULT_INTERPOLATOR);
    }

    public static void playEnterTransition(Activity activity, Animator.AnimatorListener listener) {
        playEnterTransition(activity, DEFAULT_DURATION, DEFAULT_INTERPOLATOR, listener);
    }

    public static void playEnterTransition(Activity activity, long duration, TimeInterpolator interpolator) {
        playEnterTransition(activity, duration, interpolator, null);
    }

    public static void playEnterTransition(Activity activity, long duration, Animator.AnimatorListener listener) {
        playEnterTransition(activity, duration, DEFAULT_INTERPOLATOR, listener);
    }

    public static void playEnterTransition(Activity activity, long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        // Reads the snapshot written by startWithTransition. If there is no extra, the method
        // returns and the views simply appear in place.
        Intent intent = activity.getIntent();
        ArrayList<ViewAttrs> materials = intent.getParcelableArrayListExtra(EXTRA_TRANSITION_MATERIALS);
        if (materials == null || materials.isEmpty()) {
            return;
        }

        // The same listener is set on every view's animator, so its callbacks fire once per
        // animated view.
        for (final ViewAttrs material : materials) {
            final View view = activity.findViewById(material.getId());
            if (view != null) {
                // The work waits until the first pre-draw, after layout has run, so getWidth,
                // getHeight and getLocationOnScreen return final values.
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed at once, so the start frame is applied on the first draw only
                        // and not on every redraw.
                        view.getViewTreeObserver().removeOnPreDrawListener(this);


                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // A pivot at the top-left keeps that corner fixed while scaling, so the
                        // translation alone lines it up with the recorded corner.
                        view.setPivotX(0);
                        view.setPivotY(0);

                        //view最终的位置，不变时候都是0
                        float x=0;
                        float y = 0;
                        //位移到目标位置x
                        view.setTranslationX(material.getScreenX() - location[0]);
                        //位移到目标位置y
                        view.setTranslationY(material.getScreenY() - location[1]);
                        // Example: a view recorded at (100, 400) with width 360 and now laid out
                        // at (0, 200) with width 1080 gets a translation of (100, 200) and a
                        // scaleX of 360/1080 ≈ 0.33, so it starts over its old rectangle.
                        view.setScaleX(material.getWidth() * 1.0f / view.getWidth());
                        view.setScaleY(material.getHeight() * 1.0f / view.getHeight());
                        // The layout alpha is saved as the end value before the recorded alpha is
                        // applied; reading it after setAlpha would animate to the start value.
                        float fromAlpha=view.getAlpha();
                        view.setAlpha(material.getAlpha());
                        //执行动画，入场
                        view.animate()
                                .alpha(fromAlpha)
                                .translationX(x)
                                .translationY(y)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(duration)
                                .setInterpolator(interpolator)
                                .setListener(listener)
                                .start();
                        // Returning true lets this frame draw with the start values already
                        // applied.
                        return true;
                    }
                });
            }
        }
    }
    //=====Enter Transition end=========

    //=====Exit Transition start=========
    public static void playExitTransition(Activity activity) {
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
        // Uses the snapshot from the Intent that started this activity; without one, the activity
        // finishes at once with no animation.
        ArrayList<ViewAttrs> materials = intent.getParcelableArrayListExtra(EXTRA_TRANSITION_MATERIALS);
        if (materials == null || materials.isEmpty()) {
            activity.finish();
            return;
        }

        // Uses the values from the enter start frame as end values, so each view shrinks back
        // toward its rectangle in the previous activity.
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

        // The no-argument Handler binds to the calling thread's Looper, so this method should be
        // called on the main thread. Finishing after the duration lets the animations complete,
        // and the zero transition stops a window animation from playing over them.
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
