/*
 * Wires MyExchangeOrderActivity's title text, empty-state view and list to views found by id, and
 * routes back-button taps to its no-argument onViewClicked. The constructor does every lookup up
 * front, so a layout missing any of these ids fails at bind time rather than later. unbind
 * reverses this once: it drops the activity reference, nulls the three fields and detaches the
 * back listener.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class MyExchangeOrderActivity_ViewBinding implements Unbinder {
    private MyExchangeOrderActivity target;

    private View backView;

    @UiThread
    public MyExchangeOrderActivity_ViewBinding(MyExchangeOrderActivity target) {
        // With only the activity given, the window's decor view is the root that is searched, so
        // every id must sit in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyExchangeOrderActivity_ViewBinding(final MyExchangeOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a burst of
        // taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyExchangeOrderActivity target = this.target;
        // target is cleared before anything else, so a second unbind call hits this check and
        // throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.emptyLayout = null;
        target.rvContent = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
