/*
 * Butter Knife binding for SubmitExamErrorActivity. The constructor finds four views under source
 * and assigns them to the activity's fields. It also routes clicks on tvSubmit and iv_back to
 * onViewClicked through debouncing listeners. unbind undoes all of this, and the required lookups
 * throw if a view is missing or has the wrong type.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class SubmitExamErrorActivity_ViewBinding implements Unbinder {
  private SubmitExamErrorActivity target;

  private View submitView;

  private View backView;

  @UiThread
  public SubmitExamErrorActivity_ViewBinding(SubmitExamErrorActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitExamErrorActivity_ViewBinding(final SubmitExamErrorActivity target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // tvSubmit is both a field and a click target, so the view is looked up once, cast for the
    // field and kept in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back is bound only for its click, not to a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitExamErrorActivity target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
    target.etContent = null;
    target.tvSubmit = null;

    // Removing the listeners stops them from holding on to the activity after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
