/*
 * Binds the recommendation fragment's RecyclerView and close button for ButterKnife. The
 * constructor stores the list view into the fragment and routes close clicks to onViewClicked.
 * unbind clears the field and detaches the click listener, and it can run only once.
 */
package com.example.administrator.livezhengren.project.cclive.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class LiveRoomRecommendFragment_ViewBinding implements Unbinder {
  private LiveRoomRecommendFragment target;

  /**
   * The close view is kept so that unbind can remove its click listener.
   */
  private View viewClose;

  @UiThread
  public LiveRoomRecommendFragment_ViewBinding(final LiveRoomRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so the page switch is not
    // fired twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomRecommendFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
