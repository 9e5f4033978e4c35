/*
 * Looks up the empty view, the refresh layout and the recycler view of a CircleContentFragment in
 * its inflated layout and stores them in the fragment's fields. unbind clears those fields again.
 * The constructor must run on the UI thread once the layout exists.
 */
package com.example.administrator.livezhengren.project.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public class CircleContentFragment_ViewBinding implements Unbinder {
    private CircleContentFragment target;

    @UiThread
    public CircleContentFragment_ViewBinding(CircleContentFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // message names the field.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleContentFragment target = this.target;
        // Clearing this.target first makes any second unbind call fail here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.refreshLayout = null;
        target.rvContent = null;
    }
}
