/*
 * Wires a RankingDetailActivity to its layout. The constructor finds the empty view, title text,
 * tab strip and pager by id and stores them in the activity's fields. It then attaches a click
 * handler to the back button that calls the activity's no-argument onViewClicked. unbind reverses
 * this, clearing those fields and the listener so the views no longer reference the activity.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class RankingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here marks the binding as already
     * used up.
     */
    private RankingDetailActivity target;

    /**
     * Kept only so unbind can detach the listener it installed.
     */
    private View ivBackView;

    @UiThread
    public RankingDetailActivity_ViewBinding(RankingDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingDetailActivity_ViewBinding(final RankingDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in the message.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the previous one has
        // been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingDetailActivity target = this.target;
        // A second unbind is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.vpContent = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
