/*
 * Connects EditAddressActivity's annotated fields to the views in its layout and sends clicks on
 * the back button, the three region rows and the save button to onViewClicked. The constructor
 * looks up each view by id and fails at once if one is missing or has the wrong type. It keeps the
 * clickable views so unbind can detach their listeners. unbind clears every bound field in the
 * activity and works once; a second call throws.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Kept so unbind can remove the listeners. The back button has no field in the activity, so this
   * is the only reference to it.
   */
  private View viewProvince;

  private View viewCity;

  private View viewCounty;

  private View viewSave;

  private View viewBack;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Binds against the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvCounty = Utils.findRequiredViewAsType(source, R.id.tvCounty, "field 'tvCounty'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
    // Looked up first as a plain View, so the same reference serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.llProvince, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = Utils.castView(view, R.id.llProvince, "field 'llProvince'", LinearLayout.class);
    viewProvince = view;
    // The debouncing listener ignores a click that comes right after another one before that one
    // has been handled, so a quick double tap doesn't open two pickers or start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCounty, "field 'llCounty' and method 'onViewClicked'");
    target.llCounty = Utils.castView(view, R.id.llCounty, "field 'llCounty'", LinearLayout.class);
    viewCounty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is wired for clicks only; no field is set for it.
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
    EditAddressActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second call fails with a clear
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, tvSave is null, which the activity's response handlers check before they touch
    // any view.
    target.tvTitle = null;
    target.llUserInfo = null;
    target.etRealName = null;
    target.etPhone = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.etAddressDetail = null;
    target.llProvince = null;
    target.llCity = null;
    target.llCounty = null;
    target.tvSave = null;

    // Removing the listeners drops the views' references to the activity held through the click
    // callbacks.
    viewProvince.setOnClickListener(null);
    viewProvince = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewCounty.setOnClickListener(null);
    viewCounty = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
