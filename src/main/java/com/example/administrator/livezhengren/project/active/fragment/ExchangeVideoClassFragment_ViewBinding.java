/*
 * Binds the empty-state view and the RecyclerView of ExchangeVideoClassFragment to its root view,
 * and clears both on unbind. initViews in that fragment relies on these two fields. Any missing or
 * mistyped view makes the constructor throw.
 */
package com.example.administrator.livezhengren.project.active.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ExchangeVideoClassFragment_ViewBinding implements Unbinder {
  private ExchangeVideoClassFragment target;

  @UiThread
  public ExchangeVideoClassFragment_ViewBinding(ExchangeVideoClassFragment target, View source) {
    this.target = target;

    // Both lookups are required: an id missing from fragment_recyclerview, or a view of another
    // type, throws here.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeVideoClassFragment target = this.target;
    // The first unbind nulls target below, so a later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
  }
}
