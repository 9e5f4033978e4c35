/*
 * Connects HelpCenterActivity to its layout by finding the rvContent list and wiring the back
 * button to onViewClicked. It does this through a debouncing click listener, so rapid repeat taps
 * are collapsed. Both the target and the back view are kept so unbind can clear them.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    private View backView;

    @UiThread
    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        // Uses the window's decor view as the root, so both ids must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a RecyclerView.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpCenterActivity target = this.target;
        // Clearing target below makes a second unbind call fail here rather than silently repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rvContent = null;

        // Removes the listener so the back view no longer holds the activity through the click
        // callback.
        backView.setOnClickListener(null);
        backView = null;
    }
}
