/*
 * Binds the fragment's empty-state view and its RecyclerView from the fragment layout, and
 * releases them on unbind.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class FreeClassFragment_ViewBinding implements Unbinder {
  private FreeClassFragment target;

  @UiThread
  public FreeClassFragment_ViewBinding(FreeClassFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout without either id fails at bind time; once unbind nulls
    // rvContent, the fragment's request callbacks see a null view and return early.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
  }
}
