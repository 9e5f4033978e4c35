/*
 * Binds the three layout views of LiveDetailCatalogFragment by id and clears them again on unbind.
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

public class LiveDetailCatalogFragment_ViewBinding implements Unbinder {
  private LiveDetailCatalogFragment target;

  @UiThread
  public LiveDetailCatalogFragment_ViewBinding(LiveDetailCatalogFragment target, View source) {
    this.target = target;

    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.emptyWrapper, "field 'emptyWrapper'", NestedScrollView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyWrapper = null;
    target.emptyLayout = null;
    target.rvContent = null;
  }
}
