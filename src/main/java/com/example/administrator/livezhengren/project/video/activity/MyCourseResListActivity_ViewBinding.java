/*
 * Connects a MyCourseResListActivity to its views: the constructor finds rvContent and the back
 * button under a root view and routes the button's clicks to onViewClicked. unbind reverses both
 * steps. Each instance can be unbound only once, because target is already null on a second call.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class MyCourseResListActivity_ViewBinding implements Unbinder {
  private MyCourseResListActivity target;

  private View backView;

  @UiThread
  public MyCourseResListActivity_ViewBinding(MyCourseResListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseResListActivity_ViewBinding(final MyCourseResListActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseResListActivity target = this.target;
    // A second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;

    // Removing the listener drops the view's reference to the anonymous listener that holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
