/*
 * Binds CCLiveReplayActivity's views in the ButterKnife style. The constructor looks up each
 * required view by id, stores it in the activity's fields and routes clicks on the close button
 * and the movable video frame to the activity's onViewClicked. unbind reverses this exactly once:
 * it nulls every bound field and removes both click listeners, and a second call throws.
 */
package com.example.administrator.livezhengren.project.cclive.replay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.cclive.replay.view.LiveReplayControlerView;
import com.example.administrator.livezhengren.project.cclive.view.InterceptSingleTouchEventView;
import com.example.administrator.livezhengren.project.cclive.view.MoveViewGroup;

public class CCLiveReplayActivity_ViewBinding implements Unbinder {
  private CCLiveReplayActivity target;

  /**
   * These two views are kept here so unbind can detach their listeners after the activity's fields
   * have been cleared.
   */
  private View closeMoveView;
  private View moveVideoView;

  @UiThread
  public CCLiveReplayActivity_ViewBinding(CCLiveReplayActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCLiveReplayActivity_ViewBinding(final CCLiveReplayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is missing
    // or the view is of another type.
    target.flTopVideo = Utils.findRequiredViewAsType(source, R.id.fl_top_video, "field 'flTopVideo'", InterceptSingleTouchEventView.class);
    target.liveReplayControlerView = Utils.findRequiredViewAsType(source, R.id.liveReplayControlerView, "field 'liveReplayControlerView'", LiveReplayControlerView.class);
    target.flTopContain = Utils.findRequiredViewAsType(source, R.id.fl_top_contain, "field 'flTopContain'", FrameLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.flMoveVideo = Utils.findRequiredViewAsType(source, R.id.fl_move_video, "field 'flMoveVideo'", InterceptSingleTouchEventView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_move, "field 'ivCloseMove' and method 'onViewClicked'");
    target.ivCloseMove = Utils.castView(view, R.id.iv_close_move, "field 'ivCloseMove'", ImageView.class);
    closeMoveView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, then passes the tapped view to onViewClicked so the activity can tell the
    // two ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_video, "field 'moveVideo' and method 'onViewClicked'");
    target.moveVideo = Utils.castView(view, R.id.move_video, "field 'moveVideo'", FrameLayout.class);
    moveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.coustomMoveGroup = Utils.findRequiredViewAsType(source, R.id.coustom_move_group, "field 'coustomMoveGroup'", MoveViewGroup.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.ivVideoCover, "field 'ivVideoCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CCLiveReplayActivity target = this.target;
    // Guards against a second unbind, since the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTopVideo = null;
    target.liveReplayControlerView = null;
    target.flTopContain = null;
    target.vpContent = null;
    target.flMoveVideo = null;
    target.ivCloseMove = null;
    target.moveVideo = null;
    target.coustomMoveGroup = null;
    target.ivVideoCover = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // holds through target.
    closeMoveView.setOnClickListener(null);
    closeMoveView = null;
    moveVideoView.setOnClickListener(null);
    moveVideoView = null;
  }
}
