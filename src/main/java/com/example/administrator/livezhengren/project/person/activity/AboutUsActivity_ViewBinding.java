/*
 * Connects AboutUsActivity to its views. The constructors look up the four text views by id,
 * assign them into the activity and route clicks on the back image to onViewClicked. unbind
 * reverses this by clearing the fields and the click listener, and it may run only once per
 * binding.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    private View viewBack;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // content view set by the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.tvCompanyIntro = Utils.findRequiredViewAsType(source, R.id.tv_company_intro, "field 'tvCompanyIntro'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
        viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another
        // one, so rapid taps call onViewClicked once.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompanyIntro = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvCopyright = null;

        // Removing the listener drops its reference to the activity, along with the field
        // references cleared above; viewBack is nulled so a later call cannot reach the old view.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
