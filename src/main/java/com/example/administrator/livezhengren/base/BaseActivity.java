/*
 * Base activity that fixes the order of setup hooks in onCreate and adds launch helpers: plain
 * starts, start-and-finish, finishing with a result, and a callback-style start for result.
 * startActivityForResult and startActivityForCallback both pass through shouldLaunch, which drops
 * a repeat launch of the same target within 500 ms, and both hide the soft keyboard first.
 * startActivityForCallback keeps a single pending callback tied to a random request code, and
 * onActivityResult hands a matching result to it instead of the default handling.
 */
package com.example.administrator.livezhengren.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Random;

public abstract class BaseActivity extends InnerBaseActvitiy {
    /**
     * Only one callback can be pending; it is cleared once its result is delivered.
     */
    private ActivityResultCallback resultCallback;
    /**
     * Random code in 0..254 that ties the pending callback to its result.
     */
    private int requestCode;
    /**
     * Last target key and its uptime, used by shouldLaunch; both are updated even when a launch is
     * blocked.
     */
    private String lastClassName;
    private long lastLaunchTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is set; the remaining hooks all run
        // after setContentView, in the order shown.
        initBeforeLayout();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        initData();
        initListeners();
        onViewReady();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract void initBeforeLayout();

    protected abstract void onViewReady();

    @Override
    public void finish() {
        // Every finish, including those from the start-and-finish and result helpers, hides the
        // keyboard first.
        hideKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void startActivity(Class<? extends Activity> intentClass) {
        startActivity(new Intent(this, intentClass));
    }

    public void startActivityAndFinish(Class<? extends Activity> intentClass) {
        startActivityAndFinish(new Intent(this, intentClass));
    }

    public void startActivityAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    public void finishWithResult(int resultCode) {
        finishWithResult(resultCode, null);
    }

    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    public void startActivityForCallback(Class<? extends Activity> intentClass, ActivityResultCallback callback) {
        startActivityForCallback(new Intent(this, intentClass), null, callback);
    }

    public void startActivityForCallback(Intent intent, ActivityResultCallback callback) {
        startActivityForCallback(intent, null, callback);
    }

    public void startActivityForCallback(Intent intent, Bundle options, ActivityResultCallback callback) {
        // While a callback is pending, or when the guard blocks the intent, the call does nothing
        // and the new callback is not stored.
        if (resultCallback == null && shouldLaunch(intent)) {
            this.resultCallback = callback;
            this.requestCode = new Random().nextInt(255);
            hideKeyboard();
            // Calls super directly: the override below would run shouldLaunch again, and since
            // this target was just recorded, that second check would block the launch.
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result with another request code, or with no pending callback, falls through to the
        // default handling.
        if (resultCallback != null && this.requestCode == requestCode) {
            resultCallback.onResult(resultCode, data);
            resultCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public interface ActivityResultCallback {
        void onResult(int resultCode, @Nullable Intent data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (shouldLaunch(intent)) {
            hideKeyboard();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    // Blocks launching the same target twice within 500 ms
    protected boolean shouldLaunch(Intent intent) {
        // The target key is the component class name, else the action; an intent with neither is
        // always allowed and leaves the record untouched.
        String className;
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            className = intent.getAction();
        } else {
            return true;
        }
        boolean launch = true;
        // Example: a launch at uptime 1000 and a repeat at 1300 gives 1000 >= 800, so it is
        // blocked; the record moves to 1300, so a try at 1700 is blocked too.
        if (className.equals(lastClassName) && lastLaunchTime >= SystemClock.uptimeMillis() - 500) {
            launch = false;
        }
        lastClassName = className;
        lastLaunchTime = SystemClock.uptimeMillis();
        return launch;
    }


    /**
     * Does nothing when no view has focus, since there is then no window token to pass.
     */
    private void hideKeyboard() {
        View current = getCurrentFocus();
        if (current != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
            }
        }
    }
}
