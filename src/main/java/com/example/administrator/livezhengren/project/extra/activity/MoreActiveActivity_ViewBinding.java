/*
 * Binds MoreActiveActivity's share button, empty-state layout and RecyclerView by id. Clicks on
 * the share and back buttons are sent to onViewClicked through DebouncingOnClickListener, which
 * drops rapid repeat clicks. The one-argument constructor searches the window's decor view for
 * these views. unbind nulls the activity's bound fields and removes both listeners. It may run
 * only once: a second call throws IllegalStateException.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class MoreActiveActivity_ViewBinding implements Unbinder {
  private MoreActiveActivity target;

  /**
   * Held so unbind can detach the share button's click listener.
   */
  private View viewIvShare;

  /**
   * The back button has no field on the activity. This reference exists only so unbind can clear
   * its listener.
   */
  private View viewIvBack;

  @UiThread
  public MoreActiveActivity_ViewBinding(MoreActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActiveActivity_ViewBinding(final MoreActiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    MoreActiveActivity target = this.target;
    // Clearing target first makes any further unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.emptyLayout = null;
    target.rvContent = null;

    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
