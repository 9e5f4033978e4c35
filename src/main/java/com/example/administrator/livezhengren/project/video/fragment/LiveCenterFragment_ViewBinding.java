/*
 * Connects a LiveCenterFragment's emptyLayout and rvContent fields to the matching views under a
 * root view, and clears them on unbind. The fragment's load callback checks rvContent before use,
 * because these fields become null after unbind.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class LiveCenterFragment_ViewBinding implements Unbinder {
  private LiveCenterFragment target;

  @UiThread
  public LiveCenterFragment_ViewBinding(LiveCenterFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCenterFragment target = this.target;
    // A second unbind finds target already null and throws; each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
  }
}
