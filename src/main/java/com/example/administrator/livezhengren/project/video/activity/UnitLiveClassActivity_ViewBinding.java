/*
 * Connects the activity's empty-state view and list to its fields and routes taps on the back and
 * share icons to onViewClicked. It keeps those two icon views so unbind can detach their
 * listeners. The activity's fields stay null until this runs, and after unbind they are null
 * again.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class UnitLiveClassActivity_ViewBinding implements Unbinder {
    private UnitLiveClassActivity target;

    private View backView;

    private View shareView;

    @UiThread
    public UnitLiveClassActivity_ViewBinding(UnitLiveClassActivity target) {
        // Without an explicit root, lookups start at the window's decor view, so the whole content
        // layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnitLiveClassActivity_ViewBinding(final UnitLiveClassActivity target, View source) {
        this.target = target;

        View view;
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap reaches
        // onViewClicked only once.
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
        UnitLiveClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.rvContent = null;

        // Listeners are removed before the references are dropped, so the icon views no longer
        // hold the activity through the anonymous listeners.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
