/*
 * Binds DownLoadOverActivity's view fields and routes clicks on four views to its onViewClicked,
 * then undoes this in unbind. The single-argument constructor searches from the window's decor
 * view. Each required lookup throws if its id is missing, and the message names the field or
 * method that needed it. unbind nulls target first, so a second call throws.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class DownLoadOverActivity_ViewBinding implements Unbinder {
  private DownLoadOverActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View tvManageView;

  private View checkAllView;

  private View ivBackView;

  private View tvDeleteView;

  @UiThread
  public DownLoadOverActivity_ViewBinding(DownLoadOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadOverActivity_ViewBinding(final DownLoadOverActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    // DebouncingOnClickListener ignores a click that follows too closely after another click on
    // any view bound this way, which prevents double triggers such as a repeated delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.rlBottomEdit = Utils.findRequiredViewAsType(source, R.id.rlBottomEdit, "field 'rlBottomEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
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
    DownLoadOverActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvManage = null;
    target.rvContent = null;
    target.rlBottomEdit = null;
    target.checkAll = null;

    // Detaching the listeners stops their inner classes from keeping the activity reachable
    // through the views.
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
