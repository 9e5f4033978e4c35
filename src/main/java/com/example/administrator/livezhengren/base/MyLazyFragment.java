/*
 * Lazy fragment base with lazy loading always enabled, ButterKnife bound to the cached view in
 * bindViews, and that binding released in onDestroy.
 */
package com.example.administrator.livezhengren.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class MyLazyFragment extends MyUmengAnalyticsFragment {

    protected String tag = getClass().getSimpleName();

    Unbinder unbinder;

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void bindViews() {
        // With no view there is nothing to bind and unbinder stays null, which onDestroy checks.
        if (getView() != null) {
            unbinder = ButterKnife.bind(this, getView());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();

        }
        super.onDestroy();
    }
}
