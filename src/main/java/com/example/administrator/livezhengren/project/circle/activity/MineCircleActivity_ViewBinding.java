/*
 * Binds MineCircleActivity's annotated view fields and its click handler to the layout. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor finds each id, throws with a message naming the field or method if a required view
 * is missing or of the wrong type, and attaches DebouncingOnClickListener instances that forward
 * to onViewClicked. The four clickable views are kept so unbind can detach their listeners; unbind
 * also nulls the activity's fields and throws if called twice.
 */
package com.example.administrator.livezhengren.project.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCircleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value there marks the bindings as already released.
   */
  private MineCircleActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewTvFollow;

  private View viewTvFuns;

  private View viewTvFollowHim;

  private View viewIvBack;

  /**
   * Using the decor view as root lets lookups reach every view in the activity's window.
   */
  @UiThread
  public MineCircleActivity_ViewBinding(MineCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCircleActivity_ViewBinding(final MineCircleActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitlerootView = Utils.findRequiredViewAsType(source, R.id.rl_titlerootView, "field 'rlTitlerootView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.CoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A clickable field is looked up once, cast to its field type, stored for unbind, and then
    // given its listener. The description string names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_funs, "field 'tvFuns' and method 'onViewClicked'");
    target.tvFuns = Utils.castView(view, R.id.tv_funs, "field 'tvFuns'", TextView.class);
    viewTvFuns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_him, "field 'tvFollowHim' and method 'onViewClicked'");
    target.tvFollowHim = Utils.castView(view, R.id.tv_follow_him, "field 'tvFollowHim'", TextView.class);
    viewTvFollowHim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // iv_back has no field on the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    // The local copy allows this.target to be nulled first, so a second unbind call throws instead
    // of clearing twice.
    MineCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitlerootView = null;
    target.refreshLayout = null;
    target.coordinatorLayout = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvFollow = null;
    target.tvFuns = null;
    target.tvFollowHim = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.appbar = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvFuns.setOnClickListener(null);
    viewTvFuns = null;
    viewTvFollowHim.setOnClickListener(null);
    viewTvFollowHim = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
