/*
 * Binds the fragment's empty-state view and RecyclerView from its inflated layout, and releases
 * both on unbind. Both ids are required, so a layout missing either one fails at bind time. The
 * stored target records whether binding is still active, so a second unbind throws.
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

public class ExchangeBookFragment_ViewBinding implements Unbinder {
  private ExchangeBookFragment target;

  @UiThread
  public ExchangeBookFragment_ViewBinding(ExchangeBookFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its views once unbound. Any use of them after
    // this point sees null.
    target.emptyLayout = null;
    target.rvContent = null;
  }
}
