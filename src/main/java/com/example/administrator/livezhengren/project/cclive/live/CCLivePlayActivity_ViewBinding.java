/*
 * Binds the views of a CCLivePlayActivity layout into the activity's fields and routes clicks on
 * two of them to its onViewClicked method. The constructor does all lookups at once. unbind()
 * reverses the binding: it clears the fields and detaches both click listeners, and it can succeed
 * only once per instance.
 */
package com.example.administrator.livezhengren.project.cclive.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.cclive.live.view.LiveRoomControlerView;
import com.example.administrator.livezhengren.project.cclive.view.InterceptSingleTouchEventView;
import com.example.administrator.livezhengren.project.cclive.view.MoveViewGroup;

public class CCLivePlayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind() sets it to null, and a second unbind() then
     * fails on that null.
     */
    private CCLivePlayActivity target;

    /**
     * Both clickable views are kept so unbind() can remove their listeners without looking them up
     * again.
     */
    private View viewIvCloseMove;
    private View viewMoveVideo;

    @UiThread
    public CCLivePlayActivity_ViewBinding(CCLivePlayActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CCLivePlayActivity_ViewBinding(final CCLivePlayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has a different type; the
        // quoted text names the field in that error.
        target.flTopVideo = Utils.findRequiredViewAsType(source, R.id.fl_top_video, "field 'flTopVideo'", InterceptSingleTouchEventView.class);
        target.flTopContain = Utils.findRequiredViewAsType(source, R.id.fl_top_contain, "field 'flTopContain'", FrameLayout.class);
        target.liveRoomControlerView = Utils.findRequiredViewAsType(source, R.id.liveRoomControlerView, "field 'liveRoomControlerView'", LiveRoomControlerView.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.flMoveVideo = Utils.findRequiredViewAsType(source, R.id.fl_move_video, "field 'flMoveVideo'", InterceptSingleTouchEventView.class);
        // One lookup serves both the field and the click handler, so the message names both in
        // case the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_close_move, "field 'ivCloseMove' and method 'onViewClicked'");
        target.ivCloseMove = Utils.castView(view, R.id.iv_close_move, "field 'ivCloseMove'", ImageView.class);
        viewIvCloseMove = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks after the first one, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.move_video, "field 'moveVideo' and method 'onViewClicked'");
        target.moveVideo = Utils.castView(view, R.id.move_video, "field 'moveVideo'", FrameLayout.class);
        viewMoveVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.coustomMoveGroup = Utils.findRequiredViewAsType(source, R.id.coustom_move_group, "field 'coustomMoveGroup'", MoveViewGroup.class);
        target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.ivVideoCover, "field 'ivVideoCover'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CCLivePlayActivity target = this.target;
        // Calling unbind() twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flTopVideo = null;
        target.flTopContain = null;
        target.liveRoomControlerView = null;
        target.vpContent = null;
        target.flMoveVideo = null;
        target.ivCloseMove = null;
        target.moveVideo = null;
        target.coustomMoveGroup = null;
        target.ivVideoCover = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the activity, reachable.
        viewIvCloseMove.setOnClickListener(null);
        viewIvCloseMove = null;
        viewMoveVideo.setOnClickListener(null);
        viewMoveVideo = null;
    }
}
