/*
 * Shows one user's circle profile: a header with avatar, name, follow and fan counts and a follow
 * button, above three tabs of MineCircleContentFragment content for types 1, 2 and 3.
 * initListeners reads the profile id from the "TRANSMIT_ID" extra and compares it with the
 * logged-in id in shared preferences, which decides whether the follow button is hidden or the
 * count links are disabled. It then wires the pager, tabs and pull-to-refresh. Pull-to-refresh
 * asks the visible fragment to reload, and the spinner stops when an EventBusRefreshOverEntity
 * arrives. The public showUserInfo seeds isFollowing and fansCount, and toggleFollow later flips
 * them.
 */
package com.example.administrator.livezhengren.project.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshOverEntity;
import com.example.administrator.livezhengren.model.eventbus.EventCirclePauseEntity;
import com.example.administrator.livezhengren.model.request.RequestCircleFollowOtherEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.project.circle.fragment.MineCircleContentFragment;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 页面：用户圈子主页
 */
public class MineCircleActivity extends MyActivity {

    /**
     * Tag attached to every HTTP request from this screen, so that onDestroy can cancel them with
     * HttpRequester.cancel(TAG).
     */
    public static final String TAG = "MineCircleActivity";

    @BindView(R.id.rl_titlerootView)
    RelativeLayout rlTitlerootView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.CoordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_funs)
    TextView tvFuns;
    @BindView(R.id.tv_follow_him)
    TextView tvFollowHim;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;

    /**
     * Indexed by pager position in getPageTitle, so entry p labels the fragment added p-th in
     * initListeners, which has type p+1.
     */
    String[] tabTitles = {"发布", "参与", "收藏"};
    /**
     * Id of the profile being shown; it is 0 when the activity is launched without the
     * "TRANSMIT_ID" extra.
     */
    int userId;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Whether the logged-in user follows this profile. showUserInfo sets it, and toggleFollow
     * flips it only after a 200 reply; it picks the flag sent next (0 to unfollow, 1 to follow).
     */
    boolean isFollowing = false;
    /**
     * Kept locally after showUserInfo so a follow toggle can update the fans label without
     * refetching; toggleFollow clamps it at 0.
     */
    int fansCount = 0;// 粉丝数
    int followCount = 0;// 关注数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_mine;
    }

    /**
     * Runs on the main thread because it touches views; finishRefresh(500) ends the spinner after
     * a 500 ms delay. The null check covers events that arrive after unbind has cleared the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreshFinish(EventBusRefreshOverEntity entity) {
        if (refreshLayout != null)
            refreshLayout.finishRefresh(500);
    }

    @Override
    protected void initListeners() {
        // Paired with unregister in onDestroy; without this registration eventRefreshFinish is
        // never called and nothing here stops the refresh spinner.
        EventBus.getDefault().register(this);
        // The title bar draws under the translucent status bar. fitTitleBarToStatusBar below pads it back
        // down.
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        fitTitleBarToStatusBar();

        // Falls back to 0 when the extra is absent; start always supplies it.
        userId = getIntent().getIntExtra("TRANSMIT_ID", 0);

        int loginUserId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        // On your own profile the follow button is hidden. On another user's profile the follow
        // and fans labels are disabled, so a disabled TextView delivers no click and onViewClicked
        // never opens their lists.
        if (userId == loginUserId) {
            userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
            tvFollowHim.setVisibility(View.GONE);
        } else {
            tvFuns.setEnabled(false);
            tvFollow.setEnabled(false);
        }

        // Fragments are added in type order 1, 2, 3, so pager position p holds type p+1 and lines
        // up with tabTitles.
        CirclePagerAdapter adapter = new CirclePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(MineCircleContentFragment.newInstance(userId, 1));
        adapter.addFragment(MineCircleContentFragment.newInstance(userId, 2));
        adapter.addFragment(MineCircleContentFragment.newInstance(userId, 3));
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);
        // Posts an EventCirclePauseEntity on EventBus every time a page is selected; the scroll
        // callbacks do nothing.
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

        // Only the visible tab reloads. If getCurrentFragment returns null or another type, no
        // reload starts and the spinner keeps going until an EventBusRefreshOverEntity arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout j) {
                Fragment fragment = adapter.getCurrentFragment();
                if (fragment != null && fragment instanceof MineCircleContentFragment)
                    ((MineCircleContentFragment) fragment).refreshData();
            }
        });
    }

    // 根据状态栏高度调整标题栏的高度和内边距
    private void fitTitleBarToStatusBar() {
        // The cast requires the title root's parent to be a RelativeLayout. With translucency,
        // height is 44 dp plus the status bar and top padding equals the status bar, so the
        // buttons sit below it. Example at density 3 with a 72 px bar: 132 + 72 = 204 px high, 72
        // px padding.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitlerootView.getLayoutParams();
        if (MingToolStatusBarHelper.supportTranslucent()) {
            int statusbarHeight = MingToolStatusBarHelper.getStatusbarHeight(this);
            layoutParams.height = MingToolDisplayHelper.dp2px(this, 44) + statusbarHeight;
            rlTitlerootView.setLayoutParams(layoutParams);
            rlTitlerootView.setPadding(0, statusbarHeight, 0, 0);
        } else {
            // Without translucent status bar support the content does not draw under the bar, so
            // the plain 44 dp height is enough.
            layoutParams.height = MingToolDisplayHelper.dp2px(this, 44);
            rlTitlerootView.setLayoutParams(layoutParams);
        }
    }

    /**
     * ButterKnife routes clicks on these four ids here through debouncing listeners; the switch
     * picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_follow, R.id.tv_funs, R.id.tv_follow_him})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follow_him:
                // A logged-out user is sent to the login screen and no follow request is made.
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(this);
                    return;
                }
                // Unfollowing waits for confirmation in NotifyDialog2; following is sent at once.
                if (isFollowing) {
                    new NotifyDialog2(this)
                            .setTitle("温馨提示")
                            .setContent("您确定取消关注该用户？")
                            .setListener(new NotifyDialog2.NotifyListener() {
                                @Override
                                public void onConfirm(View view) {
                                    toggleFollow();
                                }
                            })
                            .show();
                } else {
                    toggleFollow();
                }
                break;
            case R.id.tv_follow:
                // tv_follow passes 0 and tv_funs passes 1 to FollowAndFunsActivity.start, together
                // with the profile id.
                FollowAndFunsActivity.start(this, userId, 0);
                break;
            case R.id.tv_funs:
                FollowAndFunsActivity.start(this, userId, 1);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Posts RequestCircleFollowOtherEntity(profile id, logged-in id, flag), where the flag is 0
     * while following and 1 otherwise. Local state changes only when the reply parses and its
     * status code is 200.
     */
    private void toggleFollow() {
        int loginUserId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestCircleFollowOtherEntity(userId, loginUserId, isFollowing ? 0 : 1), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                if (entity != null && entity.getStatusCode() == 200) {
                    // The toast reads isFollowing before the flip, so it names the action just
                    // done.
                    ToastUtils.show(isFollowing ? "取消关注成功" : "关注成功");
                    isFollowing = !isFollowing;
                    TextViewUtils.setTextSafely(tvFollowHim, isFollowing ? "已关注" : "关注TA");
                    // Example: with 5 fans, follow gives 6 and unfollow gives 5 again. At 0 an
                    // unfollow pre-decrements to -1, which fails the >= 0 test, so the count is
                    // reset to 0.
                    if (isFollowing)
                        fansCount++;
                    else
                        fansCount = --fansCount >= 0 ? fansCount : 0;

                    TextViewUtils.setTextSafely(tvFuns, "粉丝 " + fansCount);
                } else {
                    // A non-200 or unparsable reply leaves isFollowing, fansCount and the labels
                    // unchanged.
                    ToastUtils.show(isFollowing ? "取消关注失败" : "关注失败");
                }
            }

            @Override
            public void onFailure(Exception error) {
                // On a network failure only the exception message is shown; local state is
                // unchanged.
                ToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * A null argument is ignored. An isFollow value of 1 means following, and any other value
     * means not following; this value decides the button text and the next toggle's flag.
     */
    public void showUserInfo(ResponseBBSEntity.DataBean.StudentInfo studentInfo) {
        if (studentInfo != null) {
            ImageLoaderUtil.loadCircleImage(this, studentInfo.getStudentHeadPic(), ivHead);
            TextViewUtils.setTextSafely(tvName, studentInfo.getStudentName());

            followCount = studentInfo.getFollow();
            TextViewUtils.setTextSafely(tvFollow, "关注 " + followCount);

            fansCount = studentInfo.getFans();
            TextViewUtils.setTextSafely(tvFuns, "粉丝 " + fansCount);

            isFollowing = studentInfo.getIsFollow() == 1;
            TextViewUtils.setTextSafely(tvFollowHim, isFollowing ? "已关注" : "关注TA");
        }
    }

    /**
     * Inner class so getPageTitle can read tabTitles. Its three entries cover exactly the three
     * fragments added, and BaseFragmentAdapter provides addFragment and getCurrentFragment.
     */
    class CirclePagerAdapter extends BaseFragmentAdapter {

        public CirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Unregisters from EventBus and cancels the requests tagged TAG before the views are torn
     * down.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Stores userId under "TRANSMIT_ID", the key initListeners reads.
     */
    public static void start(Context context, int userId) {
        Intent starter = new Intent(context, MineCircleActivity.class);
        starter.putExtra("TRANSMIT_ID", userId);
        context.startActivity(starter);
    }
}
