/*
 * Wires AddNotActivity's annotated fields to views in its layout and routes clicks on the submit
 * and back views to onViewClicked through debouncing listeners. The listener views are kept so
 * that unbind can detach them. unbind clears the fields and listeners, and it may run only once.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class AddNotActivity_ViewBinding implements Unbinder {
  private AddNotActivity target;

  private View submitView;

  private View backView;

  @UiThread
  public AddNotActivity_ViewBinding(AddNotActivity target) {
    // Uses the window's decor view as the root, so every required id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNotActivity_ViewBinding(final AddNotActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvTxtNum = Utils.findRequiredViewAsType(source, R.id.tvTxtNum, "field 'tvTxtNum'", TextView.class);
    // The submit view is both a bound field and a click source, so it is looked up once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    AddNotActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvTxtNum = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
