/*
 * Connects the nine views of one live-class row to the fields of its view holder, and sets them
 * back to null on unbind. Each lookup throws if the id is missing from the row layout, so a layout
 * without any of the nine ids fails as soon as the holder is created. The stored target records
 * whether the row is still bound: the first unbind clears it, and a second call throws.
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

public class ExchangeLiveClassFragment$ExchangeLiveAdapter$ExchangeLiveViewHolder_ViewBinding implements Unbinder {
  private ExchangeLiveClassFragment.ExchangeLiveAdapter.ExchangeLiveViewHolder target;

  @UiThread
  public ExchangeLiveClassFragment$ExchangeLiveAdapter$ExchangeLiveViewHolder_ViewBinding(ExchangeLiveClassFragment.ExchangeLiveAdapter.ExchangeLiveViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClassIntro = Utils.findRequiredViewAsType(source, R.id.tvClassIntro, "field 'tvClassIntro'", TextView.class);
    // The holder's constructor hides llPointContainer right after this binding runs. This field
    // must therefore be set here, or that call would hit a null reference.
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.llPointContainer, "field 'llPointContainer'", LinearLayout.class);
    target.tvNewestLiveTime = Utils.findRequiredViewAsType(source, R.id.tvNewestLiveTime, "field 'tvNewestLiveTime'", TextView.class);
    // bindItem clears and refills this container for each row, so it must be a LinearLayout for
    // the teacher views to be added in a line.
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvScorePrice = Utils.findRequiredViewAsType(source, R.id.tvScorePrice, "field 'tvScorePrice'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tvExchangeNum, "field 'tvExchangeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then cleared. Clearing it makes any later unbind throw,
    // and the local still allows the nine fields to be nulled.
    ExchangeLiveClassFragment.ExchangeLiveAdapter.ExchangeLiveViewHolder target = this.target;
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
