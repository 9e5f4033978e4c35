/*
 * Connects ExamCatalogActivity's @BindView fields and its @OnClick method to views found in the
 * activity's layout, and undoes that again. The constructor looks up and casts each required view
 * by id, then routes taps on the back and download views through DebouncingOnClickListener to
 * onViewClicked. unbind clears the fields and listeners, and can run only once.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ExamCatalogActivity_ViewBinding implements Unbinder {
  private ExamCatalogActivity target;

  private View viewTvDownload;

  private View viewIvBack;

  @UiThread
  public ExamCatalogActivity_ViewBinding(ExamCatalogActivity target) {
    // The one-argument form searches the window's decor view, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCatalogActivity_ViewBinding(final ExamCatalogActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_download is both a field and a click target, so it is looked up once, cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    ExamCatalogActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDownload = null;
    target.ivShare = null;
    target.emptyLayout = null;
    target.rvContent = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // target.
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
