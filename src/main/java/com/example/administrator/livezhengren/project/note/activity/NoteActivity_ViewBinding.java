/*
 * Connects NoteActivity's view fields to views found by id in a source view and sends clicks on
 * the back, share and classify views to onViewClicked. The constructor needs the layout already
 * set so each required id resolves; unbind reverses everything and may be called only once.
 */
package com.example.administrator.livezhengren.project.note.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  /**
   * The click targets are kept so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewLlClassify;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    // Uses the window's decor view as the search root, which holds the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
    target.llClassifyContainer = Utils.findRequiredViewAsType(source, R.id.ll_classify_container, "field 'llClassifyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Debouncing listeners block further clicks until the main thread re-enables them, so a quick
    // double tap runs onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.ll_classify, "method 'onViewClicked'");
    viewLlClassify = view;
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
    NoteActivity target = this.target;
    // A cleared target marks the binding as already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's own null checks, such as the one in showCategoryMenu,
    // see the views as gone.
    target.tabLayout = null;
    target.tvClassify = null;
    target.ivClassify = null;
    target.vpContent = null;
    target.llClassifyContainer = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlClassify.setOnClickListener(null);
    viewLlClassify = null;
  }
}
