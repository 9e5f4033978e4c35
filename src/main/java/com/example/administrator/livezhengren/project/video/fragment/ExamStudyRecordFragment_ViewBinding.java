/*
 * Links the emptyLayout and rvContent fields of ExamStudyRecordFragment to the views with matching
 * ids in its layout, and releases them on unbind.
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

public class ExamStudyRecordFragment_ViewBinding implements Unbinder {
  private ExamStudyRecordFragment target;

  @UiThread
  public ExamStudyRecordFragment_ViewBinding(ExamStudyRecordFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamStudyRecordFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw. Nulling the fields drops
    // the fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
  }
}
