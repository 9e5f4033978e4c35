/*
 * Connects ExchangeClassDetailActivity's annotated fields to the views found by id under a source
 * view, by default the window's decor view. The four clickable views (back, share, online service,
 * buy) get debounced listeners that all call onViewClicked, and they are kept in fields so unbind
 * can detach them. unbind nulls every bound field and every kept view, and it may succeed only
 * once per instance.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ExchangeClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null state is what makes a second unbind call fail.
   */
  private ExchangeClassDetailActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners. The numbers
   * in the names are used as they stand.
   */
  private View view2131231034;
  private View view2131231000;
  private View view2131231693;
  private View view2131231625;

  @UiThread
  public ExchangeClassDetailActivity_ViewBinding(ExchangeClassDetailActivity target) {
    // Looks the views up under the decor view, so the activity's layout must already be set. A
    // required view that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeClassDetailActivity_ViewBinding(final ExchangeClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView and castView are separate steps here because the same view is also stored
    // and given a listener. The description text names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231000 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on back or buy calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step and are not stored
    // here.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvDetailRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_real_price, "field 'tvDetailRealPrice'", TextView.class);
    target.tvDetailNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_now_price, "field 'tvDetailNowPrice'", TextView.class);
    target.tvDetailScore = Utils.findRequiredViewAsType(source, R.id.tv_detail_score, "field 'tvDetailScore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llExamPointTag = Utils.findRequiredViewAsType(source, R.id.ll_exam_point_tag, "field 'llExamPointTag'", LinearLayout.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tvTeacherName'", TextView.class);
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
    target.CoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.CoordinatorLayout, "field 'CoordinatorLayout'", CoordinatorLayout.class);
    target.tvBottomNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_now_price, "field 'tvBottomNowPrice'", TextView.class);
    target.tvBottomScore = Utils.findRequiredViewAsType(source, R.id.tvBottomScore, "field 'tvBottomScore'", TextView.class);
    target.tvBottomRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_real_price, "field 'tvBottomRealPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_onlineService, "field 'tvOnlineService' and method 'onViewClicked'");
    target.tvOnlineService = Utils.castView(view, R.id.tv_onlineService, "field 'tvOnlineService'", TextView.class);
    view2131231693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131231625 = view;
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
    ExchangeClassDetailActivity target = this.target;
    // A second call throws instead of running the clearing again on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. That is why requestClassDetail's callback
    // checks ivCover before touching the views.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.emptyLayout = null;
    target.ivCover = null;
    target.tvDetailRealPrice = null;
    target.tvDetailNowPrice = null;
    target.tvDetailScore = null;
    target.tvName = null;
    target.llExamPointTag = null;
    target.tvVideoNum = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvTeacherName = null;
    target.llTeacherContainer = null;
    target.tvBuyNum = null;
    target.llTop = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.vpContent = null;
    target.CoordinatorLayout = null;
    target.tvBottomNowPrice = null;
    target.tvBottomScore = null;
    target.tvBottomRealPrice = null;
    target.tvOnlineService = null;
    target.tvBuy = null;

    // Each listener holds the activity. Clearing them before dropping the views stops the views
    // from keeping the activity reachable.
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231693.setOnClickListener(null);
    view2131231693 = null;
    view2131231625.setOnClickListener(null);
    view2131231625 = null;
  }
}
