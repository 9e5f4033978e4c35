/*
 * Shows two tabbed fragment pages in a swipeable pager and opens on the page index passed to
 * start. start stores the index as the TRANSMIT_POSITION extra, and initListeners reads it back
 * only after building the adapter and linking the tabs to the pager. Tab labels come from
 * tabTitles by page index, so that array's order must match the order in which fragments are
 * added.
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
import com.example.administrator.livezhengren.project.video.fragment.MyClassPersonFragment;
import com.example.administrator.livezhengren.project.video.fragment.MyLivePersonFragment;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

/**
 * @描述： 我的 课程
 */
public class MyLearnCenterActivity extends MyActivity {

    /**
     * Page indexes for start: 0 is the first fragment added (MyClassPersonFragment) and 1 the
     * second (MyLivePersonFragment).
     */
    public static final int PAGE_COURSE = 0;
    public static final int PAGE_LIVE = 1;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;

    /**
     * One title per page, read by getPageTitle; it needs at least as many entries as there are
     * fragments, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    String[] tabTitles = new String[]{"网课", "直播"};

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        //将状态栏文字变暗黑色
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        LearnCenterPagerAdapter learnCenterPagerAdapter = new LearnCenterPagerAdapter(getSupportFragmentManager());
        learnCenterPagerAdapter.addFragment(MyClassPersonFragment.newInstance());
        learnCenterPagerAdapter.addFragment(MyLivePersonFragment.newInstance());
        vpContent.setAdapter(learnCenterPagerAdapter);
        // Called after setAdapter so that tabs are created from the adapter's pages and their
        // titles.
        tabLayout.setupWithViewPager(vpContent);
        // A missing extra gives 0, the course page; start(context, PAGE_LIVE) stores 1, which
        // selects the live page.
        int position = getIntent().getIntExtra("TRANSMIT_POSITION", 0);
        vpContent.setCurrentItem(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_learncenter;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    class LearnCenterPagerAdapter extends BaseFragmentAdapter {
        public LearnCenterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    public static void start(final Context context, int position) {
        Intent intent = new Intent(context, MyLearnCenterActivity.class);
        intent.putExtra("TRANSMIT_POSITION", position);
        context.startActivity(intent);
    }
}
