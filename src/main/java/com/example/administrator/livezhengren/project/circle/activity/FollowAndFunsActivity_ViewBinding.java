/*
 * Binds FollowAndFunsActivity's views. The constructor finds the tab layout, view pager and back
 * button under a root view, stores the first two in the activity's fields and routes back-button
 * clicks to onViewClicked. unbind clears those fields and the click listener.
 */
package com.example.administrator.livezhengren.project.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

public class FollowAndFunsActivity_ViewBinding implements Unbinder {
  private FollowAndFunsActivity target;

  private View backView;

  @UiThread
  public FollowAndFunsActivity_ViewBinding(FollowAndFunsActivity target) {
    // With no root given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowAndFunsActivity_ViewBinding(final FollowAndFunsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
    // Kept in backView so that unbind can remove the click listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAndFunsActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
