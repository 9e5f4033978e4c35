/*
 * Wires the course video screen's views into its fields. It routes three clicks (download, start
 * learning and back) into the activity's single onViewClicked(View), which must tell them apart by
 * the view it receives. Construction looks up every view up front and throws if one is missing or
 * has the wrong type. unbind reverses this by nulling the fields and detaching the listeners, and
 * it may run only once.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.bellanix.zr.widget.AliyunVodPlayerView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  /**
   * Raw view references are kept only so unbind can remove their listeners. Each listener captures
   * the target, so detaching them drops that reference.
   */
  private View viewTvDownLoad;

  private View viewTvStartLearn;

  private View viewIvBack;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // Searches from the decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // Found as a plain View and then cast, because the same view is both a field and a click
    // source. The description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tvDownLoad, "field 'tvDownLoad' and method 'onViewClicked'");
    target.tvDownLoad = Utils.castView(view, R.id.tvDownLoad, "field 'tvDownLoad'", TextView.class);
    viewTvDownLoad = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.flPlayerContainer = Utils.findRequiredViewAsType(source, R.id.flPlayerContainer, "field 'flPlayerContainer'", FrameLayout.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.vodPlayerView, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rlCover, "field 'rlCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStartLearn, "field 'tvStartLearn' and method 'onViewClicked'");
    target.tvStartLearn = Utils.castView(view, R.id.tvStartLearn, "field 'tvStartLearn'", TextView.class);
    viewTvStartLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", MingUIViewPager.class);
    // The back button has only a click handler and no field, so no cast is made and unbind nulls
    // nothing for it on the target.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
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
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block and the listener removal below, the activity holds no view references and
    // no view holds a listener pointing at it.
    target.rlTitle = null;
    target.tvDownLoad = null;
    target.emptyLayout = null;
    target.flPlayerContainer = null;
    target.mAliyunVodPlayerView = null;
    target.rlCover = null;
    target.tvStartLearn = null;
    target.tvName = null;
    target.tabLayout = null;
    target.vpContent = null;

    viewTvDownLoad.setOnClickListener(null);
    viewTvDownLoad = null;
    viewTvStartLearn.setOnClickListener(null);
    viewTvStartLearn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
