/*
 * Base support fragment that inflates its layout once and keeps that view for the fragment's whole
 * life, binding ButterKnife to it and running the setup hooks only on the first onCreateView.
 * Later onCreateView calls return the same view after detaching it from its old parent. The
 * binding is released in onDestroy because the view is kept beyond each view cycle.
 */
package com.example.administrator.livezhengren.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 的父类
 */

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context context; //上下文对象
    Unbinder unbinder;
    protected View rootView; //布局View
    public String tag = getClass().getSimpleName();//fragment名称

    @Override
    public View getView() {
        // Returns the cached view, which stays non-null from the first onCreateView onward rather
        // than only while the view is attached.
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        //这里的rootView必须等于空
        if (null == rootView) {
            // Inflated with no parent, so the root's layout params from the XML are not applied
            // here; initViews, setListeners and afterInit then run once.
            rootView = LayoutInflater.from(context).inflate(this.getLayoutId(), null);//创建View
            unbinder = ButterKnife.bind(this, rootView);
            this.initViews();//初始化控件
            this.setListeners(); //设置监听
            this.afterInit();
        }

        // A reused view may still sit in its previous container, and a view can have only one
        // parent, so it is removed before being returned.
        final ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    public void afterInit(){

    }

    /**
     * 设置ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化各种控件
     */
    protected abstract void initViews();

    public void setListeners() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        // Unbound in onDestroy rather than with the view, matching the view being kept across view
        // cycles.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }
}
