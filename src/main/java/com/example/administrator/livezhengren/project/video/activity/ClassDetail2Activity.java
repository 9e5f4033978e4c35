/*
 * Shows a course detail screen with a three-tab pager and a bottom price bar whose second price is
 * struck through. initListeners adds ClassDetailCatalog2Fragment, ClassDetailDataFragment and
 * ClassDetailQAFragment to a pager adapter, gives the adapter to vpContent and links tabLayout to
 * it. The adapter takes each tab label from titles by position. Taps on six views reach
 * onViewClicked, which finishes the activity for ivBack. start opens the screen with an int under
 * the TRANSMIT_ID extra.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCatalog2Fragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailDataFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailQAFragment;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

public class ClassDetail2Activity extends MyActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpContent)
    MingUIViewPager vpContent;
    @BindView(R.id.tvCouponDesc)
    TextView tvCouponDesc;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.tvActiveTitle)
    TextView tvActiveTitle;
    @BindView(R.id.countdownView)
    CountdownTextView countdownView;
    @BindView(R.id.llActive)
    LinearLayout llActive;
    @BindView(R.id.tvBottomNowPrice)
    TextView tvBottomNowPrice;
    @BindView(R.id.tvBottomRealPrice)
    TextView tvBottomRealPrice;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    /**
     * These tab labels are indexed by page position and pair one to one with the three fragments
     * added in initListeners. A fourth page without a fourth label would make getPageTitle throw
     * ArrayIndexOutOfBoundsException.
     */
    String[] titles = new String[]{"课程章节", "课程资料", "课程答疑"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail2;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // The strike-through flag is added to the paint's existing flags.
        tvBottomRealPrice.getPaint().setFlags(tvBottomRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The titles array assumes the fragments are added in this order: label 0 for the catalog
        // fragment, 1 for the data fragment and 2 for the QA fragment.
        ClassDetailPagerAdapter pagerAdapter = new ClassDetailPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(ClassDetailCatalog2Fragment.newInstance());
        pagerAdapter.addFragment(ClassDetailDataFragment.newInstance());
        pagerAdapter.addFragment(ClassDetailQAFragment.newInstance());

        //noinspection ConstantConditions
        vpContent.setAdapter(pagerAdapter);
        // The adapter is set first, so the pager already has its pages when the tabs are linked to
        // it.
        tabLayout.setupWithViewPager(vpContent);
    }

    @OnClick({R.id.ivBack, R.id.ivOnLineService, R.id.ivDownload, R.id.ivShare, R.id.tvClassIntro, R.id.tvBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * The id is stored under the key "TRANSMIT_ID", and any reader must use that same key.
     */
    public static void start(Context context, int transmitId) {
        Intent intent = new Intent(context, ClassDetail2Activity.class);
        intent.putExtra("TRANSMIT_ID", transmitId);
        context.startActivity(intent);
    }

    /**
     * This is an inner class rather than a static one, so that getPageTitle can read the
     * activity's titles. As a result it holds a reference to the activity.
     */
    class ClassDetailPagerAdapter extends BaseFragmentAdapter {

        public ClassDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Valid positions are 0 to 2. For example, position 1 returns the second label.
            return titles[position];
        }
    }
}
