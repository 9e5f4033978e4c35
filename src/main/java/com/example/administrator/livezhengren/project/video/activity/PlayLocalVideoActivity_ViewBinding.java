/*
 * Binds the root layout and player view of the local player activity from a root view, and clears
 * them again on unbind. Each lookup is required and typed, so a missing id or a view of another
 * type throws during construction instead of leaving a null field.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.bellanix.zr.widget.AliyunVodPlayerView;

public class PlayLocalVideoActivity_ViewBinding implements Unbinder {
  private PlayLocalVideoActivity target;

  @UiThread
  public PlayLocalVideoActivity_ViewBinding(PlayLocalVideoActivity target) {
    // Uses the window's decor view as the search root, so the ids can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayLocalVideoActivity_ViewBinding(PlayLocalVideoActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.vodPlayerView, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayLocalVideoActivity target = this.target;
    // Because the first call nulls target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mAliyunVodPlayerView = null;
  }
}
