/*
 * Gives MyLazyFragment the fragment_classdetail_data layout and leaves initViews empty, so the
 * page shows only that layout's static content; newInstance passes no arguments.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyLazyFragment;

/**
 * 课程详情-资料
 */
public class ClassDetailDataFragment extends MyLazyFragment {

    public static ClassDetailDataFragment newInstance() {
        ClassDetailDataFragment fragment = new ClassDetailDataFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classdetail_data;
    }

    @Override
    protected void initViews() {
    }
}
