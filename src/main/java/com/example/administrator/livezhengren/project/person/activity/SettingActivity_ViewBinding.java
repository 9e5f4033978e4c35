/*
 * Binds SettingActivity's views to its fields and its click handler. The constructor finds each
 * view by id under the given root, assigns the seven field-backed views to the activity, and
 * installs a debouncing listener that forwards to onViewClicked on all nine clickable views. The
 * clickable views are also kept here, so that unbind can remove their listeners and drop every
 * reference. After that, any further unbind call throws.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These nine references exist only so unbind can detach the listeners. The three switches and
   * tvLogout are also activity fields; the other five views are not.
   */
  private View viewSwitchAutoPlayNext;

  private View viewSwitchDownAt4G;

  private View viewSwitchPlayAt4G;

  private View viewTvLogout;

  private View viewRlClearCache;

  private View viewRlCheckVersion;

  private View viewRlCallPhone;

  private View viewIvBack;

  private View viewRlPrivacyProtocol;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.switchAutoPlayNext, "field 'switchAutoPlayNext' and method 'onViewClicked'");
    target.switchAutoPlayNext = Utils.castView(view, R.id.switchAutoPlayNext, "field 'switchAutoPlayNext'", Switch.class);
    viewSwitchAutoPlayNext = view;
    // The debouncing listener drops a second click that arrives before its pending reset runs on
    // the main thread, so a quick double tap on, say, the call row opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchPlayAt4G, "field 'switchPlayAt4G' and method 'onViewClicked'");
    target.switchPlayAt4G = Utils.castView(view, R.id.switchPlayAt4G, "field 'switchPlayAt4G'", Switch.class);
    viewSwitchPlayAt4G = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchDownAt4G, "field 'switchDownAt4G' and method 'onViewClicked'");
    target.switchDownAt4G = Utils.castView(view, R.id.switchDownAt4G, "field 'switchDownAt4G'", Switch.class);
    viewSwitchDownAt4G = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only: they get no listener and no local reference.
    target.tvCacheMemory = Utils.findRequiredViewAsType(source, R.id.tvCacheMemory, "field 'tvCacheMemory'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tvCurrentVersion, "field 'tvCurrentVersion'", TextView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tvServicePhone, "field 'tvServicePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are click-only: they are found and wired here but never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClearCache, "method 'onViewClicked'");
    viewRlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCheckVersion, "method 'onViewClicked'");
    viewRlCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCallPhone, "method 'onViewClicked'");
    viewRlCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacyProtocol, "method 'onViewClicked'");
    viewRlPrivacyProtocol = view;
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
    SettingActivity target = this.target;
    // Because target is null after the first call, a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are set to null so the activity no longer reaches the views after
    // unbinding.
    target.switchAutoPlayNext = null;
    target.switchPlayAt4G = null;
    target.switchDownAt4G = null;
    target.tvCacheMemory = null;
    target.tvCurrentVersion = null;
    target.tvServicePhone = null;
    target.tvLogout = null;

    // Each listener holds the final target captured in the constructor. Clearing this.target alone
    // would leave the activity reachable through the views, so the listeners are removed as well.
    viewSwitchAutoPlayNext.setOnClickListener(null);
    viewSwitchAutoPlayNext = null;
    viewSwitchPlayAt4G.setOnClickListener(null);
    viewSwitchPlayAt4G = null;
    viewSwitchDownAt4G.setOnClickListener(null);
    viewSwitchDownAt4G = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewRlCheckVersion.setOnClickListener(null);
    viewRlCheckVersion = null;
    viewRlCallPhone.setOnClickListener(null);
    viewRlCallPhone = null;
    viewRlPrivacyProtocol.setOnClickListener(null);
    viewRlPrivacyProtocol = null;
  }
}
