/*
 * Binds VipExamDetailActivity's annotated fields to views found by id under a root view, and wires
 * five ids to its onViewClicked through debounced click listeners. The views that carry listeners
 * are kept in fields so unbind can detach them, including back, share and coupon, which have no
 * field in the activity. unbind clears every bound field and listener, and may run only once per
 * binding.
 */
package com.example.administrator.livezhengren.project.exam.activity;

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

public class VipExamDetailActivity_ViewBinding implements Unbinder {
    private VipExamDetailActivity target;

    /**
     * These hold the listener-bearing views independently of the target's fields, so unbind can
     * still reach them after target is cleared.
     */
    private View viewTvOnlineService;
    private View viewTvBuy;
    private View viewTvGetCoupon;
    private View viewIvBack;
    private View viewIvShare;

    @UiThread
    public VipExamDetailActivity_ViewBinding(VipExamDetailActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's content layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipExamDetailActivity_ViewBinding(final VipExamDetailActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has a different type. The quoted
        // text names the field in that error message.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvDetailRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_real_price, "field 'tvDetailRealPrice'", TextView.class);
        target.tvDetailNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_now_price, "field 'tvDetailNowPrice'", TextView.class);
        target.tvActiveDetail = Utils.findRequiredViewAsType(source, R.id.tv_active_detail, "field 'tvActiveDetail'", TextView.class);
        target.llCampCountdown = Utils.findRequiredViewAsType(source, R.id.ll_camp_countdown, "field 'llCampCountdown'", LinearLayout.class);
        target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvLeastCoupon = Utils.findRequiredViewAsType(source, R.id.tv_least_coupon, "field 'tvLeastCoupon'", TextView.class);
        // viewCoupon is declared as a plain View, so it is found without a cast.
        target.viewCoupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'viewCoupon'");
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
        target.tvBottomNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_now_price, "field 'tvBottomNowPrice'", TextView.class);
        target.tvBottomRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_real_price, "field 'tvBottomRealPrice'", TextView.class);
        // One lookup serves both the field and the click binding, and the description names both
        // uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_onlineService, "field 'tvOnlineService' and method 'onViewClicked'");
        target.tvOnlineService = Utils.castView(view, R.id.tv_onlineService, "field 'tvOnlineService'", TextView.class);
        viewTvOnlineService = view;
        // ButterKnife's debouncing listener ignores further clicks until the next frame, across
        // all of its listeners. A fast double tap on buy therefore triggers one onViewClicked.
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
        // Back, share and coupon are bound for clicks only. The activity declares no field for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_getCoupon, "method 'onViewClicked'");
        viewTvGetCoupon = view;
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
        // The target is read once and then checked, so a second unbind fails fast instead of
        // writing nulls into an activity it no longer tracks.
        VipExamDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's own reference is cleared first, which is what makes any later unbind call
        // hit the exception above.
        this.target = null;

        target.emptyLayout = null;
        target.ivCover = null;
        target.tvDetailRealPrice = null;
        target.tvDetailNowPrice = null;
        target.tvActiveDetail = null;
        target.llCampCountdown = null;
        target.tvActiveTitle = null;
        target.countdownView = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvLeastCoupon = null;
        target.viewCoupon = null;
        target.llCoupon = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.tvBottomNowPrice = null;
        target.tvBottomRealPrice = null;
        target.tvOnlineService = null;
        target.tvBuy = null;

        // Removing the listeners drops the anonymous listeners that hold the activity, so the
        // views no longer keep it reachable.
        viewTvOnlineService.setOnClickListener(null);
        viewTvOnlineService = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvGetCoupon.setOnClickListener(null);
        viewTvGetCoupon = null;
    }
}
