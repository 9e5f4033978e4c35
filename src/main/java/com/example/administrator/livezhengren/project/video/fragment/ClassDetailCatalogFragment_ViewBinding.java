/*
 * Connects a catalog fragment's scroll wrapper, empty-state view and list to views in source, and
 * nulls all three on unbind. The wrapper must be a NestedScrollView in the layout, or the lookup
 * fails with an exception naming the field.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ClassDetailCatalogFragment_ViewBinding implements Unbinder {
  private ClassDetailCatalogFragment target;

  @UiThread
  public ClassDetailCatalogFragment_ViewBinding(ClassDetailCatalogFragment target,
      View source) {
    this.target = target;

    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.emptyWrapper, "field 'emptyWrapper'", NestedScrollView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the exception above instead of nulling
    // the fields again.
    this.target = null;

    target.emptyWrapper = null;
    target.emptyLayout = null;
    target.rvContent = null;
  }
}
