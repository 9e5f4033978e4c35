/*
 * Attaches ExamTestPauseActivity's three buttons (back, continue and exit) to its onViewClicked,
 * which tells them apart by view id, and detaches them in unbind. No view fields are bound, so the
 * activity keeps no references to these views. This binding holds each clicked view only to clear
 * its listener later.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class ExamTestPauseActivity_ViewBinding implements Unbinder {
    private ExamTestPauseActivity target;

    private View backView;
    private View continueView;
    private View exitView;


    @UiThread
    public ExamTestPauseActivity_ViewBinding(ExamTestPauseActivity target) {
        // The decor view is the search root, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamTestPauseActivity_ViewBinding(final ExamTestPauseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");

        backView = view;

        // The debounced listener ignores a tap that arrives before the previous one has been
        // handled, so a double tap cannot run exit's finish calls twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });



        view = Utils.findRequiredView(source, R.id.tvContinueExamTest, "method 'onViewClicked'");
        continueView = view;

        continueView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });



        view = Utils.findRequiredView(source, R.id.tvExitExamTest, "method 'onViewClicked'");
        exitView = view;

        exitView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });

    }

    @Override
    @CallSuper
    public void unbind() {
        ExamTestPauseActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        // Clearing each listener drops the reference the anonymous listener holds to the activity.
        backView.setOnClickListener(null);
        backView = null;



        continueView.setOnClickListener(null);
        continueView = null;



        exitView.setOnClickListener(null);
        exitView = null;

    }
}
