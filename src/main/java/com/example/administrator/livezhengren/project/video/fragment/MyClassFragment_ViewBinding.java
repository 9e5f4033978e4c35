/*
 * Wires MyClassFragment's layout views into its fields and sends clicks on the buy, more-record
 * and ranking views to onViewClicked. The constructor does every lookup in one pass. Unbind clears
 * the fields and listeners, and it may run only once.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class MyClassFragment_ViewBinding implements Unbinder {
  /**
   * Null marks these bindings as already cleared.
   */
  private MyClassFragment target;

  /**
   * These keep the clickable views so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View viewGoBuy;
  private View viewMoreRecord;
  private View viewRanking;

  @UiThread
  public MyClassFragment_ViewBinding(final MyClassFragment target, View source) {
    this.target = target;

    View view;
    target.llClassCourseContainer =
        Utils.findRequiredViewAsType(source, R.id.llClassCourseContainer,
            "field 'llClassCourseContainer'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'",
        LinearLayout.class);
    target.tvEmptyWarning =
        Utils.findRequiredViewAsType(source, R.id.tvEmptyWarning, "field 'tvEmptyWarning'",
            TextView.class);
    // One lookup serves both the field assignment and the click binding.
    view = Utils.findRequiredView(source, R.id.tvGoBuy, "field 'tvGoBuy' and method 'onViewClicked'");
    target.tvGoBuy = Utils.castView(view, R.id.tvGoBuy, "field 'tvGoBuy'", TextView.class);
    viewGoBuy = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_record, "field 'tvMoreRecord' and method 'onViewClicked'");
    target.tvMoreRecord = Utils.castView(view, R.id.tv_more_record, "field 'tvMoreRecord'", TextView.class);
    viewMoreRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLearnRecordTitle =
        Utils.findRequiredViewAsType(source, R.id.rlLearnRecordTitle, "field 'rlLearnRecordTitle'",
            RelativeLayout.class);
    target.llLearnRecordContainer =
        Utils.findRequiredViewAsType(source, R.id.llLearnRecordContainer,
            "field 'llLearnRecordContainer'", LinearLayout.class);
    target.hsLearnRecordContainer =
        Utils.findRequiredViewAsType(source, R.id.hsLearnRecordContainer,
            "field 'hsLearnRecordContainer'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.rlRanking, "field 'rlRanking' and method 'onViewClicked'");
    target.rlRanking = Utils.castView(view, R.id.rlRanking, "field 'rlRanking'", RelativeLayout.class);
    viewRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llClassCourseContainer = null;
    target.llEmpty = null;
    target.tvEmptyWarning = null;
    target.tvGoBuy = null;
    target.tvMoreRecord = null;
    target.rlLearnRecordTitle = null;
    target.llLearnRecordContainer = null;
    target.hsLearnRecordContainer = null;
    target.rlRanking = null;

    // Removing the listeners drops the views' references to the anonymous listeners that capture
    // the fragment.
    viewGoBuy.setOnClickListener(null);
    viewGoBuy = null;
    viewMoreRecord.setOnClickListener(null);
    viewMoreRecord = null;
    viewRanking.setOnClickListener(null);
    viewRanking = null;
  }
}
