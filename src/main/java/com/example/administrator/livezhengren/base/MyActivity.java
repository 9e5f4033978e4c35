/*
 * App-level base activity that fills BaseActivity's hooks: it starts the push agent in initViews,
 * binds ButterKnife and registers itself with the activity stack in initData, and leaves the other
 * hooks empty. It reports start and stop to the foreground tracker, leaves the stack in onDestroy,
 * and offers a loading dialog with a 500 ms repeat filter.
 */
package com.example.administrator.livezhengren.base;

import android.app.Dialog;

import butterknife.ButterKnife;

import com.example.administrator.livezhengren.ActivityStack;
import com.example.administrator.livezhengren.ForegroundTracker;
import com.example.administrator.livezhengren.dialog.LoadingDialog;
import com.umeng.message.PushAgent;

public abstract class MyActivity extends BaseActivity {
    Dialog loadingDialog;
    long lastClickTime;

    @Override
    protected void initBeforeLayout() {

    }

    @Override
    protected void initViews() {
        // Subclasses that override initViews or initData need to call super to keep the push
        // start, the binding and the stack entry.
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void initData() {
        // initData runs after setContentView, so the views ButterKnife looks up already exist.
        ButterKnife.bind(this);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Counted only while started and removed in onStop before super.onStop.
        ForegroundTracker.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onStop() {
        ForegroundTracker.getInstance().onActivityStopped(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        // Pops itself before super.onDestroy, undoing the push made in initData.
        ActivityStack.getInstance().pop(this);
        super.onDestroy();
    }

    public void showLoading() {
        // No dialog is shown for an activity that is finishing or already destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        final long currentTime = System.currentTimeMillis();
        // A call within 500 ms of the last one is skipped but still resets lastClickTime.
        if (currentTime - lastClickTime < 500) {
            lastClickTime = currentTime;
        } else {
            lastClickTime = currentTime;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this).create();
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
