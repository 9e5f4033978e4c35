/*
 * Binds EditExamFragment's views by id and wires the submit-answer button to onViewClicked through
 * a debouncing listener. The button view is kept so unbind can detach its listener after nulling
 * the fields. unbind works once; a second call finds target null and throws.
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
import com.example.administrator.livezhengren.view.imageshowpicker.ImageShowPickerView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 问答题
 */
public class EditExamFragment_ViewBinding implements Unbinder {
  private EditExamFragment target;

  /**
   * Held only so unbind can remove the click listener from the button.
   */
  private View submitAnswerView;

  @UiThread
  public EditExamFragment_ViewBinding(final EditExamFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tvExamType, "field 'tvExamType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", HtmlTextView.class);
    target.wvTableTitle = Utils.findRequiredViewAsType(source, R.id.wvTableTitle, "field 'wvTableTitle'", WebView.class);
    target.imageShowPicker = Utils.findRequiredViewAsType(source, R.id.imageShowPicker, "field 'imageShowPicker'", ImageShowPickerView.class);
    target.llEditContent = Utils.findRequiredViewAsType(source, R.id.llEditContent, "field 'llEditContent'", LinearLayout.class);
    // Looked up untyped first so the same view fills the typed field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSubmitAnswer, "field 'tvSubmitAnswer' and method 'onViewClicked'");
    target.tvSubmitAnswer = Utils.castView(view, R.id.tvSubmitAnswer, "field 'tvSubmitAnswer'", TextView.class);
    submitAnswerView = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llExamContent = Utils.findRequiredViewAsType(source, R.id.llExamContent, "field 'llExamContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws rather than nulling fields again.
    this.target = null;

    target.tvCurrentPosition = null;
    target.tvTotalNum = null;
    target.tvExamType = null;
    target.tvTitle = null;
    target.wvTableTitle = null;
    target.imageShowPicker = null;
    target.llEditContent = null;
    target.tvSubmitAnswer = null;
    target.llExamContent = null;

    // Detaching the listener drops the button's reference to the anonymous listener, which holds
    // target.
    submitAnswerView.setOnClickListener(null);
    submitAnswerView = null;
  }
}
