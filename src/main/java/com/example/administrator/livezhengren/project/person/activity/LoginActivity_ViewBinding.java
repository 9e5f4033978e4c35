/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's field, and attaches a click listener that forwards to onViewClicked. It
 * also keeps its own reference to each clickable view. unbind reverses all of this and can run
 * only once per instance.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingCountdownView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and also used as the flag that shows the bindings are already gone.
   */
  private LoginActivity target;

  /**
   * These view references exist only so unbind can remove their listeners. iv_back,
   * tv_login_wechat and tv_login_qq have no field on the activity, so these references are the
   * only hold on them.
   */
  private View viewShowPwd;

  private View viewGetverfication;

  private View viewLogin;

  private View viewLoginWay;

  private View viewForgetPwd;

  private View viewRegister;

  private View viewBack;

  private View viewLoginWechat;

  private View viewLoginQq;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // A view that is both a field and a click target is looked up once, then cast. The same
    // instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    viewShowPwd = view;
    // The ButterKnife debouncing listener drops a click that arrives before the previous click has
    // been handled. Each listener calls onViewClicked with the clicked view, and that method
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUserpwdLogin = Utils.findRequiredViewAsType(source, R.id.ll_userpwd_login, "field 'llUserpwdLogin'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerfication = Utils.findRequiredViewAsType(source, R.id.et_verfication, "field 'etVerfication'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getverfication, "field 'tvGetverfication' and method 'onViewClicked'");
    target.tvGetverfication = Utils.castView(view, R.id.tv_getverfication, "field 'tvGetverfication'", MingCountdownView.class);
    viewGetverfication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_way, "field 'tvLoginWay' and method 'onViewClicked'");
    target.tvLoginWay = Utils.castView(view, R.id.tv_login_way, "field 'tvLoginWay'", TextView.class);
    viewLoginWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "method 'onViewClicked'");
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'onViewClicked'");
    viewLoginQq = view;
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
    LoginActivity target = this.target;
    // A second call to unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPwd = null;
    target.ivShowPwd = null;
    target.llUserpwdLogin = null;
    target.etPhone = null;
    target.etVerfication = null;
    target.tvGetverfication = null;
    target.llPhoneLogin = null;
    target.tvLogin = null;
    target.tvLoginWay = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;

    // Clearing each listener releases the anonymous listener, which holds the activity through
    // target.
    viewShowPwd.setOnClickListener(null);
    viewShowPwd = null;
    viewGetverfication.setOnClickListener(null);
    viewGetverfication = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginWay.setOnClickListener(null);
    viewLoginWay = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
  }
}
