/*
 * Binds the views of one live-class list row to the holder's fields, and later clears them. The
 * constructor must run with the row's inflated view before the adapter fills the holder, because
 * each field it sets is looked up by id in that view. unbind reverses this exactly once, nulling
 * the same ten fields so the holder no longer keeps the row's views.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;

public class RecommendLiveFragment$LiveCenterAdapter$LiveCenterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and cleared. unbind sets it to null, which marks the binding as
   * finished.
   */
  private RecommendLiveFragment.LiveCenterAdapter.LiveCenterViewHolder target;

  @UiThread
  public RecommendLiveFragment$LiveCenterAdapter$LiveCenterViewHolder_ViewBinding(RecommendLiveFragment.LiveCenterAdapter.LiveCenterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, fails here with the
    // quoted field name in the message instead of leaving a null field that convert would trip
    // over later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClassIntro = Utils.findRequiredViewAsType(source, R.id.tvClassIntro, "field 'tvClassIntro'", TextView.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.llPointContainer, "field 'llPointContainer'", LinearLayout.class);
    target.tvNewestLiveTime = Utils.findRequiredViewAsType(source, R.id.tvNewestLiveTime, "field 'tvNewestLiveTime'", TextView.class);
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
    target.tvRealPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvRealPriceUnit, "field 'tvRealPriceUnit'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CountdownTextView.class);
    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tvActiveName, "field 'tvActiveName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendLiveFragment.LiveCenterAdapter.LiveCenterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call hits the check above.
    this.target = null;

    target.tvName = null;
    target.tvClassIntro = null;
    target.llPointContainer = null;
    target.tvNewestLiveTime = null;
    target.llTeacherContainer = null;
    target.tvLinePrice = null;
    target.tvRealPriceUnit = null;
    target.tvRealPrice = null;
    target.tvCount = null;
    target.tvActiveName = null;
  }
}
