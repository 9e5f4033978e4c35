/*
 * Binds the fragment's empty view and RecyclerView fields by looking up their ids in the inflated
 * root view. The constructor assigns both fields, and unbind sets them back to null and drops the
 * reference to the fragment. A second call to unbind throws instead of clearing the fields again.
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

public class MyClassPersonFragment_ViewBinding implements Unbinder {
  private MyClassPersonFragment target;

  @UiThread
  public MyClassPersonFragment_ViewBinding(MyClassPersonFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassPersonFragment target = this.target;
    // Clearing target marks the binding as released, which is why a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
  }
}
