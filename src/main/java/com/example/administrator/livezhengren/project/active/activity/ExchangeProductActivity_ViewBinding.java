/*
 * Connects ExchangeProductActivity to its layout: it fills the activity's view fields from the
 * layout and routes four clickable views to onViewClicked through debouncing listeners. The
 * constructor looks up each view by id and fails on any that is missing. unbind nulls the fields,
 * detaches the click listeners and marks the binding as cleared, so it can run only once.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ExchangeProductActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that the bindings are already
     * cleared.
     */
    private ExchangeProductActivity target;

    /**
     * The click sources are kept so that unbind can remove their listeners later.
     */
    private View viewScoreRecord;
    private View viewBack;
    private View viewExchangeRecord;
    private View viewScoreRule;

    @UiThread
    public ExchangeProductActivity_ViewBinding(ExchangeProductActivity target) {
        // With no root view given, the search uses the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeProductActivity_ViewBinding(final ExchangeProductActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or has another type, so a layout change
        // surfaces at bind time rather than later.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        // llScoreRecord is both a field and a click source, so it is found once and then cast to
        // fill the field.
        view = Utils.findRequiredView(source, R.id.llScoreRecord, "field 'llScoreRecord' and method 'onViewClicked'");
        target.llScoreRecord = Utils.castView(view, R.id.llScoreRecord, "field 'llScoreRecord'", LinearLayout.class);
        viewScoreRecord = view;
        // The debouncing listener suppresses rapid repeated clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
        // iv_back is only a click source, so no field is filled for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvExchangeRecord, "method 'onViewClicked'");
        viewExchangeRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvScoreRule, "method 'onViewClicked'");
        viewScoreRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeProductActivity target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping references to views after unbinding.
        target.emptyLayout = null;
        target.tvScore = null;
        target.llScoreRecord = null;
        target.tabLayout = null;
        target.vpContent = null;

        // Removing each listener breaks the link from the view back to the target activity.
        viewScoreRecord.setOnClickListener(null);
        viewScoreRecord = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewExchangeRecord.setOnClickListener(null);
        viewExchangeRecord = null;
        viewScoreRule.setOnClickListener(null);
        viewScoreRule = null;
    }
}
