/*
 * Connects each view field of RankingLoginNumDetailFragment to its view in a given root by id, and
 * later clears them. The constructor looks up all thirteen views with findRequiredViewAsType,
 * which throws if an id is missing or points to a view of another type. unbind nulls the same
 * fields and can run only once, because a second call throws.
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

public class RankingLoginNumDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; null marks the bindings as already
     * cleared.
     */
    private RankingLoginNumDetailFragment target;

    @UiThread
    public RankingLoginNumDetailFragment_ViewBinding(RankingLoginNumDetailFragment target, View source) {
        this.target = target;

        // The quoted field name only appears in the error raised when the view is missing or has
        // the wrong type.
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
        target.llNo2 = Utils.findRequiredViewAsType(source, R.id.llNo2, "field 'llNo2'", LinearLayout.class);
        target.llNo3 = Utils.findRequiredViewAsType(source, R.id.llNo3, "field 'llNo3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingLoginNumDetailFragment target = this.target;
        // Stops a second unbind, since the fields have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding no longer holds the fragment even though the local copy
        // is still used below.
        this.target = null;

        // Nulling every view field lets the old view tree be released while the fragment object
        // itself lives on.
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
