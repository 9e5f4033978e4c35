/*
 * Connects VipExamActivity's three annotated view fields and its back button to the activity's
 * view tree, and undoes this on unbind. The one-argument constructor searches from the window's
 * decor view, so the content layout must already be set or the required lookups throw. Back-button
 * clicks go through a debouncing listener to onViewClicked. The button view is kept so unbind can
 * detach that listener.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipExamActivity_ViewBinding implements Unbinder {
    private VipExamActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View backView;

    @UiThread
    public VipExamActivity_ViewBinding(VipExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipExamActivity_ViewBinding(final VipExamActivity target, View source) {
        this.target = target;

        View view;
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        // The description names the handler method, so a missing iv_back fails with a message that
        // points at onViewClicked.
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
        VipExamActivity target = this.target;
        // The target is nulled right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.refreshLayout = null;
        target.rvContent = null;

        // Removing the listener drops the reference it holds to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
