/*
 * Connects a ClassDetailActivity to its layout: the constructor finds each view by resource ID
 * under a root view, casts it to the declared type and stores it in a field of the activity. It
 * also wires five clickable views to the activity's single onViewClicked handler through
 * debouncing listeners. Those clickable views are kept in this object's own fields so that unbind
 * can later detach their listeners. unbind is meant to run once, after binding; it clears every
 * view field on the activity and every listener, and a second call throws.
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

public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private ClassDetailActivity target;

  /**
   * Each of the five private View fields holds a clickable view only so unbind can remove its
   * listener.
   */
  private View backView;

  private View getCouponView;

  private View shareView;

  private View buyView;

  private View onlineServiceView;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // Uses the window's decor view as the search root, so every ID below must exist somewhere in
    // the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with that ID is found or it has the wrong type, and
    // the quoted text names the field in that error message.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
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
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tvTeacherName'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvLeastCoupon = Utils.findRequiredViewAsType(source, R.id.tv_least_coupon, "field 'tvLeastCoupon'", TextView.class);
    // viewCoupon is fetched without a cast, so its field takes any View subtype.
    target.viewCoupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'viewCoupon'");
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
    target.tvBottomNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_now_price, "field 'tvBottomNowPrice'", TextView.class);
    target.tvBottomRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_real_price, "field 'tvBottomRealPrice'", TextView.class);
    // tvOnlineService is both a field and a click target, so the view is found once, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_onlineService, "field 'tvOnlineService' and method 'onViewClicked'");
    target.tvOnlineService = Utils.castView(view, R.id.tv_onlineService, "field 'tvOnlineService'", TextView.class);
    onlineServiceView = view;
    // All five listeners forward to the same onViewClicked and pass the clicked view as its
    // argument; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, share and get-coupon are click targets only, so no field on the activity receives
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCoupon, "method 'onViewClicked'");
    getCouponView = view;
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
    ClassDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled listener
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the layout be released while the activity object
    // lives on; any use of these fields after unbind sees null.
    target.emptyLayout = null;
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

    // Each anonymous listener holds the activity, so clearing it removes that reference from the
    // view as well as from this object.
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    getCouponView.setOnClickListener(null);
    getCouponView = null;
  }
}
