/*
 * Looks up the views of NoteDetailActivity's layout, assigns them to its fields, and routes clicks
 * on the read, back, share and share-to-read views to onViewClicked. unbind undoes all of this and
 * may run only once.
 */
package com.example.administrator.livezhengren.project.note.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class NoteDetailActivity_ViewBinding implements Unbinder {
  private NoteDetailActivity target;

  /**
   * References to the clicked views are kept so unbind can detach their listeners, even for views
   * with no field in the activity.
   */
  private View viewTvRead;

  private View viewIvBack;

  private View viewIvShare;

  private View viewTvShare2read;

  @UiThread
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, naming the field
    // in the message.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPayScore = Utils.findRequiredViewAsType(source, R.id.tv_pay_score, "field 'tvPayScore'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
    // tv_read is both a field and a click target, so it is found once, cast for the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    viewTvRead = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCorrelationTitle = Utils.findRequiredViewAsType(source, R.id.tvCorrelationTitle, "field 'tvCorrelationTitle'", TextView.class);
    target.viewDecoration = Utils.findRequiredView(source, R.id.viewDecoration, "field 'viewDecoration'");
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    // iv_back, iv_share and tv_share2read are bound only for clicks, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share2read, "method 'onViewClicked'");
    viewTvShare2read = view;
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
    NoteDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.tvName = null;
    target.tvPayScore = null;
    target.tvReadNum = null;
    target.tvRead = null;
    target.tvDesc = null;
    target.tvCorrelationTitle = null;
    target.viewDecoration = null;
    target.rvContent = null;

    // Listeners are detached so the views no longer hold the activity through them.
    viewTvRead.setOnClickListener(null);
    viewTvRead = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvShare2read.setOnClickListener(null);
    viewTvShare2read = null;
  }
}
