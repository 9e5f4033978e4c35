/*
 * Binds a ConfirmOrderActivity to its layout: views are found by ID under a root view, cast and
 * stored in the activity's fields. Four of them (address row, coupon, submit, back) forward clicks
 * to the activity's onViewClicked through debouncing listeners. Those four views are also held
 * here so that unbind, called once after binding, can clear both the activity's fields and the
 * listeners; a second call throws.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null state is what marks the bindings as cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can detach the listener attached to the address row.
   */
  private View addressView;

  private View backView;

  private View couponView;

  private View submitView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches from the window's decor view, so each required ID must be present in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // llAddress is both a field and a click target, so the view is found once, cast for the field
    // and also kept in addressView.
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tvAddAddress, "field 'tvAddAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    // viewAddress is stored as a plain View without a type check.
    target.viewAddress = Utils.findRequiredView(source, R.id.viewAddress, "field 'viewAddress'");
    target.llProductContainer = Utils.findRequiredViewAsType(source, R.id.llProductContainer, "field 'llProductContainer'", LinearLayout.class);
    // Any lookup that fails or finds a view of the wrong type throws, and the quoted description
    // names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReduced = Utils.findRequiredViewAsType(source, R.id.tv_reduced, "field 'tvReduced'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvContentTotal = Utils.findRequiredViewAsType(source, R.id.tv_content_total, "field 'tvContentTotal'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    target.llTotalCoupon = Utils.findRequiredViewAsType(source, R.id.llTotalCoupon, "field 'llTotalCoupon'", LinearLayout.class);
    target.tvBottomTotal = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total, "field 'tvBottomTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow is a click target only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    ConfirmOrderActivity target = this.target;
    // Guards against a repeat unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen view fields bound above are nulled, including the ones that also carry
    // listeners.
    target.llAddress = null;
    target.tvAddAddress = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvAddressDetail = null;
    target.viewAddress = null;
    target.llProductContainer = null;
    target.tvCoupon = null;
    target.tvReduced = null;
    target.tvProductNum = null;
    target.tvContentTotal = null;
    target.llCoupon = null;
    target.llTotalCoupon = null;
    target.tvBottomTotal = null;
    target.tvSubmit = null;

    // The listeners capture the activity, so removing them drops the views' references back to it.
    addressView.setOnClickListener(null);
    addressView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
