package com.example.administrator.livezhengren.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Checks whether a screen is gone: its activity is null, finishing or destroyed, or its fragment is
 * null or not added to a live activity. The many names are the ones the screens use; all of them
 * answer "gone" except isActivityValid, isActive and isActivityAlive, which answer the opposite.
 */
public class ActivityUtils {

    static boolean gone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    static boolean gone(Fragment fragment) {
        return fragment == null || !fragment.isAdded() || fragment.isDetached() || gone(fragment.getActivity());
    }

    public static boolean isFinishing(Activity activity) {
        return gone(activity);
    }

    public static boolean isFinishing(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return gone(activity);
    }

    public static boolean isActivityUnavailable(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isActivityDead(Activity activity) {
        return gone(activity);
    }

    public static boolean isActivityDead(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return gone(activity);
    }

    public static boolean isActivityDestroyed(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isActivityFinished(Activity activity) {
        return gone(activity);
    }

    public static boolean isActivityFinished(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return gone(activity);
    }

    public static boolean isActivityFinishing(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return gone(activity);
    }

    public static boolean isActivityInvalid(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isActivityUnusable(Activity activity) {
        return gone(activity);
    }

    public static boolean isActivityUnusable(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isDestroyed(Activity activity) {
        return gone(activity);
    }

    public static boolean isDestroyed(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isDestroyedOrFinishing(Activity activity) {
        return gone(activity);
    }

    public static boolean isDestroyedOrFinishing(Fragment fragment) {
        // A pager page that is detached while another tab shows is neither: it keeps its views and
        // takes its reply (NoteListFragment reloads all three tabs on a new category).
        return fragment == null || fragment.isRemoving() || gone(fragment.getActivity());
    }

    public static boolean isFinished(Activity activity) {
        return gone(activity);
    }

    public static boolean isFinished(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isFragmentInvalid(Activity activity) {
        return gone(activity);
    }

    public static boolean isFragmentInvalid(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isFragmentUnavailable(Activity activity) {
        return gone(activity);
    }

    public static boolean isFragmentUnavailable(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isInvalid(Activity activity) {
        return gone(activity);
    }

    public static boolean isInvalid(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isUnavailable(Activity activity) {
        return gone(activity);
    }

    public static boolean isUnavailable(Fragment fragment) {
        return gone(fragment);
    }

    public static boolean isActivityValid(Activity activity) {
        return !gone(activity);
    }

    public static boolean isActivityValid(Fragment fragment) {
        return !gone(fragment);
    }

    public static boolean isActive(Activity activity) {
        return !gone(activity);
    }

    public static boolean isActive(Fragment fragment) {
        return !gone(fragment);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !gone(activity);
    }

    public static boolean isActivityAlive(Fragment fragment) {
        return !gone(fragment);
    }
}
