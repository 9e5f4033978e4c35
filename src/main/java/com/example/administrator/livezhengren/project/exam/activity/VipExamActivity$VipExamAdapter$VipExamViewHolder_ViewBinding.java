/*
 * Finds the seven views of one VIP exam list row by id and writes them into the row holder's
 * fields, then clears those fields on unbind. ButterKnife.bind in the holder's constructor reaches
 * this constructor, so every field is set before that constructor strikes through the line price.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;

public class VipExamActivity$VipExamAdapter$VipExamViewHolder_ViewBinding implements Unbinder {
    private VipExamActivity.VipExamAdapter.VipExamViewHolder target;

    @UiThread
    public VipExamActivity$VipExamAdapter$VipExamViewHolder_ViewBinding(VipExamActivity.VipExamAdapter.VipExamViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has another
        // type, and the quoted field text names the culprit; tvCount must be a CountdownTextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
        target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CountdownTextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tvActiveName, "field 'tvActiveName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipExamActivity.VipExamAdapter.VipExamViewHolder target = this.target;
        // The target is read and then nulled first, so a second unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's fields are released; the row views themselves are left alone.
        target.tvName = null;
        target.tvIntro = null;
        target.tvLinePrice = null;
        target.tvRealPrice = null;
        target.tvCount = null;
        target.llContent = null;
        target.tvActiveName = null;
    }
}
