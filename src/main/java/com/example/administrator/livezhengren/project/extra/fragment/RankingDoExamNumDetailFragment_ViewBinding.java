/*
 * Binds RankingDoExamNumDetailFragment's thirteen view fields to views looked up by id in the
 * given root view, and unbind clears them again. The empty view, the three podium slots with their
 * avatar, name and count, the two slot containers and the list must all exist in the inflated
 * layout, since each is looked up as required.
 */
package com.example.administrator.livezhengren.project.extra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class RankingDoExamNumDetailFragment_ViewBinding implements Unbinder {
  private RankingDoExamNumDetailFragment target;

  @UiThread
  public RankingDoExamNumDetailFragment_ViewBinding(RankingDoExamNumDetailFragment target,
      View source) {
    // The target is kept so unbind can find the fragment whose fields it has to clear.
    this.target = target;

    // Each call fails with a message naming the field if the id is missing or the view is of
    // another type, so a layout lacking any of these ids cannot bind.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.ivAvatarNo1 = Utils.findRequiredViewAsType(source, R.id.ivAvatarNo1, "field 'ivAvatarNo1'", ImageView.class);
    target.tvNameNo1 = Utils.findRequiredViewAsType(source, R.id.tvNameNo1, "field 'tvNameNo1'", TextView.class);
    target.tvContentNo1 = Utils.findRequiredViewAsType(source, R.id.tvContentNo1, "field 'tvContentNo1'", TextView.class);
    target.ivAvatarNo2 = Utils.findRequiredViewAsType(source, R.id.ivAvatarNo2, "field 'ivAvatarNo2'", ImageView.class);
    target.tvNameNo2 = Utils.findRequiredViewAsType(source, R.id.tvNameNo2, "field 'tvNameNo2'", TextView.class);
    target.tvContentNo2 = Utils.findRequiredViewAsType(source, R.id.tvContentNo2, "field 'tvContentNo2'", TextView.class);
    target.ivAvatarNo3 = Utils.findRequiredViewAsType(source, R.id.ivAvatarNo3, "field 'ivAvatarNo3'", ImageView.class);
    target.tvNameNo3 = Utils.findRequiredViewAsType(source, R.id.tvNameNo3, "field 'tvNameNo3'", TextView.class);
    target.tvContentNo3 = Utils.findRequiredViewAsType(source, R.id.tvContentNo3, "field 'tvContentNo3'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    // llNo2 and llNo3 are the containers that initViews hides when the ranking has fewer than two
    // or three entries.
    target.llNo2 = Utils.findRequiredViewAsType(source, R.id.llNo2, "field 'llNo2'", LinearLayout.class);
    target.llNo3 = Utils.findRequiredViewAsType(source, R.id.llNo3, "field 'llNo3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingDoExamNumDetailFragment target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so code running after unbinding must not
    // rely on these views.
    target.emptyLayout = null;
    target.ivAvatarNo1 = null;
    target.tvNameNo1 = null;
    target.tvContentNo1 = null;
    target.ivAvatarNo2 = null;
    target.tvNameNo2 = null;
    target.tvContentNo2 = null;
    target.ivAvatarNo3 = null;
    target.tvNameNo3 = null;
    target.tvContentNo3 = null;
    target.rvContent = null;
    target.llNo2 = null;
    target.llNo3 = null;
  }
}
