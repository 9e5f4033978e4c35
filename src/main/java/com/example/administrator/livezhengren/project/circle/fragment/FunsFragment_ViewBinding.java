/*
 * Stores FunsFragment's empty view, refresh layout and recycler view, found by id in the inflated
 * layout, into the fragment's fields. unbind nulls them again, so they must not be used after
 * that.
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
public class FunsFragment_ViewBinding implements Unbinder {
    private FunsFragment target;

    @UiThread
    public FunsFragment_ViewBinding(FunsFragment target, View source) {
        this.target = target;

        // Throws when an id is missing or has the wrong view class, with the field name in the
        // message.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunsFragment target = this.target;
        // Because target is cleared first, any later call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.refreshLayout = null;
        target.rvContent = null;
    }
}
