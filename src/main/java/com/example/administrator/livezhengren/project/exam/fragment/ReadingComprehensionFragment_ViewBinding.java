/*
 * Connects ReadingComprehensionFragment's view fields to the views of its inflated layout and
 * later clears them. The constructor finds each id under the source view, casts the view to the
 * field's type and stores it in the matching field. unbind resets every one of those fields to
 * null, after which the fragment must not use its views. Because unbind clears its own target
 * first, a second call on the same binding throws instead of running again.
 */
package com.example.administrator.livezhengren.project.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.exam.view.ScrollerLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ReadingComprehensionFragment_ViewBinding implements Unbinder {
  private ReadingComprehensionFragment target;

  @UiThread
  public ReadingComprehensionFragment_ViewBinding(ReadingComprehensionFragment target,
      View source) {
    this.target = target;

    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tvExamType, "field 'tvExamType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", HtmlTextView.class);
    target.wvTableTitle = Utils.findRequiredViewAsType(source, R.id.wvTableTitle, "field 'wvTableTitle'", WebView.class);
    target.llExamContent = Utils.findRequiredViewAsType(source, R.id.llExamContent, "field 'llExamContent'", LinearLayout.class);
    target.scrollerHandler = Utils.findRequiredViewAsType(source, R.id.scroller_handler, "field 'scrollerHandler'", RelativeLayout.class);
    target.vpChild = Utils.findRequiredViewAsType(source, R.id.vp_child, "field 'vpChild'", ViewPager.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ScrollerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingComprehensionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPosition = null;
    target.tvTotalNum = null;
    target.tvExamType = null;
    target.tvTitle = null;
    target.wvTableTitle = null;
    target.llExamContent = null;
    target.scrollerHandler = null;
    target.vpChild = null;
    target.scrollerLayout = null;
  }
}
