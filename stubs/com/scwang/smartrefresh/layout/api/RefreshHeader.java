// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader). A header is a View; every
// hook has a default, so an implementing View overrides only what it animates.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view shown above the content; a header that is itself a View returns itself. */
    default View getView() {
        return (View) this;
    }

    /** While pulled or moving back: percent = offset / height. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /** Refreshing starts (the listener is being called). */
    default void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    /** Refreshing ends; returns how many ms the header stays before it slides away. */
    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}
