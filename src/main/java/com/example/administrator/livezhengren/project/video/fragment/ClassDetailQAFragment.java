/*
 * Gives MyLazyFragment the fragment_classdetail_qa layout and leaves initViews empty, so the page
 * shows only that layout's static content; newInstance takes no arguments.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyLazyFragment;

/**
 * 课程-答疑
 */
public class ClassDetailQAFragment extends MyLazyFragment {

    public static ClassDetailQAFragment newInstance() {
        ClassDetailQAFragment fragment = new ClassDetailQAFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classdetail_qa;
    }

    @Override
    protected void initViews() {
    }
}
