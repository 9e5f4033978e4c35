/*
 * Binds the views of one free-class list row to the fields of a CourseViewHolder, and releases
 * them again. The constructor looks up each view by its id in the row layout and stores it in the
 * holder; unbind nulls them all. CourseViewHolder triggers the binding from its own constructor,
 * so the fields are filled before that constructor goes on to hide or restyle any of them.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;

public class FreeClassFragment$FreeClassAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, and that is how a second
   * unbind call is detected.
   */
  private FreeClassFragment.FreeClassAdapter.CourseViewHolder target;

  @UiThread
  public FreeClassFragment$FreeClassAdapter$CourseViewHolder_ViewBinding(FreeClassFragment.FreeClassAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from the row layout or has a different view
    // type, construction fails with an exception naming the field. This happens at bind time
    // rather than as a later NullPointerException.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClassIntro = Utils.findRequiredViewAsType(source, R.id.tvClassIntro, "field 'tvClassIntro'", TextView.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.llPointContainer, "field 'llPointContainer'", LinearLayout.class);
    target.tvNewestLiveTime = Utils.findRequiredViewAsType(source, R.id.tvNewestLiveTime, "field 'tvNewestLiveTime'", TextView.class);
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
    target.tvRealPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvRealPriceUnit, "field 'tvRealPriceUnit'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CountdownTextView.class);
    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tvActiveName, "field 'tvActiveName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClassFragment.FreeClassAdapter.CourseViewHolder target = this.target;
    // A second unbind is an error rather than a silent no-op, because target was already cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from holding on to the row's views after unbinding.
    target.tvName = null;
    target.tvClassIntro = null;
    target.llPointContainer = null;
    target.tvNewestLiveTime = null;
    target.llTeacherContainer = null;
    target.tvLinePrice = null;
    target.tvRealPriceUnit = null;
    target.tvRealPrice = null;
    target.tvCount = null;
    target.tvActiveName = null;
  }
}
