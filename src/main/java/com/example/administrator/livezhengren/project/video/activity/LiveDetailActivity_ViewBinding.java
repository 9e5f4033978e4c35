/*
 * Connects LiveDetailActivity to its layout: each annotated field is looked up by id under the
 * source view and cast to its declared type. The five clickable views (online service, buy, back,
 * share, get coupon) get debouncing listeners that all call target.onViewClicked, which then
 * dispatches on the view id. Views with listeners are also held in private fields so unbind can
 * detach them. unbind nulls every field it set, then removes the listeners, and it throws if
 * called twice.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private LiveDetailActivity target;

  private View viewOnlineService;

  private View viewBuy;

  private View viewBack;

  private View viewShare;

  private View viewGetCoupon;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // Using the window's decor view as the root means every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the layout or the view is not
    // of the expected class; the quoted description names the field in that message.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvDetailRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_real_price, "field 'tvDetailRealPrice'", TextView.class);
    target.tvDetailNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_now_price, "field 'tvDetailNowPrice'", TextView.class);
    target.tvActiveDetail = Utils.findRequiredViewAsType(source, R.id.tv_active_detail, "field 'tvActiveDetail'", TextView.class);
    target.llCampCountdown = Utils.findRequiredViewAsType(source, R.id.ll_camp_countdown, "field 'llCampCountdown'", LinearLayout.class);
    target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llExamPointTag = Utils.findRequiredViewAsType(source, R.id.ll_exam_point_tag, "field 'llExamPointTag'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tvTeacherName'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvLeastCoupon = Utils.findRequiredViewAsType(source, R.id.tv_least_coupon, "field 'tvLeastCoupon'", TextView.class);
    // viewCoupon is declared as a plain View, so it needs no cast.
    target.viewCoupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'viewCoupon'");
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
    target.tvBottomNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_now_price, "field 'tvBottomNowPrice'", TextView.class);
    target.tvBottomRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_real_price, "field 'tvBottomRealPrice'", TextView.class);
    // tv_onlineService is both a field and a click target, so one lookup serves both and the same
    // view is also kept in viewOnlineService.
    view = Utils.findRequiredView(source, R.id.tv_onlineService, "field 'tvOnlineService' and method 'onViewClicked'");
    target.tvOnlineService = Utils.castView(view, R.id.tv_onlineService, "field 'tvOnlineService'", TextView.class);
    viewOnlineService = view;
    // The debouncing base class calls doClick for the first tap of a rapid burst and drops the
    // rest, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back, iv_share and tv_getCoupon have no matching fields in the activity, so they are
    // stored here only so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCoupon, "method 'onViewClicked'");
    viewGetCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point a late detail response finds ivCover null, and LiveDetailActivity's
    // callback returns early on that check.
    target.emptyLayout = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvDetailRealPrice = null;
    target.tvDetailNowPrice = null;
    target.tvActiveDetail = null;
    target.llCampCountdown = null;
    target.tvActiveTitle = null;
    target.countdownView = null;
    target.tvName = null;
    target.llExamPointTag = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvVideoNum = null;
    target.llTeacherContainer = null;
    target.tvTeacherName = null;
    target.tvBuyNum = null;
    target.tvLeastCoupon = null;
    target.viewCoupon = null;
    target.llCoupon = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.tvBottomNowPrice = null;
    target.tvBottomRealPrice = null;
    target.tvOnlineService = null;
    target.tvBuy = null;

    // Listeners are removed last, and the stored views are then dropped so the binding keeps no
    // view references.
    viewOnlineService.setOnClickListener(null);
    viewOnlineService = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewGetCoupon.setOnClickListener(null);
    viewGetCoupon = null;
  }
}
