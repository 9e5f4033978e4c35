/*
 * Binds ClozeExamFragment's ten view fields from the inflated layout by id and clears them on
 * unbind. The constructor fetches each required view and checks its type; unbind nulls every field
 * and works once, since a second call finds target null and throws.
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

/**
 * 完型填空
 */
public class ClozeExamFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ClozeExamFragment target;

  @UiThread
  public ClozeExamFragment_ViewBinding(ClozeExamFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tvExamType, "field 'tvExamType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rlTitleContainer, "field 'rlTitleContainer'", RelativeLayout.class);
    target.wvTableTitle = Utils.findRequiredViewAsType(source, R.id.wvTableTitle, "field 'wvTableTitle'", WebView.class);
    target.llExamContent = Utils.findRequiredViewAsType(source, R.id.llExamContent, "field 'llExamContent'", LinearLayout.class);
    target.scrollerHandler = Utils.findRequiredViewAsType(source, R.id.scroller_handler, "field 'scrollerHandler'", RelativeLayout.class);
    target.vpChild = Utils.findRequiredViewAsType(source, R.id.vp_child, "field 'vpChild'", ViewPager.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ScrollerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozeExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind throws instead of running again.
    this.target = null;

    target.tvCurrentPosition = null;
    target.tvTotalNum = null;
    target.tvExamType = null;
    target.tvTitle = null;
    target.rlTitleContainer = null;
    target.wvTableTitle = null;
    target.llExamContent = null;
    target.scrollerHandler = null;
    target.vpChild = null;
    target.scrollerLayout = null;
  }
}
