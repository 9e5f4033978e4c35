/*
 * Connects BookAppreciationActivity's iv_back and iv_share views to its onViewClicked handler, and
 * disconnects them again. The constructor looks up both views and puts a click listener on each.
 * unbind must then be called exactly once to release the activity and the views.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class BookAppreciationActivity_ViewBinding implements Unbinder {
  private BookAppreciationActivity target;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public BookAppreciationActivity_ViewBinding(BookAppreciationActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set;
    // otherwise findRequiredView throws for the missing IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookAppreciationActivity_ViewBinding(final BookAppreciationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores taps that arrive before the current one has been handled, so
    // a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the constructor's final target parameter, not this field. Removing
    // the listeners is what stops the views from keeping the activity alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
