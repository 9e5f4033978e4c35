/*
 * Binds the view fields of QAEditChildExamFragment, including the image picker and edit container,
 * and routes taps on the submit answer view to onViewClicked. Each lookup is required and throws
 * when the id is missing or the view has another class. The submit view is found once, stored both
 * in its field and in viewSubmitAnswer, and given a debounced listener. unbind nulls every field,
 * removes that listener, and can run only once.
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

public class QAEditChildExamFragment_ViewBinding implements Unbinder {
  private QAEditChildExamFragment target;

  /**
   * A private copy of the submit view that lets unbind detach its listener separately from the
   * fragment's field.
   */
  private View viewSubmitAnswer;

  @UiThread
  public QAEditChildExamFragment_ViewBinding(final QAEditChildExamFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tvExamType, "field 'tvExamType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", HtmlTextView.class);
    target.wvTableTitle = Utils.findRequiredViewAsType(source, R.id.wvTableTitle, "field 'wvTableTitle'", WebView.class);
    target.imageShowPicker = Utils.findRequiredViewAsType(source, R.id.imageShowPicker, "field 'imageShowPicker'", ImageShowPickerView.class);
    target.llEditContent = Utils.findRequiredViewAsType(source, R.id.llEditContent, "field 'llEditContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmitAnswer, "field 'tvSubmitAnswer' and method 'onViewClicked'");
    target.tvSubmitAnswer = Utils.castView(view, R.id.tvSubmitAnswer, "field 'tvSubmitAnswer'", TextView.class);
    viewSubmitAnswer = view;
    // The anonymous listener captures target, and it ignores taps that come before its previous
    // click has been released, so quick repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // llExamContent is looked up after the listener is attached. Each lookup is independent, so
    // the order does not change the result.
    target.llExamContent = Utils.findRequiredViewAsType(source, R.id.llExamContent, "field 'llExamContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAEditChildExamFragment target = this.target;
    // A repeated unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listener drops its captured reference to target before the kept view is
    // released.
    viewSubmitAnswer.setOnClickListener(null);
    viewSubmitAnswer = null;
  }
}
