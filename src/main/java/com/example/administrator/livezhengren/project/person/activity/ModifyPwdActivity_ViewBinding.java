/*
 * Binds ModifyPwdActivity's three password boxes, their eye icons and the finish button into the
 * activity's fields. Clicks on the eye icons, the finish button and the back icon all go to the
 * activity's onViewClicked, which dispatches on the clicked view's id. The five clickable views
 * are kept in this object so unbind can detach their listeners. unbind clears the activity's seven
 * fields and may run only once.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already released.
   */
  private ModifyPwdActivity target;

  private View viewShowOldPwd;

  private View viewShowPwd;

  private View viewShowPwdAgain;

  private View viewFinish;

  private View viewBack;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each box is bound just before its eye icon; a missing id or a wrong view type throws at bind
    // time, with the field named in the message.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivShowOldPwd, "field 'ivShowOldPwd' and method 'onViewClicked'");
    target.ivShowOldPwd = Utils.castView(view, R.id.ivShowOldPwd, "field 'ivShowOldPwd'", ImageView.class);
    viewShowOldPwd = view;
    // Debouncing drops a second click that arrives before the first is handled, so a fast double
    // tap toggles visibility once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    viewShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd_again, "field 'ivShowPwdAgain' and method 'onViewClicked'");
    target.ivShowPwdAgain = Utils.castView(view, R.id.iv_show_pwd_again, "field 'ivShowPwdAgain'", ImageView.class);
    viewShowPwdAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The finish button gets the same debounced listener, so a fast double tap reaches
    // submitPassword once.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    ModifyPwdActivity target = this.target;
    // A second unbind throws instead of working on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.ivShowOldPwd = null;
    target.etPwd = null;
    target.ivShowPwd = null;
    target.etPwdAgain = null;
    target.ivShowPwdAgain = null;
    target.tvFinish = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that
    // reference the activity.
    viewShowOldPwd.setOnClickListener(null);
    viewShowOldPwd = null;
    viewShowPwd.setOnClickListener(null);
    viewShowPwd = null;
    viewShowPwdAgain.setOnClickListener(null);
    viewShowPwdAgain = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
