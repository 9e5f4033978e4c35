/*
 * Binds the views of the download selection screen. The back and download views are stored both as
 * fields and as click sources that call onViewClicked(View), while the empty layout, list and
 * selection count are stored as fields only. Every lookup is required and typed, so a layout that
 * lacks one of these ids or holds a different view type throws during construction. unbind
 * reverses all of this and can run only once.
 */
package com.example.administrator.livezhengren.project.video.activity;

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

public class SelectVideoToDownloadActivity_ViewBinding implements Unbinder {
  private SelectVideoToDownloadActivity target;

  /**
   * Raw references kept only so unbind can detach the two listeners.
   */
  private View viewIvBack;

  private View viewTvDownLoad;

  @UiThread
  public SelectVideoToDownloadActivity_ViewBinding(SelectVideoToDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVideoToDownloadActivity_ViewBinding(final SelectVideoToDownloadActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and then cast, because the same view serves as both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownLoad, "field 'tvDownLoad' and method 'onViewClicked'");
    target.tvDownLoad = Utils.castView(view, R.id.tvDownLoad, "field 'tvDownLoad'", TextView.class);
    viewTvDownLoad = view;
    // Both clickable views go to the same method, which must branch on the view it receives; the
    // debouncing listener suppresses rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields have no listener, so unbind only needs to null them.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tvSelectNum, "field 'tvSelectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVideoToDownloadActivity target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDownLoad = null;
    target.emptyLayout = null;
    target.rvContent = null;
    target.tvSelectNum = null;

    // Listeners are detached after the fields are cleared; each one held the target captured at
    // construction.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDownLoad.setOnClickListener(null);
    viewTvDownLoad = null;
  }
}
