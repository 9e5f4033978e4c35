/*
 * Binds ChapterPreDoActivity's text views to their layout ids and routes clicks on the practice,
 * exam, back and share views to onViewClicked. unbind reverses every assignment. Each clickable
 * view is also kept in a field, so that unbind can remove its listener later.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class ChapterPreDoActivity_ViewBinding implements Unbinder {
  private ChapterPreDoActivity target;

  private View viewBack;

  private View viewDoExercies;

  private View viewDoExam;

  private View viewShare;

  @UiThread
  public ChapterPreDoActivity_ViewBinding(ChapterPreDoActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterPreDoActivity_ViewBinding(final ChapterPreDoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvOverdoNum = Utils.findRequiredViewAsType(source, R.id.tv_overdo_num, "field 'tvOverdoNum'", TextView.class);
    // This view is both assigned to a field and given a click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_do_exercies, "field 'tvDoExercies' and method 'onViewClicked'");
    target.tvDoExercies = Utils.castView(view, R.id.tv_do_exercies, "field 'tvDoExercies'", TextView.class);
    viewDoExercies = view;
    // ButterKnife's debouncing listener ignores clicks that follow another within the same frame.
    // This limits repeated taps on the buttons that start requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_exam, "field 'tvDoExam' and method 'onViewClicked'");
    target.tvDoExam = Utils.castView(view, R.id.tv_do_exam, "field 'tvDoExam'", TextView.class);
    viewDoExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and share have no field in the activity, so they are kept only here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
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
    ChapterPreDoActivity target = this.target;
    // A second unbind call throws rather than running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tvName = null;
    target.tvTotalNum = null;
    target.tvOverdoNum = null;
    target.tvDoExercies = null;
    target.tvDoExam = null;

    // The anonymous listeners capture target. Removing them drops the views' references to the
    // activity.
    viewDoExercies.setOnClickListener(null);
    viewDoExercies = null;
    viewDoExam.setOnClickListener(null);
    viewDoExam = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
