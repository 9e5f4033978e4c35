/*
 * Connects LearnCenterFragment's view fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, casts it and stores it in the fragment. It routes
 * clicks on the recommend, share and online-service views to onViewClicked through debouncing
 * listeners. unbind reverses all of this once: it nulls the fragment's view fields and detaches
 * the listeners, and it throws if it is called again.
 */
package com.example.administrator.livezhengren.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearnCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second unbind.
   */
  private LearnCenterFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View ivRecommendView;
  private View shareView;
  private View onlineServiceView;

  @UiThread
  public LearnCenterFragment_ViewBinding(final LearnCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onViewClicked'");
    target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    ivRecommendView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout, tabs and pager only need their fields filled, with no listeners.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_onlineService, "method 'onViewClicked'");
    onlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnCenterFragment target = this.target;
    // Calling unbind a second time fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled, so later async callbacks see null.
    // LearnCenterFragment checks vpContent and refreshLayout for this.
    target.ivRecommend = null;
    target.refreshLayout = null;
    target.tabLayout = null;
    target.vpContent = null;

    // Removing the listeners drops their references to the fragment held by the views.
    ivRecommendView.setOnClickListener(null);
    ivRecommendView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
  }
}
