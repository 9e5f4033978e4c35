/*
 * Assigns the eight view fields of OptionChildExamFragment from the layout under source and
 * releases them on unbind. Each lookup is required: a missing id or a view of another class makes
 * the constructor throw, and the message names the field. No click handling is attached here, so
 * unbind only clears fields.
 */
package com.example.administrator.livezhengren.project.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class OptionChildExamFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment. unbind sets it to null to mark the binding as
   * used up.
   */
  private OptionChildExamFragment target;

  @UiThread
  public OptionChildExamFragment_ViewBinding(OptionChildExamFragment target, View source) {
    this.target = target;

    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tvExamType, "field 'tvExamType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", HtmlTextView.class);
    target.wvTableTitle = Utils.findRequiredViewAsType(source, R.id.wvTableTitle, "field 'wvTableTitle'", WebView.class);
    target.llOptionContainer = Utils.findRequiredViewAsType(source, R.id.llOptionContainer, "field 'llOptionContainer'", LinearLayout.class);
    target.tvSubmitAnswer = Utils.findRequiredViewAsType(source, R.id.tvSubmitAnswer, "field 'tvSubmitAnswer'", TextView.class);
    target.llExamContent = Utils.findRequiredViewAsType(source, R.id.llExamContent, "field 'llExamContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionChildExamFragment target = this.target;
    // Guards against unbinding twice, which would otherwise clear the fields of a fragment that is
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPosition = null;
    target.tvTotalNum = null;
    target.tvExamType = null;
    target.tvTitle = null;
    target.wvTableTitle = null;
    target.llOptionContainer = null;
    target.tvSubmitAnswer = null;
    target.llExamContent = null;
  }
}
