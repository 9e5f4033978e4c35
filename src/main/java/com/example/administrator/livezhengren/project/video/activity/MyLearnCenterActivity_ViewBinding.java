package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

/**
 * Connects a MyLearnCenterActivity to its tab layout, pager and back button: the constructor looks
 * each one up under a root view and sends back clicks to onViewClicked. unbind clears the fields
 * and the listener, and a repeat call throws IllegalStateException because target is already null.
 */
public class MyLearnCenterActivity_ViewBinding implements Unbinder {
  private MyLearnCenterActivity target;

  private View backView;

  @UiThread
  public MyLearnCenterActivity_ViewBinding(MyLearnCenterActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLearnCenterActivity_ViewBinding(final MyLearnCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different class, using
    // the quoted field name in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Rapid repeated taps are filtered before finish is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLearnCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;

    // Removing the listener stops the view from holding the activity through it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
