/*
 * Binds the fragment's emptyLayout and rvContent fields to their views in the inflated layout,
 * failing if either view is missing or of another type, and sets both fields to null on unbind.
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

public class PlayBackFragment_ViewBinding implements Unbinder {
  private PlayBackFragment target;

  @UiThread
  public PlayBackFragment_ViewBinding(PlayBackFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackFragment target = this.target;
    // Unbinding a second time throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
  }
}
