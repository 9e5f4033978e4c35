/*
 * Looks up the tab strip and pager of the course center screen and routes the back button's click
 * to the activity's no-argument onViewClicked. A missing view or a wrong type throws at
 * construction. unbind clears both fields and detaches the listener, and it throws if called a
 * second time.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

public class SelectClassCenterActivity_ViewBinding implements Unbinder {
  private SelectClassCenterActivity target;

  private View viewIvBack;

  @UiThread
  public SelectClassCenterActivity_ViewBinding(SelectClassCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassCenterActivity_ViewBinding(final SelectClassCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The layout ids use underscores (vp_content, iv_back) while the fields use camel case; the
    // quoted strings here serve only as labels in error messages.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
    // The back view is required for its click handler only, so it is not stored on the target and
    // needs no cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;

    // Detaching the listener removes its captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
