/*
 * Binds RegisterActivity's views and clicks. It looks up the username and password fields, the two
 * visibility toggles and the register button by id and stores them in the activity's fields. The
 * two toggles, the register button and the back button each get a debouncing listener that passes
 * the clicked view to onViewClicked, which switches on its id. unbind clears the fields and
 * detaches all four listeners, and it may be called only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View pwdToggleView;

  private View pwdAgainToggleView;

  private View registerView;

  private View backView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without a source view, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    View view;
    // One lookup serves both the field, through a checked cast to ImageView, and the click
    // listener; the view is also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    pwdToggleView = view;
    // The clicked view is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd_again, "field 'ivShowPwdAgain' and method 'onViewClicked'");
    target.ivShowPwdAgain = Utils.castView(view, R.id.iv_show_pwd_again, "field 'ivShowPwdAgain'", ImageView.class);
    pwdAgainToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; only its listener is attached and tracked.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind again throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPwd = null;
    target.ivShowPwd = null;
    target.etPwdAgain = null;
    target.ivShowPwdAgain = null;
    target.tvRegister = null;

    // Each kept view loses its listener before its reference is dropped, so taps after unbind no
    // longer reach the activity.
    pwdToggleView.setOnClickListener(null);
    pwdToggleView = null;
    pwdAgainToggleView.setOnClickListener(null);
    pwdAgainToggleView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
