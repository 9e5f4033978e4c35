/*
 * Builds the circle screen: five tabbed pages of CircleContentFragment in a swipeable pager, three
 * header buttons that open other screens, and a check for a login made on another device.
 * initViews fills the adapter, whose page titles come from tabTitles by position, and links the
 * TabLayout to the pager. Each page change posts an EventCirclePauseEntity on the default
 * EventBus. Whenever the fragment becomes visible, checkLoginConflict asks the server for the
 * stored user's token. If that token differs from the locally saved one, it logs out and shows a
 * dialog that offers to log in again.
 */
package com.example.administrator.livezhengren.project;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventCirclePauseEntity;
import com.example.administrator.livezhengren.model.request.RequestUserTokenEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserTokenEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.circle.activity.LaunchBBSActivity;
import com.example.administrator.livezhengren.project.circle.activity.MineCircleActivity;
import com.example.administrator.livezhengren.project.circle.activity.NotifyActivity;
import com.example.administrator.livezhengren.project.circle.fragment.CircleContentFragment;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.person.activity.SettingActivity;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子
 */

public class CircleFragment extends MyLazyFragment {

    /**
     * These bound views are set by CircleFragment_ViewBinding and set back to null by its unbind,
     * so they are only usable while the view is bound.
     */
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.tv_teacher_flag) TextView tvTeacherFlag;
    @BindView(R.id.iv_teacher_flag) ImageView ivTeacherFlag;
    @BindView(R.id.vp_content) MingUIViewPager vpContent;
    /**
     * The titles are read by page position, so there must be one entry for each of the five pages
     * added in initViews, in the same order.
     */
    String[] tabTitles = {"老师说啊", "经验分享", "真情回顾", "求助大咖", "考后晒证"};

    /**
     * These are the ids for pages 1 to 4. initViews reads indexes 0 to 3, so a list with fewer
     * than four entries makes it throw IndexOutOfBoundsException. The list is public and static,
     * so every instance shares it.
     */
    public static ArrayList<Integer> contentIds = new ArrayList<>();

    static {
        contentIds.add(1761029);
        contentIds.add(1761135);
        contentIds.add(1761136);
        contentIds.add(1761137);
    }

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    /**
     * The pages are added in a fixed order that must match tabTitles. Page 0 is created with 0,
     * and pages 1 to 4 get contentIds entries 0 to 3. For example, page 2 gets contentIds.get(1).
     */
    @Override protected void initViews() {
        //加载viewpager
        CirclePagerAdapter pagerAdapter = new CirclePagerAdapter(getChildFragmentManager());
        // The first page gets 0 instead of a value from contentIds.
        pagerAdapter.addFragment(CircleContentFragment.newInstance(0));
        pagerAdapter.addFragment(CircleContentFragment.newInstance(contentIds.get(0)));
        pagerAdapter.addFragment(CircleContentFragment.newInstance(contentIds.get(1)));
        pagerAdapter.addFragment(CircleContentFragment.newInstance(contentIds.get(2)));
        pagerAdapter.addFragment(CircleContentFragment.newInstance(contentIds.get(3)));
        vpContent.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(vpContent);

        // Only onPageSelected reacts. It fires for swipes and for tab taps alike, so subscribers
        // get one empty pause event per page switch.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                EventBus.getDefault().post(new EventCirclePauseEntity());
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter is an inner class so getPageTitle can read the enclosing fragment's tabTitles.
     * The fragments themselves are held by BaseFragmentAdapter through addFragment.
     */
    class CirclePagerAdapter extends BaseFragmentAdapter {

        public CirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A position of five or more would throw ArrayIndexOutOfBoundsException.
         */
        @Nullable @Override public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * The check is repeated on every change that leaves the fragment visible, so returning to this
     * tab sends a new token request each time.
     */
    @Override protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisibleToUser()) {
            checkLoginConflict();
        }
    }

    /**
     * A missing user id reads as 0, and 0 or less means nobody is logged in, so no request is
     * sent. A failed request, a null parsed entity or an empty token changes nothing and keeps the
     * user logged in.
     */
    private void checkLoginConflict() {
        MingToolSPHelper spHelper = MingToolSPHelper.getInstance("SP_NAME_USER");
        int userId = spHelper.getInt("SP_USERID", 0);
        if (userId > 0) {//用户已经登录
            RequestUserTokenEntity tokenEntity = new RequestUserTokenEntity(userId);
            HttpRequester.postJson(tokenEntity, tag, new ResultCallback() {
                @Override public void onSuccess(String response) {
                    // The user id is read again because the user may have logged out while the
                    // request was running. A reply that arrives after that is ignored instead of
                    // causing a second logout and a dialog.
                    if (MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0) <= 0) {
                        return;
                    }

                    ResponseUserTokenEntity entity = MingToolGsonHelper.toBean(response, ResponseUserTokenEntity.class);
                    // A null entity or empty data counts as no answer, not as a conflict.
                    if (entity != null && !TextUtils.isEmpty(entity.getData())) {
                        String userToken = MingToolSPHelper.getInstance("SP_NAME_USER").getString(
                                "SP_USERTOKEN");
                        // For example, a saved token "a1" and a server token "b2" count as a
                        // conflict. Equal strings leave everything as it is.
                        if (!entity.getData().equals(userToken)) {
                            //登录冲突，退出登录
                            SettingActivity.logout(getHostActivity());
                            // Posting to the pager's queue builds the dialog on the UI thread,
                            // after logout has returned.
                            vpContent.post(new Runnable() {
                                @Override public void run() {
                                    //弹窗提醒
                                    NotifyDialog2 notifyDialog = new NotifyDialog2(getHostActivity());
                                    notifyDialog.setTitle("退出提醒").setContent("您的账户在其他设备上面登录")
                                            .setConfirmText("重新登录")
                                            .setListener(new NotifyDialog2.NotifyListener() {
                                                @Override public void onConfirm(View view) {
                                                    //跳转到登录界面
                                                    LoginActivity.start(getHostActivity());
                                                }
                                            })
                                            .show();
                                }
                            });
                        }
                    }
                }

                // Errors are dropped without notice, and the next change that leaves the fragment
                // visible simply tries again.
                @Override public void onFailure(Exception exception) {

                }
            });
        }
    }

    /**
     * Each button checks login before opening its screen. Notify and launch ask UserLoginChecker,
     * while mine reads the stored user id because it passes that id on.
     */
    @OnClick({ R.id.iv_notify, R.id.iv_launch, R.id.iv_mine })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_notify: //通知
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                NotifyActivity.start(activity);
                break;
            case R.id.iv_launch: //发布
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }

                LaunchBBSActivity.launch(activity);
                break;
            case R.id.iv_mine: //我的发布
                // The default here is -1, so -1 is the only value that sends the user to
                // LoginActivity. Any other stored id is passed to MineCircleActivity.
                int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
                if (userId == -1) {//未登录
                    LoginActivity.start(activity);
                    return;
                }
                MineCircleActivity.start(activity, userId);
                break;
        }
    }
}
