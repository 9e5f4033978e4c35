/*
 * Connects a HighEndClassFragment's empty-state view and RecyclerView fields to the matching views
 * under a given root view, and later clears them. The constructor assigns both fields; unbind
 * nulls them.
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

public class HighEndClassFragment_ViewBinding implements Unbinder {
  private HighEndClassFragment target;

  @UiThread
  public HighEndClassFragment_ViewBinding(HighEndClassFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighEndClassFragment target = this.target;
    // unbind may run only once per binding, and only after construction; a second call finds
    // target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
  }
}
