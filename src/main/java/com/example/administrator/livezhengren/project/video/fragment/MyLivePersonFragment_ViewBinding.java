/*
 * Looks up the empty-state view and the RecyclerView in the inflated layout and assigns them to
 * MyLivePersonFragment's fields, then clears them again in unbind. Neither view gets a click
 * handler, so there are no listeners to detach. A second unbind throws because target is already
 * null.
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

public class MyLivePersonFragment_ViewBinding implements Unbinder {
  private MyLivePersonFragment target;

  @UiThread
  public MyLivePersonFragment_ViewBinding(MyLivePersonFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLivePersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
  }
}
