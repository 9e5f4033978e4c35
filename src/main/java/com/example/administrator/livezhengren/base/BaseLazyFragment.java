/*
 * Base support fragment that delays setup until it is first visible in a pager, and carries
 * activity-style helpers for launching, result callbacks and a loading dialog. The view is
 * inflated once and bindViews runs right after inflation, while initViews and initData run later
 * together in loadData, at most once, guarded by dataLoaded. setUserVisibleHint records visibility
 * and switches lazy mode on when isLazyLoadEnabled says so; onActivityCreated then loads at once
 * unless lazy mode is on and the page is hidden, in which case a later visible hint loads it.
 * onVisibleChanged receives true on each resume and false when an already loaded page becomes
 * visible again.
 */
package com.example.administrator.livezhengren.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.livezhengren.dialog.LoadingDialog;

import java.lang.reflect.Field;
import java.util.Random;

public abstract class BaseLazyFragment extends Fragment {
    private BaseActivity.ActivityResultCallback resultCallback;
    private int requestCode;
    private View rootView;

    /**
     * Set in onAttach; the launch helpers, finishActivity and the dialog use it, so they need the
     * fragment to be attached.
     */
    public FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    public FragmentActivity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // A layout id of zero or less means no view: bindViews is skipped and onCreateView
            // returns null.
            if (getLayoutId() > 0) {
                rootView = inflater.inflate(getLayoutId(), null);
                // Runs before initViews, and can reach the view through getView because rootView
                // is already set.
                bindViews();
            }
        }
        if (rootView == null) {
            return null;
        }
        // The cached view is detached from any earlier container before being handed back.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibleChanged(true);
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * get layout id
     *
     * @return layout id
     */
    protected abstract int getLayoutId();

    /**
     * init views
     */
    protected abstract void initViews();

    /**
     * bind views
     */
    protected abstract void bindViews();

    protected abstract void initData();

    protected boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * Becomes true on the first lazyLoad and never resets, so loadData runs at most once per
     * instance.
     */
    private boolean dataLoaded;
    /**
     * Last value passed to setUserVisibleHint; false until the host calls it.
     */
    private boolean visibleToUser;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lazy mode only turns on through setUserVisibleHint, so a fragment whose host never calls
        // it loads here right away.
        if (lazyLoadEnabled) {
            if (visibleToUser) {
                lazyLoad();
            }
        } else {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once set, lazy mode is never switched off again.
        if (isLazyLoadEnabled()) {
            lazyLoadEnabled = true;
        }
        visibleToUser = isVisibleToUser;
        // Before the view exists only the flag is kept; onActivityCreated acts on it later.
        if (isVisibleToUser && getView() != null) {
            if (!dataLoaded) {
                lazyLoad();
            } else {
                onVisibleChanged(false);
            }
        }
    }

    private boolean lazyLoadEnabled;

    protected abstract boolean isLazyLoadEnabled();

    protected void lazyLoad() {
        if (!dataLoaded) {
            // Set before loadData, so a nested call made during loading does not load a second
            // time.
            dataLoaded = true;
            loadData();
        }
    }

    protected void onVisibleChanged(boolean firstLaunch) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clear the child fragment manager via reflection
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            // A missing field or denied access is rethrown as a RuntimeException, so detach fails
            // with that error.
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    protected void loadData() {
        initViews();
        initData();
    }

    //    下面是BaseAcitivty里面的各种方法
    Dialog loadingDialog;
    /**
     * Time of the last showLoading call, whether or not that call showed the dialog.
     */
    long lastClickTime;

    public void startActivity(Class<? extends Activity> intentClass) {
        startActivity(new Intent(activity, intentClass));
    }

    public void startActivityAndFinish(Class<? extends Activity> intentClass) {
        startActivityAndFinish(new Intent(activity, intentClass));
    }

    public void startActivityAndFinish(Intent intent) {
        startActivity(intent);
        finishActivity();
    }

    public void startActivityForCallback(Class<? extends Activity> intentClass, BaseActivity.ActivityResultCallback callback) {
        startActivityForCallback(new Intent(activity, intentClass), null, callback);
    }

    public void startActivityForCallback(Intent intent, BaseActivity.ActivityResultCallback callback) {
        startActivityForCallback(intent, null, callback);
    }

    public void startActivityForCallback(Intent intent, Bundle options, BaseActivity.ActivityResultCallback callback) {
        // Unlike BaseActivity, which ignores a second request, a pending callback here makes the
        // call throw.
        if (resultCallback != null) {
            throw new IllegalArgumentException("Error, The callback is not over yet");
        }
        this.resultCallback = callback;
        this.requestCode = new Random().nextInt(255);
        // Goes through the fragment's own startActivityForResult, so the result comes back to
        // onActivityResult below.
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCallback != null && this.requestCode == requestCode) {
            resultCallback.onResult(resultCode, data);
            resultCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void finishActivity() {
        // Finishes the host activity, not just this fragment.
        activity.finish();
    }

    /**
     * 返回系统服务通过关键字
     *
     * @param serviceName the service name
     * @return the system service by name
     */
    public Object getSystemServiceByName(@NonNull String serviceName) {
        return activity.getSystemService(serviceName);
    }

    /**
     * do something button key event
     *
     * @param keyCode the key code
     * @param event   the event
     * @return whether the key event was handled
     */
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onStop() {
        if (loadingDialog != null) {
            // Cancelled rather than nulled, so the same dialog instance is reused by the next
            // showLoading.
            loadingDialog.cancel();
        }
        super.onStop();
    }

    public void showLoading() {
        // No dialog is shown while the fragment is not added to an activity.
        if (!isAdded()) {
            return;
        }
        final long currentTime = System.currentTimeMillis();
        // Calls within 500 ms of the previous call are skipped but still move lastClickTime: calls
        // at t, t+300 and t+700 show once, since 700 - 300 is under 500.
        if (currentTime - lastClickTime < 500) {
            lastClickTime = currentTime;
        } else {
            lastClickTime = currentTime;
            if (loadingDialog == null) {
                // Created on first use and reused by later calls.
                loadingDialog = new LoadingDialog(activity).create();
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
