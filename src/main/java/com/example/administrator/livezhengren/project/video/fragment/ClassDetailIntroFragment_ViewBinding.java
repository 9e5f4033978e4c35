/*
 * Connects ClassDetailIntroFragment's webView, tvEmpty and loadingView fields to the inflated
 * layout, and sets them back to null on unbind.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.AdvancedWebView;
import com.ralvalor.mingui.widget.qumui.MingUILoadingView;

public class ClassDetailIntroFragment_ViewBinding implements Unbinder {
  private ClassDetailIntroFragment target;

  @UiThread
  public ClassDetailIntroFragment_ViewBinding(ClassDetailIntroFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, so the layout needs all three
    // views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", MingUILoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailIntroFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails with an exception instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvEmpty = null;
    target.loadingView = null;
  }
}
