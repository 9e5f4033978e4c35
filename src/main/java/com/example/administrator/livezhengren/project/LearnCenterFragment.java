/*
 * Drives the learning-center tab: a pager with two child pages (a class list and a live list), a
 * pull-to-refresh wrapper that hands refreshes to the visible child page, and a login-conflict
 * check. Each time the fragment becomes visible it sends the stored user id to the server and
 * compares the returned token with the stored one. If they differ, it logs the user out and shows
 * a dialog that leads to the login screen. The refresh spinner started by a pull is stopped by an
 * EventBusRefreshOverEntity event. Outstanding requests are cancelled and the EventBus
 * subscription is dropped in onDestroy.
 */
package com.example.administrator.livezhengren.project;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshOverEntity;
import com.example.administrator.livezhengren.model.request.RequestUserTokenEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserTokenEntity;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.person.activity.SettingActivity;
import com.example.administrator.livezhengren.project.video.fragment.MyClassFragment;
import com.example.administrator.livezhengren.project.video.fragment.MyLiveFragment;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearnCenterFragment extends MyLazyFragment {

    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Child pages in pager order, so a list index is also the pager position and the tab index.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles by position. This array must stay the same length as fragments, because
     * getPageTitle indexes it without a bounds check.
     */
    String[] titles = new String[]{"网课", "直播"};

    public LearnCenterFragment() {
    }

    public static LearnCenterFragment newInstance() {
        return new LearnCenterFragment();
    }

    @Override
    protected void initViews() {
        // Must stay paired with the unregister in onDestroy. EventBus throws if the same
        // subscriber is registered twice without an unregister in between.
        EventBus.getDefault().register(this);

        // The class page is added at position 0 and the live page at position 1. The restore loop
        // below may replace these fresh instances.
        fragments.add(MyClassFragment.newInstance());
        fragments.add(MyLiveFragment.newInstance());
        FragmentManager fm = getChildFragmentManager();
        // After recreation the pager reuses the fragments the manager restored, so the list must hold those.
        for (int i = 0; i < fragments.size(); i++) {
            // The tag follows FragmentPagerAdapter's naming for the default item id, which is the
            // position. For example, position 1 in a pager with id X is "android:switcher:X:1".
            Fragment restored = fm.findFragmentByTag("android:switcher:" + vpContent.getId() + ":" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        // The adapter reads fragments directly, so the list must be complete and final before it
        // is attached.
        ViewPagerAdapter adapter = new ViewPagerAdapter(fm);
        vpContent.setAdapter(adapter);

        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(vpContent);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When no one is logged in there is nothing to reload, so the spinner is just
                // stopped after a 1000 ms delay.
                if (UserLoginChecker.isLoggedIn()) {
                    // Guards the list lookup against a current item the list doesn't cover.
                    if (vpContent.getCurrentItem() < fragments.size()) {
                        Fragment fragment = fragments.get(vpContent.getCurrentItem());
                        // Only the two known page types are refreshed. The spinner keeps running
                        // until eventRefreshFinish receives its event.
                        if (fragment instanceof MyClassFragment) {
                            ((MyClassFragment) fragment).refreshData();
                        } else if (fragment instanceof MyLiveFragment) {
                            ((MyLiveFragment) fragment).refreshData();
                        }
                    }
                } else {
                    refreshLayout.finishRefresh(1000);
                }
            }

        });
    }


    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // Reads isVisibleToUser() rather than the isVisible argument, so the check runs only when
        // the base class reports the fragment visible.
        if (isVisibleToUser()) {
            checkLoginConflict();
        }
    }

    private void checkLoginConflict() {
        // A missing id reads as 0, and any id of 0 or below means logged out, so no request is
        // sent.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        if (userId > 0) {
            // The request is tagged with this fragment's tag, so HttpRequester.cancel(tag) in
            // onDestroy can drop it.
            HttpRequester.postJson(new RequestUserTokenEntity(userId), tag, new ResultCallback() {
                @Override
                public void onSuccess(String responseString) {
                    // The id is read again because the user may have logged out while the request
                    // was in flight. A null vpContent means the views were unbound, so nothing is
                    // touched.
                    int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                    if (userId <= 0 || (vpContent == null || !ActivityUtils.isActive(LearnCenterFragment.this))) {
                        return;
                    }

                    ResponseUserTokenEntity entity = MingToolGsonHelper.toBean(responseString, ResponseUserTokenEntity.class);
                    // An unparseable response or an empty token counts as no conflict and leaves
                    // the user logged in.
                    if (entity != null && !TextUtils.isEmpty(entity.getData())) {
                        String userToken = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERTOKEN");
                        if (!entity.getData().equals(userToken)) {
                            //用户token和服务器上面的token不相等，表示已在其他设备登录
                            SettingActivity.logout(getHostActivity());

                            // The dialog is queued on the pager's message queue, so it is shown
                            // after this callback and the logout call have returned.
                            vpContent.post(new Runnable() {
                                @Override
                                public void run() {
                                    new NotifyDialog2(getHostActivity())
                                            .setTitle("退出提醒")
                                            .setContent("您的账户在其他设备上面登录")
                                            .setConfirmText("重新登录")
                                            .setListener(new NotifyDialog2.NotifyListener() {
                                                @Override
                                                public void onConfirm(View v) {
                                                    LoginActivity.start(getHostActivity());
                                                }
                                            })
                                            .show();
                                }
                            });
                        }
                    }
                }

                // Network failures are ignored, so a failed check never logs the user out.
                @Override
                public void onFailure(Exception e) {
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_center;
    }


    @OnClick({R.id.iv_recommend, R.id.iv_share, R.id.iv_onlineService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Sharing only works when the host is MainActivity. The share id is set on the
                // activity before shareApp is called.
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.shareId = 1045347;
                    mainActivity.shareApp();
                }
                break;
            case R.id.iv_onlineService:
                HtmlActivity.openCustomerService(activity);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreshFinish(EventBusRefreshOverEntity event) {
        // The view may already be unbound when the event arrives, so it is null-checked.
        // finishRefresh(500) stops the spinner after a 500 ms delay.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled before the EventBus unregister, so pending callbacks stop before
        // the fragment tears down.
        HttpRequester.cancel(tag);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Serves pages from the shared fragments list and labels from titles. getCount follows the
     * list size, so both arrays must grow together.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance stored in the list. FragmentPagerAdapter calls this only when
            // no fragment with the position's tag is already attached.
            return fragments.get(i);

        }


        @Override
        public int getCount() {
            return fragments.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
