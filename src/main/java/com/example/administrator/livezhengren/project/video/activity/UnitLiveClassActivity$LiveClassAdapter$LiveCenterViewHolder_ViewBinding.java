/*
 * Looks up the ten child views of one live-class list item by id and stores each, typed, in the
 * matching field of the given holder. It keeps a reference to the holder so that unbind can later
 * clear those same fields. The holder's constructor starts this lookup through ButterKnife.bind,
 * so the fields are filled before any item is bound to them.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;

public class UnitLiveClassActivity$LiveClassAdapter$LiveCenterViewHolder_ViewBinding implements Unbinder {
    private UnitLiveClassActivity.LiveClassAdapter.LiveCenterViewHolder target;

    /**
     * Each lookup searches below source, the item's root view. If an id is absent or its view is
     * not of the requested class, ButterKnife throws, and the message string names the field.
     */
    @UiThread
    public UnitLiveClassActivity$LiveClassAdapter$LiveCenterViewHolder_ViewBinding(UnitLiveClassActivity.LiveClassAdapter.LiveCenterViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvClassIntro = Utils.findRequiredViewAsType(source, R.id.tvClassIntro, "field 'tvClassIntro'", TextView.class);
        target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.llPointContainer, "field 'llPointContainer'", LinearLayout.class);
        target.tvNewestLiveTime = Utils.findRequiredViewAsType(source, R.id.tvNewestLiveTime, "field 'tvNewestLiveTime'", TextView.class);
        target.llTeacherContainer = Utils.findRequiredViewAsType(source, R.id.llTeacherContainer, "field 'llTeacherContainer'", LinearLayout.class);
        target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
        target.tvRealPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvRealPriceUnit, "field 'tvRealPriceUnit'", TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
        // tvCount must be a CountdownTextView in the item layout, because the adapter calls its
        // cancel and setCount methods.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CountdownTextView.class);
        target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tvActiveName, "field 'tvActiveName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitLiveClassActivity.LiveClassAdapter.LiveCenterViewHolder target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvClassIntro = null;
        target.llPointContainer = null;
        target.tvNewestLiveTime = null;
        target.llTeacherContainer = null;
        target.tvLinePrice = null;
        target.tvRealPriceUnit = null;
        target.tvRealPrice = null;
        target.tvCount = null;
        target.tvActiveName = null;
    }
}
