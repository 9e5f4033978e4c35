/*
 * Connects NewsTypeActivity's grid to its field and sends debounced taps on the back icon to
 * onViewClicked. unbind clears both and throws IllegalStateException if it runs a second time.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class NewsTypeActivity_ViewBinding implements Unbinder {
  private NewsTypeActivity target;

  private View viewIvBack;

  @UiThread
  public NewsTypeActivity_ViewBinding(NewsTypeActivity target) {
    // Views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsTypeActivity_ViewBinding(final NewsTypeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming rvContent if the id is missing or the view is not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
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
    NewsTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated call is caught by the check above.
    this.target = null;

    target.rvContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
