/*
 * Binds the handout fragment's loading view, progress bar, message text, warning overlay and PDF
 * viewer to its fields from the inflated layout, and nulls them on unbind. After unbind pdfView is
 * null, which is the state showPdf checks for before touching the viewer.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.ralvalor.mingui.widget.qumui.MingUILoadingView;

public class VideoHandoutFragment_ViewBinding implements Unbinder {
  private VideoHandoutFragment target;

  @UiThread
  public VideoHandoutFragment_ViewBinding(VideoHandoutFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing or the view has a
    // different class.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", MingUILoadingView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rlWarning = Utils.findRequiredViewAsType(source, R.id.rlWarning, "field 'rlWarning'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHandoutFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.progressBar = null;
    target.tvEmpty = null;
    target.rlWarning = null;
    target.pdfView = null;
  }
}
