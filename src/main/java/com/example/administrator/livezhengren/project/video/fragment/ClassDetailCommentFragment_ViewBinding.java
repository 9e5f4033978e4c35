/*
 * Links ClassDetailCommentFragment's three @BindView fields to views in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ClassDetailCommentFragment_ViewBinding implements Unbinder {
  private ClassDetailCommentFragment target;

  @UiThread
  public ClassDetailCommentFragment_ViewBinding(ClassDetailCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.emptyWrapper, "field 'emptyWrapper'", NestedScrollView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailCommentFragment target = this.target;
    // A second unbind throws. After the first one, the fragment's view fields are null, which
    // later callbacks must tolerate.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyWrapper = null;
    target.emptyLayout = null;
    target.rvContent = null;
  }
}
