/*
 * Connects StartStudyResultExamActivity's fields to views in its layout. Five views (back, share,
 * share text, full analysis, error analysis) get debouncing click listeners that all call
 * onViewClicked, and the binder keeps them so unbind can detach them. unbind reverses all of this
 * once, nulling every bound field and listener.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.ArcView;

public class StartStudyResultExamActivity_ViewBinding implements Unbinder {
  private StartStudyResultExamActivity target;

  private View ivBackView;

  private View ivShareView;

  private View tvShareView;

  private View tvTotalAnalysisView;

  private View tvErrorAnalysisView;

  @UiThread
  public StartStudyResultExamActivity_ViewBinding(StartStudyResultExamActivity target) {
    // Searches from the window's decor view, so the whole activity layout is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartStudyResultExamActivity_ViewBinding(final StartStudyResultExamActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. castView then checks the type before
    // assigning the field, so a layout without these views fails at bind time, not later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so one click cannot
    // fire onViewClicked twice, for example to post two EventBus events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only and bound without listeners; showResult writes to them after
    // binding.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.arcView = Utils.findRequiredViewAsType(source, R.id.arcView, "field 'arcView'", ArcView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRightRate = Utils.findRequiredViewAsType(source, R.id.tvRightRate, "field 'tvRightRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTotalAnalysis, "field 'tvTotalAnalysis' and method 'onViewClicked'");
    target.tvTotalAnalysis = Utils.castView(view, R.id.tvTotalAnalysis, "field 'tvTotalAnalysis'", TextView.class);
    tvTotalAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The error-analysis view is bound last. Its visibility is changed afterwards in initListeners
    // depending on the origin flag.
    view = Utils.findRequiredView(source, R.id.tvErrorAnalysis, "field 'tvErrorAnalysis' and method 'onViewClicked'");
    target.tvErrorAnalysis = Utils.castView(view, R.id.tvErrorAnalysis, "field 'tvErrorAnalysis'", TextView.class);
    tvErrorAnalysisView = view;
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
    StartStudyResultExamActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind, so any later access to
    // them sees null.
    target.ivBack = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.arcView = null;
    target.tvScore = null;
    target.tvShare = null;
    target.tvTotalNum = null;
    target.tvTime = null;
    target.tvRightRate = null;
    target.tvTotalAnalysis = null;
    target.tvErrorAnalysis = null;

    // Every stored clickable view loses its listener, and with it the listener's reference to the
    // activity, before the reference to the view is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvTotalAnalysisView.setOnClickListener(null);
    tvTotalAnalysisView = null;
    tvErrorAnalysisView.setOnClickListener(null);
    tvErrorAnalysisView = null;
  }
}
