package com.example.administrator.livezhengren;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. MyActivity pushes itself once its views are bound and
 * pops itself in onDestroy.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void pop(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest open activity of exactly this class, or null.
     */
    public synchronized Activity getActivity(Class<? extends Activity> activityClass) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }

    public Activity find(Class<? extends Activity> activityClass) {
        return getActivity(activityClass);
    }

    public Activity findActivity(Class<? extends Activity> activityClass) {
        return getActivity(activityClass);
    }

    /**
     * Finishes every open activity, newest first, and empties the stack.
     */
    public void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            if (!copy.get(i).isFinishing()) {
                copy.get(i).finish();
            }
        }
    }
}
