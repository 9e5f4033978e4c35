/*
 * Screen with two tabbed pages, the follow list first and the fan list second, both built for the
 * user id passed in the intent. start packs the id and the starting tab into the intent.
 * initListeners reads them back, fills the pager adapter, links the tab strip to the pager and
 * selects the starting page. After that, each page change posts an EventCirclePauseEntity on the
 * default EventBus.
 */
package com.example.administrator.livezhengren.project.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventCirclePauseEntity;
import com.example.administrator.livezhengren.project.circle.fragment.FollowFragment;
import com.example.administrator.livezhengren.project.circle.fragment.FunsFragment;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class FollowAndFunsActivity extends MyActivity {
	
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.vp_content)
	MingUIViewPager vpContent;
	
	String[] tabTitles = new String[]{"关注", "粉丝"};
	/**
	 * Page indexes for start's fromWhere argument; they match the order in which initListeners
	 * adds the fragments.
	 */
	public static final int TAB_FOLLOW = 0;
	public static final int TAB_FUNS = 1;
	
	int transmitId;
	int fromWhere;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_circle_follow_funs;
	}
	
	@Override
	protected void initListeners() {
		MingToolStatusBarHelper.translucent(this);
		MingToolStatusBarHelper.setStatusBarLightMode(this);
		
		// Both extras default to 0 when absent, which opens the follow tab.
		transmitId = getIntent().getIntExtra("TRANSMIT_ID", 0);
		fromWhere = getIntent().getIntExtra("TRANSMIT_FROMWHERE", 0);
		
		TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		
		pagerAdapter.addFragment(FollowFragment.newInstance(transmitId));
		pagerAdapter.addFragment(FunsFragment.newInstance(transmitId));
		
		vpContent.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(vpContent);
		
		// This page is selected before the listener is added, so the first selection posts no
		// pause event.
		vpContent.setCurrentItem(fromWhere);
		
		vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				EventBus.getDefault().post(new EventCirclePauseEntity());
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			
			}
		});
		
		
	}
	
	@OnClick({R.id.iv_back})
	public void onViewClicked() {
		finish();
	}
	
	class TabPagerAdapter extends BaseFragmentAdapter {
		
		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			// Titles come from the fixed two-item array, so the adapter must hold no more than two
			// fragments.
			return tabTitles[position];
		}
	}
	
	/**
	 * The extra keys here must match the ones initListeners reads.
	 */
	public static void start(Context context, int id, int fromWhere) {
		Intent intent = new Intent(context, FollowAndFunsActivity.class);
		intent.putExtra("TRANSMIT_ID", id);
		intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
		context.startActivity(intent);
	}
	
}
