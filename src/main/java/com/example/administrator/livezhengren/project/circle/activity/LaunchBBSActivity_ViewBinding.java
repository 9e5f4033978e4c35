/*
 * Fills LaunchBBSActivity's view fields from its layout and routes clicks on six views to
 * onViewClicked. The constructor looks up each id under the source view and fails with a message
 * naming the field when a view is missing or has the wrong type. Views that get a click listener
 * are kept so unbind can detach them. unbind nulls the target's fields and removes those
 * listeners; it may run once only, since a second call throws.
 */
package com.example.administrator.livezhengren.project.circle.activity;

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
import com.example.administrator.livezhengren.view.imageshowpicker.ImageShowPickerView;
import com.ralvalor.mingui.widget.mine.MingUIFocuseImageView;

public class LaunchBBSActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private LaunchBBSActivity target;

  /**
   * Each clickable view is held only so unbind can detach its listener.
   */
  private View ivLaunchView;

  private View llCategory1View;

  private View llCategory2View;

  private View llCategory3View;

  private View llCategory4View;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public LaunchBBSActivity_ViewBinding(LaunchBBSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchBBSActivity_ViewBinding(final LaunchBBSActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the text names the field and method
    // in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.ivLaunch, "field 'ivLaunch' and method 'onViewClicked'");
    target.ivLaunch = Utils.castView(view, R.id.ivLaunch, "field 'ivLaunch'", ImageView.class);
    ivLaunchView = view;
    // A debounced listener drops further clicks until the main thread runs the reset it posts
    // after each handled click, so a double tap within one frame reaches onViewClicked once,
    // before submit's own one-second check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.ivCategory1, "field 'ivCategory1'", MingUIFocuseImageView.class);
    target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tvCategory1, "field 'tvCategory1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCategory1, "field 'llCategory1' and method 'onViewClicked'");
    target.llCategory1 = Utils.castView(view, R.id.llCategory1, "field 'llCategory1'", LinearLayout.class);
    llCategory1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCategory2 = Utils.findRequiredViewAsType(source, R.id.ivCategory2, "field 'ivCategory2'", MingUIFocuseImageView.class);
    target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tvCategory2, "field 'tvCategory2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCategory2, "field 'llCategory2' and method 'onViewClicked'");
    target.llCategory2 = Utils.castView(view, R.id.llCategory2, "field 'llCategory2'", LinearLayout.class);
    llCategory2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCategory3 = Utils.findRequiredViewAsType(source, R.id.ivCategory3, "field 'ivCategory3'", MingUIFocuseImageView.class);
    target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tvCategory3, "field 'tvCategory3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCategory3, "field 'llCategory3' and method 'onViewClicked'");
    target.llCategory3 = Utils.castView(view, R.id.llCategory3, "field 'llCategory3'", LinearLayout.class);
    llCategory3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCategory4 = Utils.findRequiredViewAsType(source, R.id.ivCategory4, "field 'ivCategory4'", MingUIFocuseImageView.class);
    target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tvCategory4, "field 'tvCategory4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCategory4, "field 'llCategory4' and method 'onViewClicked'");
    target.llCategory4 = Utils.castView(view, R.id.llCategory4, "field 'llCategory4'", LinearLayout.class);
    llCategory4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.imageShowPicker = Utils.findRequiredViewAsType(source, R.id.imageShowPicker, "field 'imageShowPicker'", ImageShowPickerView.class);
    // iv_back is looked up only to attach its click listener; the activity has no field for it, so
    // ivBackView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // Reading target into a local first lets the null check refuse a second unbind before anything
    // is cleared.
    LaunchBBSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.ivLaunch = null;
    target.ivCategory1 = null;
    target.tvCategory1 = null;
    target.llCategory1 = null;
    target.ivCategory2 = null;
    target.tvCategory2 = null;
    target.llCategory2 = null;
    target.ivCategory3 = null;
    target.tvCategory3 = null;
    target.llCategory3 = null;
    target.ivCategory4 = null;
    target.tvCategory4 = null;
    target.llCategory4 = null;
    target.etContent = null;
    target.imageShowPicker = null;

    // Removing the listeners drops the views' references to the target held through the click
    // callbacks.
    ivLaunchView.setOnClickListener(null);
    ivLaunchView = null;
    llCategory1View.setOnClickListener(null);
    llCategory1View = null;
    llCategory2View.setOnClickListener(null);
    llCategory2View = null;
    llCategory3View.setOnClickListener(null);
    llCategory3View = null;
    llCategory4View.setOnClickListener(null);
    llCategory4View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
