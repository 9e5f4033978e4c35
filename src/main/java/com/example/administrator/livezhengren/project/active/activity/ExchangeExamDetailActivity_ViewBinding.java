/*
 * Binds ExchangeExamDetailActivity's views to its fields with ButterKnife and routes clicks on
 * back, share, online service and buy to target.onViewClicked. The constructor finds each required
 * view under source, casts it to the field's type and assigns it. For the four clickable views it
 * also keeps the view and attaches a debouncing listener. unbind clears target first, then nulls
 * every field, then removes the four listeners, and it throws if called again.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ExchangeExamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private ExchangeExamDetailActivity target;

  /**
   * This field and the next three are kept only so that unbind can detach the click listeners
   * after the activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewTvOnlineService;

  private View viewTvBuy;

  @UiThread
  public ExchangeExamDetailActivity_ViewBinding(ExchangeExamDetailActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeExamDetailActivity_ViewBinding(final ExchangeExamDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // tvTitle is bound without a click listener. A missing id throws here with the description
    // string in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled. This
    // matters for tv_buy, which starts a new activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // emptyLayout must be a MimgUIEmptyView. castView fails at bind time if the id belongs to
    // another type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvDetailRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_real_price, "field 'tvDetailRealPrice'", TextView.class);
    target.tvDetailNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_now_price, "field 'tvDetailNowPrice'", TextView.class);
    target.tvDetailScore = Utils.findRequiredViewAsType(source, R.id.tvDetailScore, "field 'tvDetailScore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // TabLayout and MingUIViewPager are the library widget types the activity uses to pair tabs
    // with pages.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
    target.tvBottomNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_now_price, "field 'tvBottomNowPrice'", TextView.class);
    target.tvBottomScore = Utils.findRequiredViewAsType(source, R.id.tvBottomScore, "field 'tvBottomScore'", TextView.class);
    target.tvBottomRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_real_price, "field 'tvBottomRealPrice'", TextView.class);
    // Online service and buy are looked up as plain views first, so the same reference can be cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_onlineService, "field 'tvOnlineService' and method 'onViewClicked'");
    target.tvOnlineService = Utils.castView(view, R.id.tv_onlineService, "field 'tvOnlineService'", TextView.class);
    viewTvOnlineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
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
    ExchangeExamDetailActivity target = this.target;
    // Clearing target before the other steps makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvDesc = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.tvBottomNowPrice = null;
    target.tvBottomScore = null;
    target.tvBottomRealPrice = null;
    target.tvOnlineService = null;
    target.tvBuy = null;

    // Detaching the listeners releases the anonymous classes that hold the activity. Each view
    // field is then nulled.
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
