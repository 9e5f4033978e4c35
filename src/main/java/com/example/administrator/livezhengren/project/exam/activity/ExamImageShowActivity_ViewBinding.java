/*
 * Binds ExamImageShowActivity's pager, its two TextViews and its indicator layout from a view tree
 * into the activity's fields, and clears them again in unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;

public class ExamImageShowActivity_ViewBinding implements Unbinder {
    private ExamImageShowActivity target;


    @UiThread
    public ExamImageShowActivity_ViewBinding(ExamImageShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamImageShowActivity_ViewBinding(ExamImageShowActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // class, so the layout and the field types must stay in step.
        target.vpContent=Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", MingUIViewPager.class);
        target.tvCurrent=Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
        target.tvTotal=Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.llIndicator=Utils.findRequiredViewAsType(source, R.id.llIndicator, "field 'llIndicator'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ExamImageShowActivity target = this.target;
        // unbind may run only once: the first call clears target, so a second call fails here
        // instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.vpContent=null;
        target.tvCurrent=null;
        target.tvTotal=null;
        target.llIndicator=null;
    }
}
