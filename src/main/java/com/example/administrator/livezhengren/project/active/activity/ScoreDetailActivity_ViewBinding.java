/*
 * Connects ScoreDetailActivity's empty-state view and list fields to views in its layout. It sends
 * taps on the back button and on the score-rule text to the activity's onViewClicked, passing the
 * tapped view so the activity can switch on its id. Both lookups and both listeners are set up in
 * the constructor, and unbind undoes them once and throws on a second call.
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

public class ScoreDetailActivity_ViewBinding implements Unbinder {
    private ScoreDetailActivity target;

    private View backView;
    private View scoreRuleView;

    @UiThread
    public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target) {
        // The decor view is the search root, so both ids must be present in the window's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreDetailActivity_ViewBinding(final ScoreDetailActivity target, View source) {
        this.target = target;

        View view;
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // Both listeners hand over the tapped view, and the debounced listener ignores rapid
        // repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvScoreRule, "method 'onViewClicked'");
        scoreRuleView = view;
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
        ScoreDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes the check above fail on any later
        // call.
        this.target = null;

        target.emptyLayout = null;
        target.rvContent = null;

        // The listeners are removed as well as the references dropped, so a tap after unbinding no
        // longer calls into the activity.
        backView.setOnClickListener(null);
        backView = null;
        scoreRuleView.setOnClickListener(null);
        scoreRuleView = null;
    }
}
