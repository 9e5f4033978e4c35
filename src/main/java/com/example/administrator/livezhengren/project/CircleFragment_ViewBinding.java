/*
 * Connects CircleFragment's four view fields and its onViewClicked handler to a view tree through
 * ButterKnife helpers. The constructor looks up each view by id and type. It attaches debouncing
 * click listeners to iv_mine, iv_notify and iv_launch, which all forward to that one handler, and
 * the handler tells them apart by id. unbind undoes all of this and may run only once.
 */
package com.example.administrator.livezhengren.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

public class CircleFragment_ViewBinding implements Unbinder {
    /**
     * The target is set from construction until unbind. unbind uses null to detect that the
     * bindings are already cleared.
     */
    private CircleFragment target;

    /**
     * These are kept only so unbind can remove the listeners, since the fragment has no fields for
     * these three views.
     */
    private View viewIvMine;
    private View viewIvNotify;
    private View viewIvLaunch;

    @UiThread
    public CircleFragment_ViewBinding(final CircleFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing, or the view is of another type, construction fails with an error
        // that quotes the field name.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.tvTeacherFlag = Utils.findRequiredViewAsType(source, R.id.tv_teacher_flag, "field 'tvTeacherFlag'", TextView.class);
        target.ivTeacherFlag = Utils.findRequiredViewAsType(source, R.id.iv_teacher_flag, "field 'ivTeacherFlag'", ImageView.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MingUIViewPager.class);
        // The same view variable is reused for each button, so each result is stored in its own
        // field before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.iv_mine, "method 'onViewClicked'");
        viewIvMine = view;
        // Each listener captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notify, "method 'onViewClicked'");
        viewIvNotify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_launch, "method 'onViewClicked'");
        viewIvLaunch = view;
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
        // The field is read into a local and cleared first, so a second call throws instead of
        // clearing things twice.
        CircleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tvTeacherFlag = null;
        target.ivTeacherFlag = null;
        target.vpContent = null;

        // Removing the listeners drops the views' references back to the fragment.
        viewIvMine.setOnClickListener(null);
        viewIvMine = null;
        viewIvNotify.setOnClickListener(null);
        viewIvNotify = null;
        viewIvLaunch.setOnClickListener(null);
        viewIvLaunch = null;
    }
}
