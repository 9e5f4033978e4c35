/*
 * Course center screen with three swipeable tabs, each backed by a fragment. initListeners sets a
 * translucent status bar in light mode, fills the pager adapter and links the tab strip. It then
 * jumps to the tab index passed in the intent. start opens at the first tab, and startAtPosition
 * opens at a chosen one.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassCenterFragment;
import com.example.administrator.livezhengren.project.video.fragment.HighEndClassFragment;
import com.example.administrator.livezhengren.project.video.fragment.LiveCenterFragment;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

/**
 * 课程中心
 */

public class SelectClassCenterActivity extends MyActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;


    /**
     * Indexed by page position, so the order must match the addFragment calls: index 0 titles
     * ClassCenterFragment, 1 titles LiveCenterFragment and 2 titles HighEndClassFragment.
     */
    String[] titles = new String[]{"网课", "直播", "高端面授"};

    @Override
    protected void initListeners() {
        {
            MingToolStatusBarHelper.translucent(this);
            MingToolStatusBarHelper.setStatusBarLightMode(this);
        }
        // Fragments are added in tab order, each as a fresh instance.
        ClassPagerAdapter adapter = new ClassPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ClassCenterFragment.newInstance());
        adapter.addFragment(LiveCenterFragment.newInstance());
        adapter.addFragment(HighEndClassFragment.newInstance());
        vpContent.setAdapter(adapter);
        // Linked after setAdapter, so the pages and their titles already exist when the tabs are
        // built.
        tabLayout.setupWithViewPager(vpContent);
        // Without the extra, as when opened through start, the position is 0. For example,
        // startAtPosition(ctx, 2) opens on HighEndClassFragment.
        int position = getIntent().getIntExtra("TRANSMIT_POSITION",0);
        vpContent.setCurrentItem(position);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_center;
    }

    /**
     * Kept as an inner class so getPageTitle can read the activity's titles. A position past the
     * end of titles throws, so each added fragment needs a matching title.
     */
    class ClassPagerAdapter extends BaseFragmentAdapter {

        public ClassPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Declared without a View parameter, so the binding calls it with no argument.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, SelectClassCenterActivity.class);
        context.startActivity(intent);
    }

    public static void startAtPosition(Context context, int position){
        Intent intent = new Intent(context, SelectClassCenterActivity.class);
        intent.putExtra("TRANSMIT_POSITION",position);
        context.startActivity(intent);
    }

}
