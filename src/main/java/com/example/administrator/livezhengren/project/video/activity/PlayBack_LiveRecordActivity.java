/*
 * Shows a two-tab pager: LiveRecordFragment on the first page and PlayBackFragment on the second,
 * with titles taken from titles by page position and the tab strip linked to the pager. The back
 * icon closes the screen. The share icon fills the shareId and contentId fields, which come from
 * MyShareActivity, and then calls shareApp.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.project.video.fragment.LiveRecordFragment;
import com.example.administrator.livezhengren.project.video.fragment.PlayBackFragment;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

/**
 * 直播和回放界面
 */
public class PlayBack_LiveRecordActivity extends MyShareActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;

    /**
     * Titles are looked up by page index, so their order has to follow the order in which
     * initListeners adds the fragments: record first, playback second.
     */
    String[] titles = new String[]{"轨迹", "回放"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playback_liverecord;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // The fragments must be added before the adapter is set on the pager, and the pager must
        // have its adapter before setupWithViewPager builds the tabs from it.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(LiveRecordFragment.newInstance());
        adapter.addFragment(PlayBackFragment.newInstance());
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // shareId and contentId are set just before shareApp(). contentId is the stored
                // selected-major course id.
                shareId = 5461337;
                contentId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
                shareApp();
                break;
        }
    }

    /**
     * Page titles come straight from the titles array, so adding a fragment without adding a title
     * would make getPageTitle index past the end of the array.
     */
    class TabPagerAdapter extends BaseFragmentAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Needs no extras; the pages are built entirely in initListeners.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PlayBack_LiveRecordActivity.class));
    }
}
