/*
 * Binds ImageViewPreviewActivity's pager and root frame. The constructor looks both up under a
 * root view and stores them in the activity's fields, and unbind sets them back to null.
 */
package com.example.administrator.livezhengren.project.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;

public class ImageViewPreviewActivity_ViewBinding implements Unbinder {
  private ImageViewPreviewActivity target;

  @UiThread
  public ImageViewPreviewActivity_ViewBinding(ImageViewPreviewActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewPreviewActivity_ViewBinding(ImageViewPreviewActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or not of the given type, naming the field in the message.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", MingUIViewPager.class);
    target.flRootView = Utils.findRequiredViewAsType(source, R.id.flRootView, "field 'flRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewPreviewActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.flRootView = null;
  }
}
