/*
 * Connects MyAccountActivity's annotated fields and click handler to views under a given root. The
 * constructor looks up tv_remainingSum, tv_recharge and et_cardNum. It attaches debouncing click
 * listeners to tv_recharge, iv_back and tv_recharge_record, and each one forwards the clicked view
 * to onViewClicked, whose switch tells them apart by id. unbind reverses all of this and may be
 * called only once.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null here is how a second unbind call is detected.
   */
  private MyAccountActivity target;

  private View viewIvBack;

  private View viewTvRecharge;

  private View viewTvRechargeRecord;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvRemainingSum = Utils.findRequiredViewAsType(source, R.id.tv_remainingSum, "field 'tvRemainingSum'", TextView.class);
    // tv_recharge is both a bound field and a click source, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_cardNum, "field 'etCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'onViewClicked'");
    viewTvRechargeRecord = view;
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
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemainingSum = null;
    target.tvRecharge = null;
    target.etCardNum = null;

    // Detaching each listener stops these views from calling back into the activity after
    // unbinding.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRechargeRecord.setOnClickListener(null);
    viewTvRechargeRecord = null;
  }
}
