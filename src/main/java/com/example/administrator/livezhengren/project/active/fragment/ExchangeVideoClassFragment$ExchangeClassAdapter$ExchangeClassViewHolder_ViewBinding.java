/*
 * Binds the nine views of a video-class list row holder to its layout, then clears them on unbind.
 * The holder gets seven TextViews and two LinearLayouts, found by id under the row root. The
 * binding keeps a reference to the holder only until unbind, which may run once.
 */
package com.example.administrator.livezhengren.project.active.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class ExchangeVideoClassFragment$ExchangeClassAdapter$ExchangeClassViewHolder_ViewBinding implements Unbinder {
  private ExchangeVideoClassFragment.ExchangeClassAdapter.ExchangeClassViewHolder target;

  @UiThread
  public ExchangeVideoClassFragment$ExchangeClassAdapter$ExchangeClassViewHolder_ViewBinding(
      ExchangeVideoClassFragment.ExchangeClassAdapter.ExchangeClassViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_exchange_live_class lacks the id or holds a view of a different
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClassIntro = Utils.findRequiredViewAsType(source, R.id.tvClassIntro, "field 'tvClassIntro'", TextView.class);
    // The two containers are bound as LinearLayout because convert removes and adds child views in
    // them.
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.llPointContainer, "field 'llPointContainer'", LinearLayout.class);
    target.tvNewestLiveTime = Utils.findRequiredViewAsType(source, R.id.tvNewestLiveTime, "field 'tvNewestLiveTime'", TextView.class);
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvScorePrice = Utils.findRequiredViewAsType(source, R.id.tvScorePrice, "field 'tvScorePrice'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tvExchangeNum, "field 'tvExchangeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeVideoClassFragment.ExchangeClassAdapter.ExchangeClassViewHolder target = this.target;
    // unbind nulls target below, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvClassIntro = null;
    target.llPointContainer = null;
    target.tvNewestLiveTime = null;
    target.llTeacherContainer = null;
    target.tvLinePrice = null;
    target.tvScore = null;
    target.tvScorePrice = null;
    target.tvExchangeNum = null;
  }
}
