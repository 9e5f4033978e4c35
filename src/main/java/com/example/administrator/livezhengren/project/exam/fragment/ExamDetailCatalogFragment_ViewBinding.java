/*
 * Connects the three view fields of ExamDetailCatalogFragment to views in the inflated layout and
 * clears them again. The constructor looks up each view by id with findRequiredViewAsType, which
 * throws if the view is absent or of a different type. unbind then sets the fields back to null.
 */
package com.example.administrator.livezhengren.project.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ExamDetailCatalogFragment_ViewBinding implements Unbinder {
  private ExamDetailCatalogFragment target;

  @UiThread
  public ExamDetailCatalogFragment_ViewBinding(ExamDetailCatalogFragment target, View source) {
    this.target = target;

    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.emptyWrapper, "field 'emptyWrapper'", NestedScrollView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDetailCatalogFragment target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyWrapper = null;
    target.emptyLayout = null;
    target.rvContent = null;
  }
}
