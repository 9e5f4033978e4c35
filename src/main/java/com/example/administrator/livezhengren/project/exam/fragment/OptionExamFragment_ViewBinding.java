/*
 * Binds the view fields of OptionExamFragment and wires the submit answer view to its
 * onViewClicked method. The constructor looks up each view by id and throws if one is missing or
 * has the wrong class. The submit view is found once, cast into its field and also kept in
 * viewSubmitAnswer. unbind clears the fields, detaches the listener, drops the kept view, and may
 * be called only once.
 */
package com.example.administrator.livezhengren.project.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class OptionExamFragment_ViewBinding implements Unbinder {
  private OptionExamFragment target;

  /**
   * Kept separately from target.tvSubmitAnswer so that the listener can still be removed after the
   * fragment's field is nulled.
   */
  private View viewSubmitAnswer;

  @UiThread
  public OptionExamFragment_ViewBinding(final OptionExamFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tvExamType, "field 'tvExamType'", TextView.class);
    target.llExamContent = Utils.findRequiredViewAsType(source, R.id.llExamContent, "field 'llExamContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", HtmlTextView.class);
    target.wvTableTitle = Utils.findRequiredViewAsType(source, R.id.wvTableTitle, "field 'wvTableTitle'", WebView.class);
    target.llOptionContainer = Utils.findRequiredViewAsType(source, R.id.llOptionContainer, "field 'llOptionContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmitAnswer, "field 'tvSubmitAnswer' and method 'onViewClicked'");
    target.tvSubmitAnswer = Utils.castView(view, R.id.tvSubmitAnswer, "field 'tvSubmitAnswer'", TextView.class);
    viewSubmitAnswer = view;
    // DebouncingOnClickListener ignores further taps that arrive before its previous click has
    // been released, so rapid taps do not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionExamFragment target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPosition = null;
    target.tvTotalNum = null;
    target.tvExamType = null;
    target.llExamContent = null;
    target.tvTitle = null;
    target.wvTableTitle = null;
    target.llOptionContainer = null;
    target.tvSubmitAnswer = null;

    // Removing the listener drops the anonymous class's reference from the view back to target.
    viewSubmitAnswer.setOnClickListener(null);
    viewSubmitAnswer = null;
  }
}
