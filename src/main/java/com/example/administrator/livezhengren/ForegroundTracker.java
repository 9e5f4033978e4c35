package com.example.administrator.livezhengren;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells whether the app is in the foreground: an activity adds itself when it starts and removes
 * itself when it stops (MyActivity does both). The app is in the foreground while at least one
 * activity is started; the listeners hear each change of that state.
 */
public class ForegroundTracker {

    public enum ForegroundState {
        IN_FOREGROUND, IN_BACKGROUND
    }

    public interface ForegroundListener {
        void onAppForegroundStateChange(ForegroundState state);
    }

    private static final ForegroundTracker INSTANCE = new ForegroundTracker();
    private final List<ForegroundListener> listeners = new ArrayList<>();
    private final Set<Activity> startedActivities = new LinkedHashSet<>();

    private ForegroundTracker() {
    }

    public static ForegroundTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(ForegroundListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    /**
     * A started activity: the first one brings the app to the foreground.
     */
    public void onActivityStarted(Activity activity) {
        boolean changed;
        synchronized (this) {
            changed = startedActivities.isEmpty() && startedActivities.add(activity);
            if (!changed) {
                startedActivities.add(activity);
            }
        }
        if (changed) {
            notifyListeners(ForegroundState.IN_FOREGROUND);
        }
    }

    /**
     * A stopped activity: when none is left started the app is in the background.
     */
    public void onActivityStopped(Activity activity) {
        boolean changed;
        synchronized (this) {
            changed = startedActivities.remove(activity) && startedActivities.isEmpty();
        }
        if (changed) {
            notifyListeners(ForegroundState.IN_BACKGROUND);
        }
    }

    public synchronized boolean isForeground() {
        return !startedActivities.isEmpty();
    }

    private void notifyListeners(ForegroundState state) {
        List<ForegroundListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (ForegroundListener listener : copy) {
            listener.onAppForegroundStateChange(state);
        }
    }
}
