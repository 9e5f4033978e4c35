/*
 * Binds the live-class fragment's empty-state view and RecyclerView from its inflated layout, and
 * clears both on unbind. A layout missing either id fails at bind time. The stored target records
 * whether binding is still active, so unbinding twice throws.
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

public class ExchangeLiveClassFragment_ViewBinding implements Unbinder {
  private ExchangeLiveClassFragment target;

  @UiThread
  public ExchangeLiveClassFragment_ViewBinding(ExchangeLiveClassFragment target, View source) {
    this.target = target;

    // Both views must exist in fragment_recyclerview, because initViews uses one or the other
    // whether or not there is data.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeLiveClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, these fields are null, so any use of the views from that point on would fail.
    target.emptyLayout = null;
    target.rvContent = null;
  }
}
