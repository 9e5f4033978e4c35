/*
 * Binds the detail activity's views to its fields and wires the four clickable views to
 * onViewClicked. The constructor looks up every id under the source view through the Utils find
 * methods, which throw when a required view is missing or has the wrong type. unbind reverses
 * this: it nulls every field, detaches the four listeners and allows only one call, because the
 * cleared target marks the binding as released.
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

public class ExchangeLiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private ExchangeLiveDetailActivity target;

  /**
   * The four click views are kept so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewTvOnlineService;

  private View viewTvBuy;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity layout are
   * found.
   */
  @UiThread
  public ExchangeLiveDetailActivity_ViewBinding(ExchangeLiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeLiveDetailActivity_ViewBinding(final ExchangeLiveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found first and cast separately because the same view object also
    // receives a listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeat clicks, then forwards the clicked view so
    // onViewClicked can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and cast in one call.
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
    // The online-service and buy views follow the same find, cast, store and listen steps as the
    // back and share views.
    view = Utils.findRequiredView(source, R.id.tv_onlineService, "field 'tvOnlineService' and method 'onViewClicked'");
    target.tvOnlineService = Utils.castView(view, R.id.tv_onlineService, "field 'tvOnlineService'", TextView.class);
    viewTvOnlineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must run on a binding that has not yet been unbound, and subclasses overriding it must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExchangeLiveDetailActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated call fails at the guard even if a later step
    // throws.
    this.target = null;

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

    // Detaching listeners drops the anonymous listeners that hold the activity, then the stored
    // view references are cleared.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvOnlineService.setOnClickListener(null);
    viewTvOnlineService = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
