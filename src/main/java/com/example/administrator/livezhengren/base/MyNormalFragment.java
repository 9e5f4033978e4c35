/*
 * Fragment base for pages that load at once. It answers false to the lazy-load hook and leaves
 * initData empty for subclasses. It binds ButterKnife views onto the fragment's root view and
 * releases that binding in onDestroy.
 */
package com.example.administrator.livezhengren.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 普通（非懒加载）模式的Fragment基类，负责ButterKnife的绑定与解绑
 */
public abstract class MyNormalFragment extends MyUmengAnalyticsFragment{
    protected String tag = getClass().getSimpleName();

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initData() {
    }

    Unbinder unbinder;
    @Override
    protected void bindViews() {
        // Binding needs an inflated root view. When getView is null, no Unbinder is kept, and
        // onDestroy then skips the unbind.
        if (getView() != null) {
            unbinder =ButterKnife. bind(this, getView());
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
