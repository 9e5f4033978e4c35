/*
 * Binds ExchangeConfirmOrderActivity's views to its fields with ButterKnife and sends clicks on
 * the back button, the address row and the submit button to target.onViewClicked. The two-argument
 * constructor looks up every view by id under source, casts it where a type is needed and writes
 * it into the activity's field. unbind undoes all of this: it releases the activity, nulls the
 * fields and detaches the three click listeners. Construction must come before unbind, and unbind
 * may run only once.
 */
package com.example.administrator.livezhengren.project.active.activity;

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

public class ExchangeConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it, and that marks the bindings as
   * cleared.
   */
  private ExchangeConfirmOrderActivity target;

  /**
   * This field and the two below keep the clickable views so that unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewLlAddress;

  private View viewTvSubmit;

  @UiThread
  public ExchangeConfirmOrderActivity_ViewBinding(ExchangeConfirmOrderActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found. The
    // activity must already have its layout set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeConfirmOrderActivity_ViewBinding(final ExchangeConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is absent, and the description string names the field and
    // method in the error. A layout missing this view fails here rather than later on a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a repeat click that comes in before the first one is
    // handled. All three clickable views call the same onViewClicked, which must tell them apart
    // by view id.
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
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewAddress is bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.viewAddress = Utils.findRequiredView(source, R.id.viewAddress, "field 'viewAddress'");
    target.llProductContainer = Utils.findRequiredViewAsType(source, R.id.llProductContainer, "field 'llProductContainer'", LinearLayout.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvContentTotal = Utils.findRequiredViewAsType(source, R.id.tv_content_total, "field 'tvContentTotal'", TextView.class);
    target.tvBottomTotal = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total, "field 'tvBottomTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    ExchangeConfirmOrderActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAddAddress = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvAddressDetail = null;
    target.llAddress = null;
    target.viewAddress = null;
    target.llProductContainer = null;
    target.tvProductNum = null;
    target.tvContentTotal = null;
    target.tvBottomTotal = null;
    target.tvSubmit = null;

    // Removing the listeners drops the anonymous click classes, which hold a reference to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
