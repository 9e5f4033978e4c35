/*
 * Connects the catalog fragment's two lists, rvRes and rvCatalog, to views found in source, and
 * nulls both on unbind.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class ClassDetailCatalog2Fragment_ViewBinding implements Unbinder {
  private ClassDetailCatalog2Fragment target;

  @UiThread
  public ClassDetailCatalog2Fragment_ViewBinding(ClassDetailCatalog2Fragment target,
      View source) {
    this.target = target;

    target.rvRes = Utils.findRequiredViewAsType(source, R.id.rvRes, "field 'rvRes'", RecyclerView.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rvCatalog, "field 'rvCatalog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailCatalog2Fragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRes = null;
    target.rvCatalog = null;
  }
}
