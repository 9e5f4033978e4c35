/*
 * Hosts the five main tabs in a pager driven by the bottom navigator, and runs startup steps in a
 * fixed order: live SDK setup, event bus registration, fragment restore, pending push link,
 * open-app score, then the privacy check. The privacy check leads either to the home guide or to
 * the install-permission prompt, and the guide's dismissal event later leads to that same prompt.
 * Event bus messages carry the circle tab's enlarged state back here, which changes what the back
 * key does. onDestroy undoes the registration, cancels this screen's requests and clears stored
 * cookies.
 */
package com.example.administrator.livezhengren;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.InitCallback;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.dialog.PrivacyProtocolDialog;
import com.example.administrator.livezhengren.model.eventbus.EventBusCircleIsShowLargeEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusGuideDismissEntity;
import com.example.administrator.livezhengren.model.eventbus.EventCirclePauseEntity;
import com.example.administrator.livezhengren.model.eventbus.EventMainOnBackPressEntity;
import com.example.administrator.livezhengren.model.request.RequestAddScoreEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.project.CircleFragment;
import com.example.administrator.livezhengren.project.HomeFragment;
import com.example.administrator.livezhengren.project.LearnCenterFragment;
import com.example.administrator.livezhengren.project.MineFragment;
import com.example.administrator.livezhengren.project.QuestionBankFragment;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.push.MipushActivity;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.view.bottom.BottomNavigatorView;
import com.example.administrator.livezhengren.view.bottom.OnBottomNavigatorItemClickListener;
import com.example.administrator.livezhengren.view.refresh.ZRRefreshHeadView;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalnoza.live.cclive.CCLiveManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MyShareActivity implements OnBottomNavigatorItemClickListener {
    static {
        // Runs once when the class loads and sets, process-wide, the header that every
        // SmartRefreshLayout created afterwards uses by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ZRRefreshHeadView(context);
            }
        });
    }

    /**
     * The order fixes the tab indexes: 0 home, 1 learn center, 2 circle, 3 question bank, 4 mine.
     * onViewClicked uses index 2, and continueAfterPrivacy and onShareSuccess use index 0.
     */
    public MainActivity() {
        fragments.add(HomeFragment.newInstance());
        fragments.add(LearnCenterFragment.newInstance());
        fragments.add(CircleFragment.newInstance());
        fragments.add(QuestionBankFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        isCircleShowLarge = false;
    }

    public static final String TAG = "MainActivity";
    /**
     * Set in initListeners to the window's android.R.id.content frame and handed out by
     * getContentFrame.
     */
    FrameLayout contentView;
    /**
     * Filled by the constructor; initListeners may replace entries with restored fragments, and
     * the adapter serves pages straight from this list.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.bottomNavigationView)
    BottomNavigatorView bottomNavigationView;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListeners() {
        // Stores whether the X5 core finished loading in a static field of the application class,
        // but only when the application is a LiveZalnozaApplication.
        DWLiveEngine.setInitCallback(new InitCallback() {
            @Override
            public void onInitFinished(boolean x5CoreInitFinish) {
                Log.i("sdk_bokecc", "onInitFinished: ========================" + x5CoreInitFinish);
                Application app = getApplication();
                if (app instanceof LiveZalnozaApplication) {
                    LiveZalnozaApplication.isX5CoreInitFinish = x5CoreInitFinish;
                }
            }
        });
        CCLiveManager.getInstance().init(getApplication());
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // Paired with the unregister in onDestroy; the subscriber methods below receive events
        // only while this registration holds.
        EventBus.getDefault().register(this);
        contentView = (FrameLayout) findViewById(android.R.id.content);

        // Tab 0 is highlighted to match the pager's initial page.
        bottomNavigationView.selectItem(0);
        bottomNavigationView.setOnBottomNavigatorViewItemClickListener(this);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the pager reuses the fragments the manager restored, so the list must hold those.
        for (int i = 0; i < fragments.size(); i++) {
            // Example: with a pager id of 42, index 3 looks for the tag android:switcher:42:3, the
            // name FragmentPagerAdapter gives the fragment it added for that page.
            Fragment restored = fm.findFragmentByTag("android:switcher:" + vpContent.getId() + ":" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        vpContent.setAdapter(new MainPagerAdapter(fm));
        // A limit of 4 with five pages keeps every tab's fragment alive once created, so switching
        // tabs does not rebuild them.
        vpContent.setOffscreenPageLimit(4);
        openPushLink();
        addOpenAppScore();
        checkPrivacyAgreement();
    }

    private void addOpenAppScore() {
        // Only a positive stored user id sends the openApp score request.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        if (userId > 0) {
            HttpRequester.postJson(new RequestAddScoreEntity(userId, "openApp"));
        }
    }

    private void checkPrivacyAgreement() {
        boolean isAgree = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_USER_ISAGREEPRIVACYPROTOCOL", false);
        if (isAgree) {
            continueAfterPrivacy();
        } else {
            // Posting to the view delays the dialog until the current initialisation pass has
            // returned and the view's message queue runs.
            bottomNavigationView.post(new Runnable() {
                @Override
                public void run() {
                    new PrivacyProtocolDialog(MainActivity.this)
                            .setListener(new PrivacyProtocolDialog.PrivacyProtocolListener() {
                                @Override
                                public void onRead() {
                                    // Continues without saving agreement, so the dialog appears
                                    // again on the next start.
                                    continueAfterPrivacy();
                                }

                                @Override
                                public void onAgree() {
                                    MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_USER_ISAGREEPRIVACYPROTOCOL", true);
                                    continueAfterPrivacy();
                                }

                                @Override
                                public void onExit() {
                                    // Ends the whole process rather than just this activity.
                                    System.exit(0);
                                }
                            }).show();
                }
            });
        }
    }

    public void continueAfterPrivacy() {
        // Once the home guide has been shown, this goes straight to the install-permission check;
        // otherwise the guide is shown and its dismissal event, handled in eventGuideDismiss,
        // triggers that check later.
        boolean isShowed = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_ISSHOWED_HOMEGUIDE", false);
        if (isShowed) {
            ensureInstallPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        } else {
            if (fragments != null && fragments.size() > 0) {
                // Index 0 is the home tab; the type check still guards the cast.
                Fragment firstFragmnet = fragments.get(0);
                if (firstFragmnet != null && firstFragmnet instanceof HomeFragment) {
                    ((HomeFragment) firstFragmnet).showGuideIfNeeded();
                }
            }
        }
    }

    private void openPushLink() {
        // Push data left in static fields is consumed once and then cleared, so a recreated
        // activity does not open the page again.
        if (!TextUtils.isEmpty(MipushActivity.pushUrl)) {
            HtmlActivity.openUrl(this, MipushActivity.pushUrl, MipushActivity.pushTitle);
            MipushActivity.pushUrl = null;
            MipushActivity.pushTitle = null;
        }
    }

    public FrameLayout getContentFrame() {
        return contentView;
    }

    public BottomNavigatorView getBottomNavigationView() {
        return bottomNavigationView;
    }

    @OnClick(R.id.iv_circle)
    public void onViewClicked() {
        // Jumps to the circle tab without animation; unlike onItemClick it posts no pause event.
        bottomNavigationView.selectItem(2);
        vpContent.setCurrentItem(2, false);
    }

    @Override
    public void onItemClick(int position, View view) {
        bottomNavigationView.selectItem(position);
        vpContent.setCurrentItem(position, false);
        // Posted on every tab click, including a click on the tab already shown.
        EventBus.getDefault().post(new EventCirclePauseEntity());
    }

    /**
     * An inner class so it reads the activity's fragments list; getItem is only asked for
     * positions whose fragment the manager does not already hold.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onShareSuccess() {
        // Overrides the share base class hook and asks the home tab to enter its live room.
        if (fragments != null && fragments.size() > 0) {
            Fragment firstFragmnet = fragments.get(0);
            if (firstFragmnet != null && firstFragmnet instanceof HomeFragment) {
                ((HomeFragment) firstFragmnet).enterLiveRoom();
            }
        }
    }

    long lastBackPressTime;
    boolean isCircleShowLarge;

    @Override
    public void onBackPressed() {
        // While the circle tab shows content enlarged, back is forwarded to it as an event instead
        // of leaving.
        if (isCircleShowLarge) {
            EventBus.getDefault().post(new EventMainOnBackPressEntity());
        } else {
            long currentTime = System.currentTimeMillis();
            // Example: lastBackPressTime starts at 0, so the first press shows the toast and
            // records its time, say 10000; a press at 11500 (gap 1500) finishes, while one at
            // 12500 (gap 2500) shows the toast again.
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtils.show("再点一次退出");
                lastBackPressTime = currentTime;
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCircleIsShowLarge(EventBusCircleIsShowLargeEntity entity) {
        // Keeps the flag that onBackPressed reads; a null event leaves it unchanged.
        if (entity != null) {
            isCircleShowLarge = entity.isShowLarge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGuideDismiss(EventBusGuideDismissEntity entity) {
        // Reached after the home guide is dismissed, completing the path started in
        // continueAfterPrivacy.
        ensureInstallPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels the requests tagged with this screen's name.
        HttpRequester.cancel("MainActivity");
        // Cookies are cleared only when Kalle is configured and its store is database-backed.
        if (com.yanzhenjie.kalle.Kalle.getConfig() != null) {
            com.yanzhenjie.kalle.cookie.CookieStore session = com.yanzhenjie.kalle.Kalle.getConfig().getCookieStore();
            if (session != null && session instanceof com.yanzhenjie.kalle.cookie.DBCookieStore) {
                ((com.yanzhenjie.kalle.cookie.DBCookieStore) session).clear();
            }
        }
        super.onDestroy();
    }

    public static void launch(Activity from) {
        from.startActivity(new Intent(from, MainActivity.class));
    }

    /**
     * Returns true when the permission is held; otherwise it shows a notice whose confirm button
     * starts the request, and returns false without waiting.
     */
    private boolean ensureInstallPermission(String permission) {
        boolean perm = true;
        if (!hasInstallPermission(permission)) {
            perm = false;
            new NotifyDialog2(this)
                    .setTitle("权限提醒")
                    .setContent("本应用版本更新需要您同意安装未知应用权限")
                    .setListener(new NotifyDialog2.NotifyListener() {
                        @Override
                        public void onConfirm(View v) {
                            requestInstallPermission(permission);
                        }
                    }).show();
        }
        return perm;
    }

    private void requestInstallPermission(String permission) {
        XXPermissions.with(this)
                .constantRequest()
                .permission(permission)
                .request(new com.hjq.permissions.OnPermission() {
                    // Nothing more is done once the permission is granted.
                    @Override
                    public void hasPermission(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean never) {
                        // A refusal shows the same notice again, this time opening the app's
                        // permission settings on confirm.
                        new NotifyDialog2(MainActivity.this)
                                .setTitle("权限提醒")
                                .setContent("本应用版本更新需要您同意安装未知应用权限")
                                .setListener(new NotifyDialog2.NotifyListener() {
                                    @Override
                                    public void onConfirm(View v) {
                                        XXPermissions.gotoPermissionSettings(MainActivity.this);
                                    }
                                }).show();
                    }
                });
    }

    public boolean hasInstallPermission(String permission) {
        // Before Marshmallow the permission counts as held without asking.
        return SdkVersionChecker.isPreMarshmallow()
                || XXPermissions.isHasPermission(this, new String[]{permission});
    }
}
