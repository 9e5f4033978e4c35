/*
 * Wires BindPhoneActivity's views to its fields and its click handler. The constructor finds each
 * required view under a root view, which defaults to the window's decor view. It casts each view
 * into the matching field and routes clicks on the back, get-code and next views to onViewClicked.
 * unbind clears those fields and listeners and may run only once.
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
import com.ralvalor.mingui.widget.mine.MingCountdownView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which marks the bindings as cleared.
   */
  private BindPhoneActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvGetverfication;

  private View viewTvNext;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into ButterKnife's error message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener uses ButterKnife's shared debounce, so a quick second tap on any of these views
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerfication = Utils.findRequiredViewAsType(source, R.id.et_verfication, "field 'etVerfication'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getverfication, "field 'tvGetverfication' and method 'onViewClicked'");
    target.tvGetverfication = Utils.castView(view, R.id.tv_getverfication, "field 'tvGetverfication'", MingCountdownView.class);
    viewTvGetverfication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view only receives text, so no listener is attached to it.
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhone = null;
    target.etVerfication = null;
    target.tvGetverfication = null;
    target.tvNext = null;
    target.tvNotify = null;

    // Listeners are removed so the views no longer point back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetverfication.setOnClickListener(null);
    viewTvGetverfication = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
