/*
 * Binds MyLiveFragment's layout views to its fields and wires three clickable views to its single
 * onViewClicked handler, then undoes all of that in unbind. The constructor must run on the UI
 * thread against the inflated root view. Each lookup throws if the id is absent or the view has a
 * different type. References to the clickable views are kept here so that unbind can detach their
 * listeners after the fragment's fields are cleared.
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

public class MyLiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a second call.
   */
  private MyLiveFragment target;

  private View viewGoBuy;

  private View viewMoreRecord;

  private View viewRanking;

  @UiThread
  public MyLiveFragment_ViewBinding(final MyLiveFragment target, View source) {
    this.target = target;

    View view;
    target.llClassCourseContainer = Utils.findRequiredViewAsType(source, R.id.llClassCourseContainer, "field 'llClassCourseContainer'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmptyWarning = Utils.findRequiredViewAsType(source, R.id.tvEmptyWarning, "field 'tvEmptyWarning'", TextView.class);
    // tvGoBuy, tv_more_record and rlRanking share one handler on the target, which receives the
    // clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tvGoBuy, "field 'tvGoBuy' and method 'onViewClicked'");
    target.tvGoBuy = Utils.castView(view, R.id.tvGoBuy, "field 'tvGoBuy'", TextView.class);
    viewGoBuy = view;
    // The debouncing listener drops repeated clicks that come in quick succession before
    // forwarding to the target.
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
    target.rlLearnRecordTitle = Utils.findRequiredViewAsType(source, R.id.rlLearnRecordTitle, "field 'rlLearnRecordTitle'", RelativeLayout.class);
    target.llLearnRecordContainer = Utils.findRequiredViewAsType(source, R.id.llLearnRecordContainer, "field 'llLearnRecordContainer'", LinearLayout.class);
    target.hsLearnRecordContainer = Utils.findRequiredViewAsType(source, R.id.hsLearnRecordContainer, "field 'hsLearnRecordContainer'", HorizontalScrollView.class);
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
    MyLiveFragment target = this.target;
    // A second unbind call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners means the views stop holding the anonymous listeners, which reference
    // the fragment.
    viewGoBuy.setOnClickListener(null);
    viewGoBuy = null;
    viewMoreRecord.setOnClickListener(null);
    viewMoreRecord = null;
    viewRanking.setOnClickListener(null);
    viewRanking = null;
  }
}
