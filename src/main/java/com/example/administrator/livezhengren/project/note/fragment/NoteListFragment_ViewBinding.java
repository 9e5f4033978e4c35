/*
 * Connects NoteListFragment to its inflated layout. The constructor looks up the three required
 * views by id in source and stores them in the fragment's fields, and unbind clears those fields
 * again. Each binding can be unbound only once: a second call throws, because target is already
 * null.
 */
package com.example.administrator.livezhengren.project.note.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoteListFragment_ViewBinding implements Unbinder {
    private NoteListFragment target;

    @UiThread
    public NoteListFragment_ViewBinding(NoteListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if an id is missing or has
        // the wrong view type, so the layout must contain all three ids.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.refreshLayout = null;
        target.rvContent = null;
    }
}
