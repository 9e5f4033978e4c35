/*
 * Binds NotifyActivity's empty layout and list fields, and routes back-button taps to
 * onViewClicked through a debouncing listener; unbind clears the fields, removes the listener and
 * throws if called twice.
 */
package com.example.administrator.livezhengren.project.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  private View viewIvBack;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // Looks views up from the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    // iv_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a repeated unbind fail fast with the exception.
    NotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
