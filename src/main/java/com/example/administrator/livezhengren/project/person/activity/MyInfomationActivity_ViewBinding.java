/*
 * Wires MyInfomationActivity to its layout for ButterKnife. The constructor looks up five display
 * views and stores them in the activity's fields. It then finds seven clickable rows and sends
 * each one's clicks to the activity's single onViewClicked(View). The clickable views are also
 * kept in this binding's own fields so that unbind can later detach their listeners. Binding has
 * to happen after the activity's content view is set, and unbind may run only once; a second call
 * throws.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class MyInfomationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have been
   * released.
   */
  private MyInfomationActivity target;

  /**
   * Each of these view fields holds a click target found in the constructor, kept only so unbind
   * can remove its listener and drop the reference.
   */
  private View backView;

  private View headView;

  private View userNameView;

  private View realNameView;

  private View phoneView;

  private View addressView;

  private View modifyPwdView;

  @UiThread
  public MyInfomationActivity_ViewBinding(MyInfomationActivity target) {
    // Searches the window's decor view, so views are found only once the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfomationActivity_ViewBinding(final MyInfomationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change fails here rather than leaving a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // All seven rows hand the clicked view to the same onViewClicked, which has to tell them apart
    // by the view's id; the debouncing listener drops a repeat click that arrives before the
    // previous one is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userName, "method 'onViewClicked'");
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_realName, "method 'onViewClicked'");
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llModifyPwd, "method 'onViewClicked'");
    modifyPwdView = view;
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
    MyInfomationActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail at once instead of clearing
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.tvRealName = null;
    target.tvPhone = null;
    target.tvAddress = null;

    // Each anonymous listener captures the activity as target, so listeners are removed before the
    // references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    headView.setOnClickListener(null);
    headView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
  }
}
