/*
 * Connects MyVipExamActivity's layout to its code: it looks up the empty view and the list by id
 * into the activity's fields. It also routes clicks on the back and share icons to onViewClicked
 * through debouncing listeners. The one-argument constructor searches the window's decor view.
 * unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class MyVipExamActivity_ViewBinding implements Unbinder {
  private MyVipExamActivity target;

  /**
   * Kept so that unbind can detach the listener later.
   */
  private View backView;

  private View shareView;

  @UiThread
  public MyVipExamActivity_ViewBinding(MyVipExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipExamActivity_ViewBinding(final MyVipExamActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, citing the quoted field name, when the id is missing or the view
    // has a different type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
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
    MyVipExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
