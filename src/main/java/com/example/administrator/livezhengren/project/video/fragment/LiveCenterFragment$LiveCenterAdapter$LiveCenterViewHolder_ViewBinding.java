/*
 * Attaches the eleven views of one live-class list row to the fields of a LiveCenterViewHolder,
 * and clears them again on unbind. The holder's constructor triggers the lookup in its itemView,
 * so every field is set by the time that bind call returns. unbind nulls the same eleven fields in
 * the same order, and it may run only once.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;

public class LiveCenterFragment$LiveCenterAdapter$LiveCenterViewHolder_ViewBinding implements Unbinder {
  private LiveCenterFragment.LiveCenterAdapter.LiveCenterViewHolder target;

  @UiThread
  public LiveCenterFragment$LiveCenterAdapter$LiveCenterViewHolder_ViewBinding(LiveCenterFragment.LiveCenterAdapter.LiveCenterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or its view has another type, so
    // a layout change without matching ids makes holder creation fail rather than leaving a null
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClassIntro = Utils.findRequiredViewAsType(source, R.id.tvClassIntro, "field 'tvClassIntro'", TextView.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.llPointContainer, "field 'llPointContainer'", LinearLayout.class);
    target.tvNewestLiveTime = Utils.findRequiredViewAsType(source, R.id.tvNewestLiveTime, "field 'tvNewestLiveTime'", TextView.class);
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
    target.tvRealPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvRealPriceUnit, "field 'tvRealPriceUnit'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    // tvCount must be a CountdownTextView, because the adapter calls its stop and setCount
    // methods.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CountdownTextView.class);
    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tvActiveName, "field 'tvActiveName'", TextView.class);
    target.ivOverBuy = Utils.findRequiredViewAsType(source, R.id.ivOverBuy, "field 'ivOverBuy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCenterFragment.LiveCenterAdapter.LiveCenterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the null check above and throws instead of
    // quietly running again.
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
    target.ivOverBuy = null;
  }
}
