/*
 * Connects a DoExamActivity to its exam screen layout. The constructor fills the activity's view
 * fields (mode switch, do and recite indicators, countdown, pager, and the collect, submit and
 * remove controls). It attaches a debounced click listener to each of eleven clickable views, all
 * forwarding to the activity's single onViewClicked. Each clickable view is also kept in a private
 * field so unbind can detach its listener after nulling the activity's fields. unbind must run at
 * most once.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class DoExamActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the bindings have been cleared.
   */
  private DoExamActivity target;

  private View doModelView;

  private View pauseTestTimeView;

  private View collectView;

  private View submitView;

  private View backView;

  private View removeView;

  private View settingView;

  private View nextView;

  private View lastView;

  private View answerSheetView;

  private View reciteModelView;

  @UiThread
  public DoExamActivity_ViewBinding(DoExamActivity target) {
    // The search root is the decor view, so setContentView must have run first; any missing
    // required id throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoExamActivity_ViewBinding(final DoExamActivity target, View source) {
    this.target = target;

    View view;
    target.llExamModeSwitch = Utils.findRequiredViewAsType(source, R.id.llExamModeSwitch, "field 'llExamModeSwitch'", LinearLayout.class);
    target.tvIndicatorDo = Utils.findRequiredViewAsType(source, R.id.tvIndicatorDo, "field 'tvIndicatorDo'", TextView.class);
    // The two indicator bars are plain View fields, so no type cast is checked for them, unlike
    // the text views beside them.
    target.viewIndicatorDo = Utils.findRequiredView(source, R.id.viewIndicatorDo, "field 'viewIndicatorDo'");
    target.tvIndicatorRecite = Utils.findRequiredViewAsType(source, R.id.tvIndicatorRecite, "field 'tvIndicatorRecite'", TextView.class);
    target.viewIndicatorRecite = Utils.findRequiredView(source, R.id.viewIndicatorRecite, "field 'viewIndicatorRecite'");
    target.tvExamCountdown = Utils.findRequiredViewAsType(source, R.id.tvExamCountdown, "field 'tvExamCountdown'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast to the
    // field's type; the description names both uses, so an error for a missing or wrongly typed
    // view reports which member needed it.
    view = Utils.findRequiredView(source, R.id.ivPauseTestTime, "field 'ivPauseTestTime' and method 'onViewClicked'");
    target.ivPauseTestTime = Utils.castView(view, R.id.ivPauseTestTime, "field 'ivPauseTestTime'", ImageView.class);
    pauseTestTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRemove, "field 'llRemove' and method 'onViewClicked'");
    target.llRemove = Utils.castView(view, R.id.llRemove, "field 'llRemove'", LinearLayout.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, setting, last, answer sheet, next and the two mode rows are bound only for clicks and
    // get no activity field; their View is kept here only so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "method 'onViewClicked'");
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answersheet, "method 'onViewClicked'");
    answerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The do and recite rows get click listeners, while the llExamModeSwitch container bound above
    // is only a field with no listener.
    view = Utils.findRequiredView(source, R.id.rlDoModel, "method 'onViewClicked'");
    doModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlReciteModel, "method 'onViewClicked'");
    reciteModelView = view;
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
    DoExamActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second call throw here rather
    // than reaching the listener views, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so touching any of them after unbind throws
    // a NullPointerException.
    target.llExamModeSwitch = null;
    target.tvIndicatorDo = null;
    target.viewIndicatorDo = null;
    target.tvIndicatorRecite = null;
    target.viewIndicatorRecite = null;
    target.tvExamCountdown = null;
    target.ivPauseTestTime = null;
    target.vpContent = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llSubmit = null;
    target.tvSubmit = null;
    target.llRemove = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners hold
    // the activity and would otherwise keep it reachable from these views.
    pauseTestTimeView.setOnClickListener(null);
    pauseTestTimeView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    backView.setOnClickListener(null);
    backView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    answerSheetView.setOnClickListener(null);
    answerSheetView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    doModelView.setOnClickListener(null);
    doModelView = null;
    reciteModelView.setOnClickListener(null);
    reciteModelView = null;
  }
}
