/*
 * Attaches SubSchoolActiveActivity's empty-state view and list to views in its layout. It wires
 * the back and share buttons to the activity's onViewClicked, each passing the tapped view so the
 * activity can tell them apart by id. Everything is looked up in the constructor, and unbind
 * undoes it exactly once.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class SubSchoolActiveActivity_ViewBinding implements Unbinder {
    private SubSchoolActiveActivity target;

    private View backView;
    private View shareView;

    @UiThread
    public SubSchoolActiveActivity_ViewBinding(SubSchoolActiveActivity target) {
        // Searching from the decor view means both ids must be present in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubSchoolActiveActivity_ViewBinding(final SubSchoolActiveActivity target, View source) {
        this.target = target;

        View view;
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debounced listeners drop rapid repeat taps, so a double tap on back calls finish
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubSchoolActiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;

        target.emptyLayout = null;
        target.rvContent = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // into the released activity.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
