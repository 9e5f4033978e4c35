/*
 * Binds the activity's rvContent and tvSDAvailableSize fields from its view tree and routes
 * back-button taps through a debouncing listener to onViewClicked. unbind reverses this by
 * clearing both fields and the listener, and throws if called a second time.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class DownLoadVideoManagerActivity_ViewBinding implements Unbinder {
    private DownLoadVideoManagerActivity target;

    private View viewIvBack;

    @UiThread
    public DownLoadVideoManagerActivity_ViewBinding(DownLoadVideoManagerActivity target) {
        // With no source view given, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownLoadVideoManagerActivity_ViewBinding(final DownLoadVideoManagerActivity target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.tvSDAvailableSize = Utils.findRequiredViewAsType(source, R.id.tvSDAvailableSize, "field 'tvSDAvailableSize'", TextView.class);
        // The view is kept in a field so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onViewClicked(clicked); } });
    }

    @CallSuper
    @Override
    public void unbind() {
        DownLoadVideoManagerActivity target = this.target;
        // target doubles as the bound flag, so a second unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.tvSDAvailableSize = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
