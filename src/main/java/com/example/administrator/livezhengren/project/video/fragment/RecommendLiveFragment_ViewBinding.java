/*
 * Binds the fragment's empty-state wrapper, empty view and list to its fields from the inflated
 * layout, and clears them again on unbind. receiveLiveData uses all three fields, so they must be
 * bound before an event reaches it.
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

public class RecommendLiveFragment_ViewBinding implements Unbinder {
  private RecommendLiveFragment target;

  @UiThread
  public RecommendLiveFragment_ViewBinding(RecommendLiveFragment target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, fails here with the field's name instead of
    // leaving a null field.
    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.emptyWrapper, "field 'emptyWrapper'", NestedScrollView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendLiveFragment target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyWrapper = null;
    target.emptyLayout = null;
    target.rvContent = null;
  }
}
