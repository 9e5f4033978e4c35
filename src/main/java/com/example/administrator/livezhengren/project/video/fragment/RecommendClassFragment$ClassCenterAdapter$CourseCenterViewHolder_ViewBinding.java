/*
 * Copies view references from a course-card list item's root view into the fields of
 * CourseCenterViewHolder, and sets them back to null on unbind. The constructor looks up ten ids
 * under source and stores each view in the matching holder field. unbind can run once for each
 * binding; a second call throws.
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

public class RecommendClassFragment$ClassCenterAdapter$CourseCenterViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private RecommendClassFragment.ClassCenterAdapter.CourseCenterViewHolder target;

  @UiThread
  public RecommendClassFragment$ClassCenterAdapter$CourseCenterViewHolder_ViewBinding(RecommendClassFragment.ClassCenterAdapter.CourseCenterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClassIntro = Utils.findRequiredViewAsType(source, R.id.tvClassIntro, "field 'tvClassIntro'", TextView.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.llPointContainer, "field 'llPointContainer'", LinearLayout.class);
    target.tvNewestLiveTime = Utils.findRequiredViewAsType(source, R.id.tvNewestLiveTime, "field 'tvNewestLiveTime'", TextView.class);
    target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
    target.tvRealPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvRealPriceUnit, "field 'tvRealPriceUnit'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    // The view must be a CountdownTextView, because bindItem calls reset and setCount on this
    // field.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CountdownTextView.class);
    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tvActiveName, "field 'tvActiveName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendClassFragment.ClassCenterAdapter.CourseCenterViewHolder target = this.target;
    // Calling unbind a second time finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the holder drop its references to the item's views.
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
