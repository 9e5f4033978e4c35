/*
 * Binds HighPointActivity's empty view and RecyclerView into its fields and routes taps on the
 * back icon to the no-argument onViewClicked. unbind undoes both.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class HighPointActivity_ViewBinding implements Unbinder {
    private HighPointActivity target;

    private View backView;

    @UiThread
    public HighPointActivity_ViewBinding(HighPointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HighPointActivity_ViewBinding(final HighPointActivity target, View source) {
        this.target = target;

        View view;

        // Each lookup throws if the id is missing or the view has a different class, so the layout
        // and the field types must match.
        target.emptyLayout= Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.rvContent=Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");

        backView = view;

        // The debounced listener drops a repeat tap that arrives before the previous one is
        // handled, so finish is not requested twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked();
                }
            });

    }

    @Override
    @CallSuper
    public void unbind() {
        HighPointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.emptyLayout=null;
        target.rvContent=null;
        // Clearing the listener removes the view's reference to the activity held through the
        // anonymous listener. A second unbind call throws at the check above.
        backView.setOnClickListener(null);
        backView = null;

    }
}
