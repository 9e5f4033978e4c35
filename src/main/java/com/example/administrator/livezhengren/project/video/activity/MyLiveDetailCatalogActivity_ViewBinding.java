/*
 * Connects MyLiveDetailCatalogActivity's annotated view fields and its back-button handler to
 * views found under a root view, by default the window's decor view, and undoes this on unbind.
 * Every lookup is required, so a layout that lacks one of these ids fails during binding.
 */
package com.example.administrator.livezhengren.project.video.activity;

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

public class MyLiveDetailCatalogActivity_ViewBinding implements Unbinder {
  private MyLiveDetailCatalogActivity target;

  private View backView;

  @UiThread
  public MyLiveDetailCatalogActivity_ViewBinding(MyLiveDetailCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveDetailCatalogActivity_ViewBinding(final MyLiveDetailCatalogActivity target,
      View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The back click goes through a debouncing listener, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Can run only once: target is cleared first, so a second call throws. The view fields and the
   * back listener are then set to null so the activity's views can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyLiveDetailCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.ivCover = null;
    target.rvContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
