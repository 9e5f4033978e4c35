/*
 * Connects NoteContentActivity's web view, read-count label and loading animation to views found
 * by id. Clicks on back, settings, share and print go to onViewClicked through debouncing
 * listeners. unbind nulls the fields, detaches each listener and throws if called a second time.
 */
package com.example.administrator.livezhengren.project.note.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.X5WebView;

public class NoteContentActivity_ViewBinding implements Unbinder {
  private NoteContentActivity target;

  /**
   * Each click target is held so unbind can remove its listener.
   */
  private View viewIvBack;

  private View viewIvSetting;

  private View viewIvShare;

  private View viewTvPrint;

  @UiThread
  public NoteContentActivity_ViewBinding(NoteContentActivity target) {
    // Uses the decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteContentActivity_ViewBinding(final NoteContentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is absent or the view is of another type, naming the field in the
    // message.
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.emptyViewLoading = Utils.findRequiredViewAsType(source, R.id.empty_view_loading, "field 'emptyViewLoading'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Debounced, so a rapid double tap on any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    viewTvPrint = view;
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
    NoteContentActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReadNum = null;
    target.webView = null;
    target.emptyViewLoading = null;

    // Detaching the listeners drops the references they hold to the activity through target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvPrint.setOnClickListener(null);
    viewTvPrint = null;
  }
}
