/*
 * Wires the ButterKnife-bound fields of the recommendation row holder to views in an inflated row.
 * The constructor finds each view by id and stores it into the holder's fields. unbind later
 * clears the same fields so the holder stops pointing at the views. One binding serves one holder
 * and can be unbound only once.
 */
package com.example.administrator.livezhengren.project.cclive.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;

public class LiveRoomRecommendFragment$RecommendAdapter$LiveCenterViewHolder_ViewBinding implements Unbinder {
  private LiveRoomRecommendFragment.RecommendAdapter.LiveCenterViewHolder target;

  @UiThread
  public LiveRoomRecommendFragment$RecommendAdapter$LiveCenterViewHolder_ViewBinding(
      LiveRoomRecommendFragment.RecommendAdapter.LiveCenterViewHolder target, View source) {
    // The holder is kept so that unbind can clear its fields later.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row layout or the view has a different type. A layout change that drops any of these ids
    // therefore breaks binding at once.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClassIntro = Utils.findRequiredViewAsType(source, R.id.tvClassIntro, "field 'tvClassIntro'", TextView.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.llPointContainer, "field 'llPointContainer'", LinearLayout.class);
    target.tvNewestLiveTime = Utils.findRequiredViewAsType(source, R.id.tvNewestLiveTime, "field 'tvNewestLiveTime'", TextView.class);
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
    target.tvRealPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvRealPriceUnit, "field 'tvRealPriceUnit'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    // This view must be the custom CountdownTextView, because bindItem calls its setCount and
    // cancelCount.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CountdownTextView.class);
    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tvActiveName, "field 'tvActiveName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomRecommendFragment.RecommendAdapter.LiveCenterViewHolder target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding is marked as used even though the
    // holder's fields are reset afterwards.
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
