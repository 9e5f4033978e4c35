/*
 * Binds the empty-state view and the RecyclerView of ExchangeQuestionBankFragment to its root
 * view, and clears them on unbind. initViews in that fragment uses both fields. A missing or
 * mistyped view makes the constructor throw.
 */
package com.example.administrator.livezhengren.project.active.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ExchangeQuestionBankFragment_ViewBinding implements Unbinder {
  private ExchangeQuestionBankFragment target;

  @UiThread
  public ExchangeQuestionBankFragment_ViewBinding(ExchangeQuestionBankFragment target,
      View source) {
    this.target = target;

    // Both lookups are required: an id missing from fragment_recyclerview, or a view of another
    // type, throws at bind time.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeQuestionBankFragment target = this.target;
    // unbind nulls target below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvContent = null;
  }
}
