/*
 * Wires ExamResultActivity's views and clicks. Seven view fields are looked up in the given tree.
 * Five clickable views (share, back, error analysis, total analysis and answer panel) each get a
 * listener that forwards to onViewClicked, which branches on the view id. Each clickable view is
 * kept in its own field so that unbind can detach its listener. Construction must happen after the
 * layout is in place, and unbind may be called only once.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.ArcView;

public class ExamResultActivity_ViewBinding implements Unbinder {
    private ExamResultActivity target;

    /**
     * Kept only so that unbind can remove the listener set on each view.
     */
    private View shareView;
    private View backView;
    private View errorAnalysisView;
    private View totalAnalysisView;
    private View answerPanelView;


    @UiThread
    public ExamResultActivity_ViewBinding(ExamResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
        this.target = target;
        View view;
        // The share icon is both a field and a click target. It is looked up untyped once, cast
        // into the field, and the same view then receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;

        // ButterKnife's debouncing listener drops a click that follows another before the main
        // thread has handled the first. A quick double tap therefore does not run onViewClicked
        // twice, for example by finishing twice or posting two events.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });



        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.arcView = Utils.findRequiredViewAsType(source, R.id.arcView, "field 'arcView'", ArcView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvRightRate = Utils.findRequiredViewAsType(source, R.id.tvRightRate, "field 'tvRightRate'", TextView.class);
        // Back and the three text buttons have no fields; they are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");

        backView = view;

        backView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });



        view = Utils.findRequiredView(source, R.id.tvErrorAnalysis, "method 'onViewClicked'");
        errorAnalysisView = view;

        errorAnalysisView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });



        view = Utils.findRequiredView(source, R.id.tvTotalAnalysis, "method 'onViewClicked'");
        totalAnalysisView = view;

        totalAnalysisView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });



        view = Utils.findRequiredView(source, R.id.tvAnswerPanle, "method 'onViewClicked'");
        answerPanelView = view;

        answerPanelView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });

    }

    @Override
    @CallSuper
    public void unbind() {
        ExamResultActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields releases the activity's references to its views after unbind.
        target.ivShare = null;
        target.tvName = null;
        target.arcView = null;
        target.tvScore = null;
        target.tvTotalNum = null;
        target.tvTime = null;
        target.tvRightRate = null;



        // Removing each listener breaks the view's link back to the activity through the anonymous
        // listener.
        shareView.setOnClickListener(null);
        shareView = null;



        backView.setOnClickListener(null);
        backView = null;



        errorAnalysisView.setOnClickListener(null);
        errorAnalysisView = null;



        totalAnalysisView.setOnClickListener(null);
        totalAnalysisView = null;



        answerPanelView.setOnClickListener(null);
        answerPanelView = null;

    }
}
