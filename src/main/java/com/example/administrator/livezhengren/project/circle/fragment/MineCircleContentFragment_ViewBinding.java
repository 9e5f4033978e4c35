/*
 * Sets a MineCircleContentFragment's empty view and recycler view from its layout, and clears them
 * on unbind. Unlike its siblings, it binds no refresh layout.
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

@SuppressWarnings("ALL")
public class MineCircleContentFragment_ViewBinding implements Unbinder {
    private MineCircleContentFragment target;

    @UiThread
    public MineCircleContentFragment_ViewBinding(MineCircleContentFragment target, View source) {
        this.target = target;

        // Fails with a message naming the field if the id is missing or the view has another
        // class.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCircleContentFragment target = this.target;
        // A second unbind throws, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.rvContent = null;
    }
}
