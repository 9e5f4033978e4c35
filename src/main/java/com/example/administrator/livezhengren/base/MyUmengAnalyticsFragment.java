/*
 * Reports each fragment's visible period to Umeng page analytics. onResume starts a page named by
 * the concrete class's simple name, and onPause ends it, so the two calls pair by that name.
 */
package com.example.administrator.livezhengren.base;

import com.umeng.analytics.MobclickAgent;

/**
 * Umeng界面统计的baseFragment，需要Umeng界面统计的Fragment继承此类即可
 */
public abstract class MyUmengAnalyticsFragment extends BaseLazyFragment {
    public String pageName = getClass().getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
}
