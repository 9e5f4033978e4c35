/*
 * Drives the profile tab: a header with the user's name, avatar, points and login streak, plus a
 * menu that opens account, record, download, exam, help and settings screens. Login state comes
 * from the "SP_NAME_USER" preference store, where a positive SP_USERID means logged in.
 * refreshUserInfo draws the header from that store. When someone is logged in, it then calls
 * verifyToken, which either logs the user out on a token mismatch or passes on to fetchUserInfo to
 * fill in server data. Visibility changes and login events trigger the refresh. Tapping the rate
 * entry records a time, and the next onResume at least ten seconds later sends a score request
 * once.
 */
package com.example.administrator.livezhengren.project;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.AppMarketUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.request.RequestAddScoreEntity;
import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.request.RequestUserInfoEntity;
import com.example.administrator.livezhengren.model.request.RequestUserTokenEntity;
import com.example.administrator.livezhengren.model.response.ResponseStringDataEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserTokenEntity;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.active.activity.ExchangeProductActivity;
import com.example.administrator.livezhengren.project.exam.activity.MyVipExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.OutLineExamActivity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.activity.AboutUsActivity;
import com.example.administrator.livezhengren.project.person.activity.BindPhoneActivity;
import com.example.administrator.livezhengren.project.person.activity.FeedbackActivity;
import com.example.administrator.livezhengren.project.person.activity.HelpCenterActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.person.activity.MyAccountActivity;
import com.example.administrator.livezhengren.project.person.activity.MyInfomationActivity;
import com.example.administrator.livezhengren.project.person.activity.MyOrderActivity;
import com.example.administrator.livezhengren.project.person.activity.SettingActivity;
import com.example.administrator.livezhengren.project.video.activity.DownLoadVideoManagerActivity;
import com.example.administrator.livezhengren.project.video.activity.MyLearnCenterActivity;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.umeng.socialize.utils.ContextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MyLazyFragment {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvContinuousLoginDay)
    TextView tvContinuousLoginDay;
    @BindView(R.id.tvUserScore)
    TextView tvUserScore;
    @BindView(R.id.tvLastLoginDate)
    TextView tvLastLoginDate;

    /**
     * Time in ms when the rate-the-app entry was tapped, or 0 when no award is pending. onResume
     * reads it and resets it.
     */
    Long evaluateTime = 0L;

    public MineFragment() {
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The wait is 10 * 1000 = 10000 ms. For a tap at t, a resume at t+12000 passes and sends
        // the score request. A resume at t+5000 doesn't pass and keeps evaluateTime, so a later
        // resume can still count.
        if (evaluateTime != 0 && System.currentTimeMillis() - evaluateTime > 10 * 1000) {
            int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
            if (userId > 0) {
                // Sent without a callback, so the result is not checked or shown.
                HttpRequester.postJson(new RequestAddScoreEntity(userId, "app"));
            }
            // Reset even when no one is logged in, so each tap leads to at most one attempt.
            evaluateTime = 0L;
        }
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        // Uses isVisibleToUser() rather than the isVisible argument, so the header reloads each
        // time the tab is actually shown.
        if (isVisibleToUser()) {
            refreshUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLogin(EventBusLoginEntity event) {
        // A login event while the tab is hidden is skipped here. The header is still redrawn by
        // onVisibleChanged when the tab is shown.
        if (isVisibleToUser()) {
            refreshUserInfo();
        }
    }

    /**
     * Draws the header from stored values first so it appears without waiting for the network. The
     * logged-out branch resets every header field, including the login date and streak rows that
     * fetchUserInfo shows.
     */
    public void refreshUserInfo() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        if (userId <= 0) {
            // 没有登录
            TextViewUtils.setTextSafely(tvUserName, "Hi~请登录");
            tvLogin.setVisibility(View.VISIBLE);
            tvRegister.setVisibility(View.VISIBLE);
            tvLastLoginDate.setVisibility(View.GONE);
            tvContinuousLoginDay.setVisibility(View.GONE);
            ivAvatar.setImageResource(R.drawable.icon_default_avatar);
            TextViewUtils.setTextSafely(tvUserScore, "");
        } else {
            String name = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
            TextViewUtils.setTextSafely(tvUserName, "Hi~" + name);
            // Uses the stored avatar URL with the default icon as both placeholder and error
            // image. fetchUserInfo replaces it if the server has a newer one.
            ImageLoaderUtil.loadCircleImage(this, MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERAVATAR"),
                    ivAvatar, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);

            tvLogin.setVisibility(View.GONE);
            tvRegister.setVisibility(View.GONE);

            // The login date and streak rows stay as they were until fetchUserInfo gets a server
            // response.
            verifyToken();
        }
    }

    /**
     * 先验证token，验证通过，再获取用户数据
     */
    private void verifyToken() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        // With no user id, this just redraws the logged-out header. refreshUserInfo doesn't call
        // back here in that case, so there is no loop.
        if (userId <= 0) {
            refreshUserInfo();
        } else {
            HttpRequester.postJson(new RequestUserTokenEntity(userId), tag, new ResultCallback() {
                @Override
                public void onSuccess(String responseString) {
                    int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                    if (userId <= 0) {
                        // onFailure is used as the pass-through to fetchUserInfo. Every outcome
                        // except a token mismatch ends in a user-info fetch. When the user has
                        // logged out meanwhile, fetchUserInfo redraws the logged-out header.
                        onFailure(new Exception());
                        return;
                    }

                    ResponseUserTokenEntity entity = MingToolGsonHelper.toBean(responseString, ResponseUserTokenEntity.class);
                    if (entity != null && !TextUtils.isEmpty(entity.getData())) {
                        String userToken = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERTOKEN");
                        if (!entity.getData().equals(userToken)) {
                            //用户token和服务器上面的token不相等，表示已在其他设备登录
                            SettingActivity.logout(getHostActivity());

                            // The dialog is queued on the name view's message queue, so it runs
                            // after this callback and the logout call.
                            tvUserName.post(new Runnable() {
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

                            // Redraws the header from whatever the store holds after the logout
                            // call, and skips the user-info fetch.
                            refreshUserInfo();
                        } else {
                            // A matching token means the session is valid, so control moves on to
                            // loading the user's server data.
                            onFailure(new Exception());
                        }
                    } else {
                        // An unparseable response or an empty token is not treated as a conflict,
                        // so the data is loaded anyway.
                        onFailure(new Exception());
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Also reached on network failure, so profile data is still requested when the
                    // token check can't be made.
                    fetchUserInfo();
                }
            });
        }
    }

    private void fetchUserInfo() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        if (userId <= 0) {
            refreshUserInfo();
        } else {
            HttpRequester.postJson(new RequestUserInfoEntity(userId), tag, new ResultCallback() {
                @Override
                public void onSuccess(String responseString) {
                    // Drops the response if the fragment is no longer active or its views are
                    // already unbound.
                    if (!ActivityUtils.isActive(MineFragment.this) || ViewUtils.isNull(tvLastLoginDate)) {
                        return;
                    }
                    ResponseUserInfoEntity entity = MingToolGsonHelper.toBean(responseString, ResponseUserInfoEntity.class);
                    if (entity != null && entity.getStatusCode() == 200
                            && entity.getData() != null
                            && MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0) != 0) {
                        ResponseUserInfoEntity.DataBean dataBean = entity.getData();
                        tvLastLoginDate.setVisibility(View.VISIBLE);
                        tvContinuousLoginDay.setVisibility(View.VISIBLE);
                        TextViewUtils.setTextSafely(tvLastLoginDate, "上次登录时间   " + dataBean.getStudentLoginTime());
                        TextViewUtils.setTextSafely(tvContinuousLoginDay, "已连续登录" + dataBean.getLoginSerialNum() + "天，继续努力！");
                        TextViewUtils.setTextSafely(tvUserScore, dataBean.getStudentPoints());

                        String avatarUrl = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERAVATAR", "");
                        // The stored URL defaults to "" when missing, so a server URL always
                        // counts as new in that case. The new URL is stored so the next
                        // refreshUserInfo loads it straight away.
                        if (!avatarUrl.equals(dataBean.getStudentHeadPic())) {
                            ImageLoaderUtil.loadCircleImage(MineFragment.this, dataBean.getStudentHeadPic(), ivAvatar);
                            MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERAVATAR", dataBean.getStudentHeadPic());
                        }
                    }
                }

                // Failures leave the header with the stored values that refreshUserInfo already
                // drew.
                @Override
                public void onFailure(Exception e) {
                }
            });
        }
    }


    @OnClick({R.id.ivAvatar, R.id.tvLogin, R.id.tvRegister, R.id.tv_class_lookrecord,
              R.id.tv_download, R.id.tv_live_lookrecord, R.id.tv_outline_exam,
              R.id.tv_feedback, R.id.tv_helpCenter, R.id.tv_aboutUs,
              R.id.iv_onlineService, R.id.tv_share2friend, R.id.tv_setting,
              R.id.iv_myinfo, R.id.tv_buy_protocol, R.id.ll_account, R.id.ll_score, R.id.ll_myorder,
              R.id.ll_overbuy_class, R.id.ll_overbuy_questionbank, R.id.tv_evaluate})
    public void onViewClicked(View view) {
        // Most entries are gated by UserLoginChecker.isLoggedIn() and show the no-login toast
        // instead of opening their screen. Help, about, online service, share, settings, the
        // purchase agreement, rating, login and register open without that check.
        switch (view.getId()) {
            // The avatar tap falls through to the same handling as the my-info entry.
            case R.id.ivAvatar:
            case R.id.iv_myinfo: {
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    MyInfomationActivity.start(activity);
                }
            }
            break;
            case R.id.ll_account: {
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    MyAccountActivity.start(activity);
                }
            }
            break;
            case R.id.ll_score: {
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    ExchangeProductActivity.start(activity);
                }
            }
            break;
            case R.id.tvLogin: {
                LoginActivity.start(activity);
            }
            break;
            case R.id.tvRegister: {
                BindPhoneActivity.start(activity, 1);
            }
            break;
            // The live and class record entries open the same activity and differ only in the int
            // argument (2 here, 1 below).
            case R.id.tv_live_lookrecord: {
                //观看记录
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    StudyRecordActivity.start(activity, 2);
                }
            }
            break;
            case R.id.tv_class_lookrecord: {
                //观看记录
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    StudyRecordActivity.start(activity, 1);
                }
            }
            break;
            case R.id.tv_download: {
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    //下载管理
                    DownLoadVideoManagerActivity.start(activity);
                }
            }
            break;
            case R.id.tv_outline_exam: {
                //线下考试
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    OutLineExamActivity.start(activity);
                }
            }
            break;
            case R.id.tv_feedback: {
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    FeedbackActivity.start(activity);
                }
            }
            break;
            case R.id.tv_helpCenter:
                //帮助中心
                HelpCenterActivity.start(activity);
                break;
            case R.id.tv_aboutUs:
                //关于我们
                AboutUsActivity.start(activity);
                break;
            case R.id.iv_onlineService:
                HtmlActivity.openCustomerService(activity);
                break;
            case R.id.tv_share2friend:
                // Sharing works only when the host is MainActivity. The share id is set on the
                // activity before shareApp is called.
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.shareId = 1045347;
                    mainActivity.shareApp();
                }
                break;
            case R.id.tv_setting:
                SettingActivity.start(activity);
                break;
            case R.id.tv_buy_protocol:
                loadAgreement(view);
                break;
            case R.id.ll_myorder:
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    MyOrderActivity.start(activity);
                }
                break;
            case R.id.ll_overbuy_class:
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    //已购课程
                    MyLearnCenterActivity.start(activity,0);
                }
                break;
            case R.id.ll_overbuy_questionbank:
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                } else {
                    //已购系统题库
                    MyVipExamActivity.start(activity);
                }
                break;
            case R.id.tv_evaluate:
                //去应用市场打分
                evaluateTime = System.currentTimeMillis();
                // evaluateTime is set before the market opens, so the onResume on return can
                // measure how long the user was away.
                AppMarketUtils.openMarket(activity, ContextUtil.getPackageName(), "");
                break;
        }
    }

    /**
     * Asks the server for the purchase-agreement URL and opens it in HtmlActivity. Nothing opens
     * unless the status is 200 and the URL is non-empty.
     */
    private void loadAgreement(final View view) {
        HttpRequester.postJson(new RequestOnlyMethodEntity("GetCenterAgreement"), tag, new ResultCallback() {
            @Override
            public void onStart() {
                // The tapped view is disabled while the request runs, so repeated taps don't send
                // duplicate requests. It is re-enabled in onCancel.
                ViewUtils.setEnabledState(view, false);
            }

            @Override
            public void onSuccess(String responseString) {
                ResponseStringDataEntity responseStringDataEntity = MingToolGsonHelper.toBean(responseString, ResponseStringDataEntity.class);
                if (responseStringDataEntity != null && responseStringDataEntity.getStatusCode() == 200 && !TextUtils.isEmpty(responseStringDataEntity.getData())) {
                    String url = responseStringDataEntity.getData();
                    HtmlActivity.openUrl(activity, url, "购课协议");
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Any request failure is reported as the network being unavailable.
                ToastUtils.show("当前网络不可用");
            }

            @Override
            public void onCancel() {
                ViewUtils.setEnabledState(view, true);
            }
        });
    }


    @Override
    public void onDestroy() {
        // Must stay paired with the register in initViews. Pending requests tagged with this
        // fragment are cancelled, so their callbacks don't touch destroyed views.
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(tag);
        super.onDestroy();
    }


}
