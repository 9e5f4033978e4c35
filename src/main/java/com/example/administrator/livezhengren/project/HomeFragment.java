/*
 * Builds the home screen from one request carrying the stored user id and selected course id:
 * banner, rotating headlines, live-unit cards, day count, exam countdown and campaign cards. A
 * live card tap runs onLiveClick, fetchLiveUnitDetail and enterLiveRoom, with currentUnit carrying
 * the fetched unit between these asynchronous steps. Pull-to-refresh and three EventBus events
 * reload everything, while a booking event patches matching cards in place. The daily test goes
 * from signIn to a result dialog, then to cached or fetched questions handed over in
 * ExamData.questions. Each switch to visible also checks the server token and logs out on a
 * mismatch.
 */
package com.example.administrator.livezhengren.project;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.dialog.ShareDialog;
import com.example.administrator.livezhengren.dialog.SignInDialogBuilder;
import com.example.administrator.livezhengren.model.eventbus.EventBusGuideDismissEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusLiveOrderEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusSignInSucHomeRefreshEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestMainEntity;
import com.example.administrator.livezhengren.model.request.RequestOrderPublicLiveEntity;
import com.example.administrator.livezhengren.model.request.RequestSaveLiveRecordEntity;
import com.example.administrator.livezhengren.model.request.RequestSignInExamEntity;
import com.example.administrator.livezhengren.model.request.RequestSignResultEntity;
import com.example.administrator.livezhengren.model.request.RequestUserTokenEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseHomeEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseNewsListEntity;
import com.example.administrator.livezhengren.model.response.ResponseSignInExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseSignResultEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserTokenEntity;
import com.example.administrator.livezhengren.project.active.activity.SubSchoolActiveActivity;
import com.example.administrator.livezhengren.project.book.BookStoreActivity;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.StartStudyExamActivity;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.parser.ExamListConverter;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.extra.activity.MoreActiveActivity;
import com.example.administrator.livezhengren.project.extra.activity.NewsActivity;
import com.example.administrator.livezhengren.project.extra.activity.SelectMajorActivity;
import com.example.administrator.livezhengren.project.note.activity.NoteActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.person.activity.SettingActivity;
import com.example.administrator.livezhengren.project.video.activity.BookAppreciationActivity;
import com.example.administrator.livezhengren.project.video.activity.FreeActivity;
import com.example.administrator.livezhengren.project.video.activity.HomeLiveAdvanceActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayBack_LiveRecordActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayLivePlaybackActivity;
import com.example.administrator.livezhengren.project.video.activity.SelectClassCenterActivity;
import com.example.administrator.livezhengren.project.video.activity.UnitLiveClassActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zalnoza.live.cclive.CCLiveLoginParams;
import com.zalnoza.live.cclive.CCLiveManager;
import com.zalnoza.live.cclive.CCLiveReplayLoginParams;

import java.util.ArrayList;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.interfaces.OnLighterListener;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.RectShape;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:首页
 */

public class HomeFragment extends MyLazyFragment {

    /**
     * Fields below are filled by ButterKnife from fragment_home. Much of the class treats
     * tvSelectMajor == null as the sign that views are not bound, so callbacks that arrive before
     * binding or after teardown return early instead of touching views.
     */
    @BindView(R.id.tv_selectMajor)
    TextView tvSelectMajor;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llTopNews)
    LinearLayout llTopNews;
    /**
     * Holds one inflated row per headline; renderTopNews rebuilds it and newsHandler advances it
     * every 4000 ms.
     */
    @BindView(R.id.va_top_news)
    ViewAnimator vaTopNews;
    @BindView(R.id.tvLiveAdvanceTitle)
    TextView tvLiveAdvanceTitle;
    /**
     * Pull-to-refresh container. Its listener reloads the whole screen, and loadHomeData's
     * onCancel callback ends the refresh animation.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shown in place of the live strip when the home reply has no live units.
     */
    @BindView(R.id.llPublicLiveEmpty)
    LinearLayout llPublicLiveEmpty;
    /**
     * Holds one card per live unit. Each card's tag is its LiveListBean, which eventOrderLive
     * reads to find cards by unit id.
     */
    @BindView(R.id.ll_live_advance_container)
    LinearLayout llLiveAdvanceContainer;
    @BindView(R.id.hsLive)
    HorizontalScrollView hsLive;
    @BindView(R.id.rlMoreLive)
    RelativeLayout rlMoreLive;
    @BindView(R.id.tvOneDayTestTitle)
    TextView tvOneDayTestTitle;
    /**
     * Written from the reply's sign-day number on every home load.
     */
    @BindView(R.id.tv_signin_dayNum)
    TextView tvSigninDayNum;
    @BindView(R.id.tvEnterExamTitle)
    TextView tvEnterExamTitle;
    @BindView(R.id.tvExamCalendarTitle)
    TextView tvExamCalendarTitle;
    /**
     * Shows the exam countdown as HTML text built in renderHomeData.
     */
    @BindView(R.id.tv_exam_date)
    TextView tvExamDate;
    @BindView(R.id.tvHighFaceTitle)
    TextView tvHighFaceTitle;
    @BindView(R.id.tvSubSchoolTitle)
    TextView tvSubSchoolTitle;
    @BindView(R.id.rlActiveRecommendTitle)
    RelativeLayout rlActiveRecommendTitle;
    /**
     * Holds one card per campaign; it is cleared and rebuilt on each load that returns campaigns.
     */
    @BindView(R.id.ll_active_container)
    LinearLayout llActiveContainer;
    @BindView(R.id.tvActiveRecommendTitle)
    TextView tvActiveRecommendTitle;
    /**
     * Second view highlighted by the first-run guide, and also a click target handled in
     * onViewClicked.
     */
    @BindView(R.id.ll_class_center)
    LinearLayout llClassCenter;
    @BindView(R.id.ll_signin)
    LinearLayout llSignin;

    /**
     * No arguments Bundle is set, so everything the fragment shows comes from shared preferences
     * and network replies.
     */
    public static final HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so the four @Subscribe methods below
        // receive posts on the main thread for the span between those two calls.
        EventBus.getDefault().register(this);

        ViewUtils.setBold(tvSelectMajor);
        ViewUtils.setBold(tvLiveAdvanceTitle);
        ViewUtils.setBold(tvOneDayTestTitle);
        ViewUtils.setBold(tvEnterExamTitle);
        ViewUtils.setBold(tvExamCalendarTitle);
        ViewUtils.setBold(tvHighFaceTitle);
        ViewUtils.setBold(tvSubSchoolTitle);
        ViewUtils.setBold(tvActiveRecommendTitle);

        // Starts the first load as soon as views are bound; pull-to-refresh then issues further
        // loads through the listener set in initRefresh.
        loadHomeData();
        initRefresh();
    }

    /**
     * Retry timer for showGuideIfNeeded. Any message it receives, whatever its what code, simply
     * calls that method again.
     */
    Handler guideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showGuideIfNeeded();
        }
    };

    /**
     * Shows the first-run guide until its dismissal is recorded in SP_ISSHOWED_HOMEGUIDE. While
     * views are unbound it re-checks every 100 ms through guideHandler, so a call made before
     * binding still takes effect; for example, if binding finishes 250 ms after the first call,
     * the third retry, at about 300 ms, goes on. The flag is written only in the guide's
     * onDismiss, so a guide that is shown but never dismissed is offered again next time.
     */
    public void showGuideIfNeeded() {
        if (tvSelectMajor == null) {
            guideHandler.sendEmptyMessageDelayed(1001, 100);
            return;
        }

        boolean isShow = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_ISSHOWED_HOMEGUIDE", false);
        if (!isShow) {
            // Posting defers showGuide to a later main-loop pass, after work already queued on the
            // main thread, such as a pending layout pass.
            tvSelectMajor.post(new Runnable() {
                @Override
                public void run() {
                    showGuide();
                }
            });
        }
    }

    /**
     * Four highlights are shown in order: tvSelectMajor, llClassCenter, then children 1 and 3 of
     * the view returned by MainActivity.getBottomNavigationView(). The host must be a
     * MainActivity or the casts throw ClassCastException. Background 0xb3000000 is black at alpha
     * 0xb3, which is 179 of 255 or about 70%.
     */
    private void showGuide() {
        Lighter.with(getActivity())
                .setBackgroundColor(0xb3000000)
                .setOnLighterListener(new OnLighterListener() {
                    @Override
                    public void onShow(int index) {
                    }

                    @Override
                    public void onDismiss() {
                        // Tells subscribers the guide is gone, then records the flag that stops
                        // showGuideIfNeeded from showing it again.
                        EventBus.getDefault().post(new EventBusGuideDismissEntity());
                        MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISSHOWED_HOMEGUIDE", true);
                    }
                })
                .addHighlight(new LighterParameter.Builder()
                        .setHighlightedView(tvSelectMajor)
                        .setTipLayoutId(R.layout.layout_tip_selectmajor)
                        .setLighterShape(new RectShape(40, 40, 0))
                        .setTipViewRelativeDirection(3)
                        .setTipViewRelativeOffset(new MarginOffset(MingToolDisplayHelper.dp2px(activity, 89), 0, 10, 20))
                        .build()
                ).addHighlight(new LighterParameter.Builder()
                .setHighlightedView(llClassCenter)
                .setTipLayoutId(R.layout.layout_tip_selectclass)
                .setLighterShape(new RectShape())
                .setTipViewRelativeDirection(3)
                .setTipViewRelativeOffset(new MarginOffset(MingToolDisplayHelper.dp2px(activity, 73), 0, 20, 20))
                .build()
        ).addHighlight(new LighterParameter.Builder()
                .setHighlightedView(((MainActivity) getActivity()).getBottomNavigationView().getChildAt(1))
                .setTipLayoutId(R.layout.layout_tip_learn)
                .setLighterShape(new RectShape(40, 40, 0))
                .setTipViewRelativeDirection(2)
                .setTipViewRelativeOffset(new MarginOffset(20, 0, 20, 20))
                .build()
        ).addHighlight(new LighterParameter.Builder()
                .setHighlightedView(((MainActivity) getActivity()).getBottomNavigationView().getChildAt(3))
                .setTipLayoutId(R.layout.layout_tip_exam)
                .setLighterShape(new RectShape(40, 40, 0))
                .setTipViewRelativeDirection(2)
                .setTipViewRelativeOffset(new MarginOffset(20, 0, 20, 10))
                .build()
        ).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the selected course name from preferences on every resume, so a name saved
        // while another screen was in front appears here. A missing or empty value shows the
        // placeholder 选择专业. The null check skips all of this while views are unbound.
        if (tvSelectMajor != null) {
            //选择的专业课程名称
            String courseName = MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_SELECTMAJOR_COURSENAME");
            if (TextUtils.isEmpty(courseName)) {
                tvSelectMajor.setText("选择专业");
            } else {
                tvSelectMajor.setText(courseName);
            }
        }
        if (banner != null) {
            // Restarts the carousel that onPause stopped.
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onVisibleChanged(boolean b) {
        // Called by the lazy-fragment base on visibility changes; both branches read
        // isVisibleToUser() rather than the b argument. Autoplay follows visibility so a hidden
        // fragment's banner does not cycle, and every switch to visible also runs the token check.
        if (banner != null) {
            if (isVisibleToUser()) {
                banner.startAutoPlay();
            } else {
                banner.stopAutoPlay();
            }
        }

        if (isVisibleToUser()) {
            refreshUserToken();
        }
    }

    /**
     * Detects a login of the same account on another device. Nothing is sent when no user is
     * stored: a missing SP_USERID gives 0, and any id of 0 or below counts as logged out. The
     * callback compares the server's current token for this user with the stored SP_USERTOKEN.
     */
    private void refreshUserToken() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        if (userId <= 0) {
            return;
        }

        HttpRequester.postJson(new RequestUserTokenEntity(userId), tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The id is read again because the user may have logged out while the request was
                // in flight; in that case the reply is ignored.
                int userIdLocal = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                if (userIdLocal <= 0) {
                    return;
                }

                ResponseUserTokenEntity entity = MingToolGsonHelper.toBean(result, ResponseUserTokenEntity.class);
                // An unparsable reply or an empty token leaves the session alone, so only a
                // non-empty token that differs from the stored one forces logout.
                if (entity == null || TextUtils.isEmpty(entity.getData())) {
                    return;
                }

                String userTokenLocal = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERTOKEN");
                // A server token that differs from the stored one means the account is logged in
                // elsewhere. The user is logged out first, and the dialog is posted so it runs on
                // a later main-loop pass.
                if (!entity.getData().equals(userTokenLocal)) {//客户端登录失效
                    SettingActivity.logout(getHostActivity());

                    // After logout the views may be gone; the dialog is then skipped but the
                    // logout stands.
                    if (tvSelectMajor == null) {
                        return;
                    }
                    tvSelectMajor.post(new Runnable() {
                        @Override
                        public void run() {
                            new NotifyDialog2(getHostActivity())
                                    .setTitle("退出提醒")
                                    .setContent("您的账户在其他设备上面登录")
                                    .setConfirmText("重新登录")
                                    .setListener(new NotifyDialog2.NotifyListener() {
                                        @Override
                                        public void onConfirm(View view) {
                                            // Only a confirm action is wired; it opens the login
                                            // screen.
                                            LoginActivity.start(getHostActivity());
                                        }
                                    })
                                    .show();
                        }
                    });
                }
            }

            // Failures are ignored; the check runs again the next time the fragment becomes
            // visible.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the fragment is paused; onResume starts it again.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    private void initRefresh() {
        // Every pull reloads the whole screen. The indicator is finished from loadHomeData's
        // onCancel callback with a 1000 ms delay.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHomeData();
            }
        });
    }

    /**
     * A login changes the user id sent with the home request, so the home data is requested again
     * with the new id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLogin(EventBusLoginEntity entity) {
        loadHomeData();
    }

    /**
     * Full reload on a generic refresh event, along the same path as a pull gesture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefresh(EventBusRefreshEntity entity) {
        loadHomeData();
    }

    /**
     * A finished sign-in reloads the screen, so the day count in tvSigninDayNum is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSignInSuc(EventBusSignInSucHomeRefreshEntity entity) {
        loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventOrderLive(EventBusLiveOrderEntity entity) {
        // Patches booking state in place instead of reloading. The null checks drop events that
        // arrive before views are bound. Every card whose tagged bean has the event's unit id is
        // updated, duplicates included. For example, an event with liveUnitId 42 turns the status
        // label of each card for unit 42 to 已预约 and sets its bean's isAppoint to 1. After that, a
        // tap on that card's status chip no longer calls orderLive.
        if (entity == null || llLiveAdvanceContainer == null) {
            return;
        }
        //刷新预订状态
        for (int i = 0; i < llLiveAdvanceContainer.getChildCount(); i++) {
            View view = llLiveAdvanceContainer.getChildAt(i);
            // This local tag is the view's tag set in renderHomeData, not the request tag field
            // passed to HttpRequester.
            Object tag = view.getTag();
            if (tag != null && tag instanceof ResponseHomeEntity.DataBean.LiveListBean) {
                ResponseHomeEntity.DataBean.LiveListBean bean = (ResponseHomeEntity.DataBean.LiveListBean) tag;
                if (bean.getUnitId() == entity.liveUnitId) {
                    TextView tvStatus = view.findViewById(R.id.tvStatus);
                    TextViewUtils.setTextSafely(tvStatus, "已预约");
                    bean.setIsAppoint(1);
                }
            }
        }
    }

    /**
     * Posts the selected course id and the user id, which is 0 when nobody is logged in, then
     * renders the reply. Callers are initViews, pull-to-refresh and three events, and each call
     * sends a new request under the shared tag.
     */
    private void loadHomeData() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        //课程ID
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        HttpRequester.postJson(new RequestMainEntity(courseId, userId), tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Replies that arrive after the host activity is gone or after views are unbound
                // are dropped without a toast, because renderHomeData writes to bound views.
                if (ActivityUtils.isActivityUnavailable(HomeFragment.this)) {
                    return;
                }
                if (ViewUtils.isNull(tvSelectMajor)) {
                    return;
                }

                ResponseHomeEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseHomeEntity.class);
                if (responseEntity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                    return;
                }

                // Any status other than 200 shows a generic error and leaves the previous content
                // on screen.
                if (responseEntity.getStatusCode() != 200) {
                    ToastUtils.show(R.string.response_300_error);
                    return;
                }

                if (responseEntity.getData() != null) {
                    renderHomeData(responseEntity.getData());
                } else {
                    ToastUtils.show(R.string.response_no_data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                // Ends the refresh animation with a 1000 ms delay; the null check covers a
                // callback that arrives after views are unbound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(1000);
                }
            }
        });
    }

    /**
     * 渲染首页数据
     */
    private void renderHomeData(ResponseHomeEntity.DataBean dataBean) {
        // Fills every home section from one reply, in screen order: banner, headlines, live cards,
        // day count, exam countdown, then the campaign list. It writes to bound views without null
        // checks, so callers must check binding first, as loadHomeData does.
        renderBanner(dataBean);
        renderTopNews(dataBean);

        //直播
        if (dataBean.getLiveList() != null && dataBean.getLiveList().size() > 0) {
            // Old cards are removed before new ones are added, so a reload does not duplicate
            // them. In the empty branch below, the container is not cleared, only hidden through
            // hsLive.
            llLiveAdvanceContainer.removeAllViews();
            hsLive.setVisibility(View.VISIBLE);
            rlMoreLive.setVisibility(View.VISIBLE);
            llPublicLiveEmpty.setVisibility(View.GONE);

            for (int i = 0; i < dataBean.getLiveList().size(); i++) {
                ResponseHomeEntity.DataBean.LiveListBean liveListBean = dataBean.getLiveList().get(i);
                // Null entries are skipped.
                if (liveListBean == null) {
                    continue;
                }

                // Inflating against the container with attach set to false gives the card the
                // container's layout params type without adding it yet; it is added at the end of
                // the loop.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_live_item, llLiveAdvanceContainer, false);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                ViewUtils.setBold(tvTitle);
                TextViewUtils.setTextSafely(tvTitle, liveListBean.getUnitName());

                TextView tvTeacherName = view.findViewById(R.id.tvTeacherName);
                TextViewUtils.setTextSafely(tvTeacherName, liveListBean.getUnitTeacherName());

                ImageView ivCover = view.findViewById(R.id.ivCover);
                ImageLoaderUtil.loadRounderImage(this, liveListBean.getUnitTeacherPic(), ivCover,
                        MingToolDisplayHelper.dp2px(getContext(), 5), RoundedCornersTransformation.CornerType.ALL);

                // An isLiving of 0 means not started and hides the mask and living icon; 1 means
                // live and shows the mask with an animated icon. Any other value leaves both views
                // as the layout inflates them.
                if (liveListBean.getIsLiving() == 0) {//未开始
                    view.findViewById(R.id.viewMask).setVisibility(View.GONE);
                    view.findViewById(R.id.ivLivingStatus).setVisibility(View.GONE);
                } else if (liveListBean.getIsLiving() == 1) {//直播中
                    view.findViewById(R.id.viewMask).setVisibility(View.VISIBLE);
                    ImageView ivLiving = view.findViewById(R.id.ivLivingStatus);
                    ivLiving.setVisibility(View.VISIBLE);
                    // The cast needs anim_living to be an animation-list drawable. The animation
                    // is started at once, because an AnimationDrawable does not run until start is
                    // called.
                    AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_living);
                    ivLiving.setImageDrawable(ad);
                    ad.start();
                }

                //直播时间
                TextView tvLivingTime = view.findViewById(R.id.tvLivingTime);
                TextViewUtils.setTextSafely(tvLivingTime, liveListBean.getUnitBeginTime());

                //状态
                LinearLayout llStatus = view.findViewById(R.id.llStatus);
                ImageView ivStatus = view.findViewById(R.id.ivStatus);
                TextView tvStatus = view.findViewById(R.id.tvStatus);
                // Chooses the status chip. Public units and bought private units share one look:
                // the play background, black text, and 预约 or 已预约 with the icon when not started,
                // or 直播中 without the icon when live. An unbought private unit shows the buy
                // background, the buy flag icon and 购买 in #FF6600 whatever its live state. For
                // example, unitIsPublic 0, isBuy 0 and isLiving 1 show 购买, not 直播中. Values outside
                // 0 and 1 leave the chip as inflated.
                if (liveListBean.getUnitIsPublic() == 1) {//公开
                    llStatus.setBackgroundResource(R.drawable.shape_home_live_advance_status_play_bg);
                    if (liveListBean.getIsLiving() == 0) {//未开始
                        ivStatus.setVisibility(View.VISIBLE);
                        if (liveListBean.getIsAppoint() == 1) {//已预约
                            TextViewUtils.setTextSafely(tvStatus, "已预约");
                        } else {
                            TextViewUtils.setTextSafely(tvStatus, "预约");
                        }
                    } else if (liveListBean.getIsLiving() == 1) {//直播中
                        ivStatus.setVisibility(View.GONE);
                        TextViewUtils.setTextSafely(tvStatus, "直播中");
                    }
                    // 0xff000000 is opaque black in ARGB.
                    tvStatus.setTextColor(0xff000000);
                } else if (liveListBean.getUnitIsPublic() == 0) {//私有
                    if (liveListBean.getIsBuy() == 1) {//已购买
                        llStatus.setBackgroundResource(R.drawable.shape_home_live_advance_status_play_bg);
                        if (liveListBean.getIsLiving() == 0) {//未开始
                            ivStatus.setVisibility(View.VISIBLE);
                            if (liveListBean.getIsAppoint() == 1) {//已预约
                                TextViewUtils.setTextSafely(tvStatus, "已预约");
                            } else {
                                TextViewUtils.setTextSafely(tvStatus, "预约");
                            }
                        } else if (liveListBean.getIsLiving() == 1) {//直播中
                            ivStatus.setVisibility(View.GONE);
                            TextViewUtils.setTextSafely(tvStatus, "直播中");
                        }
                        tvStatus.setTextColor(0xff000000);
                    } else if (liveListBean.getIsBuy() == 0) {//未购买
                        llStatus.setBackgroundResource(R.drawable.shape_home_live_advance_status_buy_bg);
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.drawable.icon_home_live_status_buy_flag);
                        TextViewUtils.setTextSafely(tvStatus, "购买");
                        tvStatus.setTextColor(Color.parseColor("#FF6600"));
                    }
                }

                // Chip taps follow the label shown. 预约 books through orderLive, passing the chip
                // so the callback can find tvStatus under it. 已预约 does nothing. A live unit,
                // meaning any isLiving other than 0, goes to onLiveClick. An unbought private unit
                // opens UnitLiveClassActivity for its unit id.
                llStatus.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        if (liveListBean.getUnitIsPublic() == 1) {//公开
                            if (liveListBean.getIsLiving() == 0) {//未开始
                                if (liveListBean.getIsAppoint() == 0) {//未预约
                                    orderLive(v, liveListBean);
                                }
                            } else {//播放
                                onLiveClick(liveListBean);
                            }
                        } else if (liveListBean.getUnitIsPublic() == 0) {//私有
                            if (liveListBean.getIsBuy() == 1) {//已购买
                                if (liveListBean.getIsLiving() == 0) {//未开始
                                    if (liveListBean.getIsAppoint() == 0) {
                                        orderLive(v, liveListBean);
                                    }
                                } else {//播放
                                    onLiveClick(liveListBean);
                                }
                            } else {//未购买
                                UnitLiveClassActivity.start(activity, liveListBean.getUnitId());
                            }
                        }
                    }
                });

                // Card body taps differ from chip taps only for units not yet started: they show a
                // not-started toast instead of booking. Live units go to onLiveClick, and unbought
                // private units open UnitLiveClassActivity.
                view.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        if (liveListBean.getUnitIsPublic() == 1) {//公开
                            if (liveListBean.getIsLiving() == 0) {
                                ToastUtils.show("本场次直播未开始，敬请期待");
                            } else {
                                //直播
                                onLiveClick(liveListBean);
                            }
                        } else if (liveListBean.getUnitIsPublic() == 0) {//私有
                            if (liveListBean.getIsBuy() == 1) {//已购买
                                if (liveListBean.getIsLiving() == 0) {
                                    ToastUtils.show("本场次直播未开始，敬请期待");
                                } else {
                                    //直播
                                    onLiveClick(liveListBean);
                                }
                            } else {//未购买
                                UnitLiveClassActivity.start(activity, liveListBean.getUnitId());
                            }
                        }
                    }
                });

                // The bean is kept as the card's tag, so eventOrderLive can match it by unit id
                // and update it.
                view.setTag(liveListBean);

                // The last card gets explicit params: 13 dp margins on both sides and a fixed 268
                // dp width. The other cards keep the params from inflation.
                if (i == dataBean.getLiveList().size() - 1) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.rightMargin = MingToolDisplayHelper.dp2px(getContext(), 13);
                    lp.leftMargin = MingToolDisplayHelper.dp2px(getContext(), 13);
                    lp.width = MingToolDisplayHelper.dp2px(activity, 268);
                    llLiveAdvanceContainer.addView(view, lp);
                } else {
                    llLiveAdvanceContainer.addView(view);
                }
            }
        } else {
            // With no live units, the strip and its more link are hidden and the empty view is
            // shown. Cards from an earlier load stay in the hidden container.
            hsLive.setVisibility(View.GONE);
            rlMoreLive.setVisibility(View.GONE);
            llPublicLiveEmpty.setVisibility(View.VISIBLE);
        }

        //每日一测
        TextViewUtils.setTextSafely(tvSigninDayNum, dataBean.getSignDayNum());

        //考试
        int leastDays = 0;//距离考试最少天数
        if (dataBean.getCalendarInfo() != null) {
            leastDays = dataBean.getCalendarInfo().getDayNum();
            examCalendarUrl = dataBean.getCalendarInfo().getCalendarUrl();
        }

        StringBuffer sb = new StringBuffer();
        sb.append("距离考试还有");
        sb.append("<font color=\"#F85801\">").append(leastDays).append("</font>");
        sb.append("天");
        // Html.fromHtml turns the font tag into a colour span on the text.
        tvExamDate.setText(Html.fromHtml(sb.toString()));

        //高端面授链接
        vipDescUrl = dataBean.getVipDescUrl();

        //活动推荐
        if (dataBean.getCampList() != null && dataBean.getCampList().size() > 0) {
            rlActiveRecommendTitle.setVisibility(View.VISIBLE);
            llActiveContainer.setVisibility(View.VISIBLE);
            llActiveContainer.removeAllViews();

            for (int i = 0; i < dataBean.getCampList().size(); i++) {
                final ResponseHomeEntity.DataBean.CampListBean listBean = dataBean.getCampList().get(i);
                if (listBean == null) {
                    continue;
                }

                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_active, llActiveContainer, false);
                ImageView ivCover = view.findViewById(R.id.ivCover);
                ImageLoaderUtil.loadRounderImage(this, listBean.getCampPic1(), ivCover,
                        MingToolDisplayHelper.dp2px(getContext(), 5), RoundedCornersTransformation.CornerType.ALL);

                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.getPaint().setFakeBoldText(true);
                TextViewUtils.setTextSafely(tvTitle, listBean.getCampName());

                TextView tvIntro = view.findViewById(R.id.tvIntro);
                TextViewUtils.setTextSafely(tvIntro, listBean.getCampDesc());

                llActiveContainer.addView(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens only when the campaign has an outside URL; unlike the banner and
                        // headline taps, there is no http prefix check here.
                        if (!TextUtils.isEmpty(listBean.getCampOuturl())) {
                            HtmlActivity.ShareEntity shareEntity = new HtmlActivity.ShareEntity(listBean.getCampName(),
                                    listBean.getCampOuturl(), listBean.getCampName(), listBean.getCampDesc(), 0, listBean.getCampPic1());
                            HtmlActivity.openEntity(activity, shareEntity);
                        }
                    }
                });
            }
        } else {
            rlActiveRecommendTitle.setVisibility(View.GONE);
            llActiveContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Set by renderHomeData and read by onViewClicked; both stay null until a load returns them.
     */
    String vipDescUrl;//高端面授链接
    String examCalendarUrl;//考试日历链接

    /**
     * Gate before playing a live card. A logged-out user is sent to login. On Wi-Fi the detail
     * request goes out at once. Off Wi-Fi it goes out directly, with a reminder toast, only if
     * mobile-data playback is allowed in SP_IS_ALLOW_PHONENET_PLAY; otherwise it goes out only
     * after the user confirms the dialog.
     */
    public void onLiveClick(final ResponseHomeEntity.DataBean.LiveListBean bean) {
        boolean isUserLogin = UserLoginChecker.isLoggedIn();
        if (!isUserLogin) {//用户未登录
            LoginActivity.start(activity);
            return;
        }

        if (!MingToolNetHelper.isWifiConnected(activity)) {
            boolean isAllowed = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY");
            if (!isAllowed) {
                new NotifyDialog2(activity)
                        .setTitle("温馨提示")
                        .setContent("您现在未处于wifi状态，是否允许播放？")
                        .setListener(new NotifyDialog2.NotifyListener() {
                            @Override
                            public void onConfirm(View view) {
                                fetchLiveUnitDetail(bean);
                            }
                        })
                        .show();
            } else {
                ToastUtils.show("您已允许手机流量播放视频，如需关闭请在我的-->设置中关闭");
                fetchLiveUnitDetail(bean);
            }
        } else {
            fetchLiveUnitDetail(bean);
        }
    }

    /**
     * The unit on its way from detail fetch to room entry. It is set on fetchLiveUnitDetail's
     * success, read by enterLiveRoom and its SDK login callbacks, and cleared once a player screen
     * starts, a login fails or the unit has no playable state. enterLiveRoom does nothing while it
     * is null.
     */
    ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean currentUnit;

    private void fetchLiveUnitDetail(final ResponseHomeEntity.DataBean.LiveListBean bean) {
        // Cancels every pending request under tag, not only earlier detail requests, so a
        // home reload or sign-in request still in flight is dropped as well.
        HttpRequester.cancel(tag);

        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestLiveUnitDetailEntity(bean.getUnitId(), userId), tag, new ResultCallback() {
            @Override
            public void onStart() {
                // The loading view shown here is hidden in onCancel and also inside
                // enterLiveRoom's branches.
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityUnavailable(HomeFragment.this)) {
                    return;
                }
                if (ViewUtils.isNull(tvSelectMajor)) {
                    return;
                }

                ResponseLiveUnitDetailEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseLiveUnitDetailEntity.class);
                if (responseEntity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                    return;
                }
                if (responseEntity.getStatusCode() != 200) {
                    ToastUtils.show(R.string.response_300_error);
                    return;
                }

                if (responseEntity.getData() != null) {
                    // A bought unit enters at once. An unbought one enters at once only if its id
                    // is already in viewedUnitIds; otherwise the share dialog is shown, and
                    // because its listener only shares, this branch starts no player.
                    currentUnit = responseEntity.getData();
                    if (currentUnit.getIsBuy() == 1) {
                        enterLiveRoom();
                    } else {
                        if (!viewedUnitIds.contains(currentUnit.getUnitId())) {
                            new ShareDialog(activity)
                                    .setTitle(currentUnit.getUnitName())
                                    .setAvatarUrl(currentUnit.getUnitTeacherPic())

                                    .setListener(new ShareDialog.ShareListener() {
                                        @Override
                                        public void onShare(View view, SHARE_MEDIA shareMedia) {
                                            // Sharing goes through MainActivity's share fields, so
                                            // another host activity shares nothing. For example,
                                            // teacher T, selected course C and unit U give the
                                            // title 我正在听T老师的《CU》直播，快来参与吧, with the course and unit
                                            // names joined with no separator.
                                            if (activity instanceof MainActivity) {
                                                MainActivity mainActivity = (MainActivity) activity;
                                                String courseName = MingToolSPHelper.getInstance("SP_NAME_APP")
                                                        .getString("SP_SELECTMAJOR_COURSENAME");
                                                mainActivity.setShareTitle("我正在听" + currentUnit.getUnitTeacherName() + "老师的《" + courseName + currentUnit.getUnitName() + "》直播，快来参与吧");
                                                mainActivity.setShareDesc(currentUnit.getUnitDescription());
                                                // Without a teacher picture, a bundled icon is used
                                                // instead.
                                                if (TextUtils.isEmpty(currentUnit.getUnitTeacherPic())) {
                                                    mainActivity.setShareIconRes(R.drawable.icon_share_livingroom);
                                                } else {
                                                    mainActivity.setSharePicUrl(currentUnit.getUnitTeacherPic());
                                                }
                                                mainActivity.setShareUrl(currentUnit.getUnitShareUrl());
                                                mainActivity.doShare(shareMedia);
                                            }
                                        }
                                    }).show();
                        } else {
                            enterLiveRoom();
                        }
                    }
                } else {
                    ToastUtils.show("请求直播单元详情失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                hideLoading();
            }
        });
    }

    /**
     * Process-wide list of unit ids already entered, shared by all instances of this fragment.
     * enterLiveRoom appends on every entry, so an id can appear more than once, and contains scans
     * the whole list. This file never removes ids.
     */
    public static final ArrayList<Integer> viewedUnitIds = new ArrayList<Integer>();

    /**
     * Opens the player for currentUnit. The id is recorded in viewedUnitIds before any checks, so
     * later attempts skip the share dialog even if this one fails. A non-empty media id opens
     * PlayLivePlaybackActivity. Otherwise the live SDK is logged into: isLiving 1 means a live
     * room, -1 means a replay, and any other value ends quietly.
     */
    public void enterLiveRoom() {
        if (currentUnit == null) {
            return;
        }
        if (viewedUnitIds != null) {
            viewedUnitIds.add(currentUnit.getUnitId());
        }

        if (!TextUtils.isEmpty(currentUnit.getUnitMediaId())) {
            // Loading is hidden before the network check. When there is no network, currentUnit
            // keeps its value and nothing opens.
            hideLoading();

            if (!MingToolNetHelper.isNetworkConnected(activity)) {
                ToastUtils.show("网络不可用，请检查网络连接。");
                return;
            }

            PlayLivePlaybackActivity.start(activity, currentUnit);
            // Cleared after launch, so a later call does not reopen the same unit.
            currentUnit = null;
        } else {
            // The stored user name is the viewer name given to the SDK login in both branches.
            String userName = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
            showLoading();
            if (currentUnit.getIsLiving() == 1) {//直播
                int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                // The viewer id is the stored user id as text; onLiveClick has already required a
                // login.
                CCLiveLoginParams liveLoginParams = new CCLiveLoginParams(currentUnit.getCcUserId(), currentUnit.getUnitRoomId(),
                        userName, currentUnit.getUnitLiveCommond(), String.valueOf(userId));

                // Login is asynchronous. The callback checks currentUnit again because it may have
                // been cleared in the meantime, and the play screen is started and the watch
                // record saved only on success.
                CCLiveManager.getInstance().login(liveLoginParams, new DWLiveLoginListener() {
                    @Override
                    public void onLogin(TemplateInfo templateinfo, Viewer viewer, RoomInfo roominfo, PublishInfo publishInfo) {
                        if (currentUnit != null) {
                            try {
                                CCLivePlayActivity.LivePlayParams livePlayParams = new CCLivePlayActivity.LivePlayParams(currentUnit.getUnitCourse(), currentUnit.getUnitId(),
                                        currentUnit.getUnitTeacherName(), currentUnit.getGiftNum());
                                livePlayParams.unitName = currentUnit.getUnitName();
                                livePlayParams.unitDescription = currentUnit.getUnitDescription();
                                livePlayParams.shareUrl = currentUnit.getUnitShareUrl();
                                livePlayParams.teacherPic = currentUnit.getUnitTeacherPic();
                                CCLivePlayActivity.start(activity, livePlayParams);
                                saveLiveRecord(currentUnit.getUnitId());
                                hideLoading();
                                currentUnit = null;
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onException(DWLiveException e) {
                        // On failure, the SDK message is shown and logged and currentUnit is
                        // cleared, so a new tap must fetch the detail again.
                        ToastUtils.show("加入房间失败," + e.getMessage());
                        hideLoading();
                        MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                        currentUnit = null;
                    }
                });
            } else if (currentUnit.getIsLiving() == -1) {//回放
                // A replay needs a bound back id. When it is empty, a toast explains this and
                // currentUnit stays set.
                if (TextUtils.isEmpty(currentUnit.getCcBackId())) {
                    hideLoading();
                    ToastUtils.show("直播回放未绑定，正在快马加鞭绑定");
                } else {
                    CCLiveReplayLoginParams liveReplayLoginParams = new CCLiveReplayLoginParams(currentUnit.getCcUserId(),
                            currentUnit.getUnitRoomId(), currentUnit.getUnitLiveId(), currentUnit.getCcBackId(),
                            userName, currentUnit.getUnitLiveCommond());
                    // Replay login follows the live path but passes the live id and back id, and
                    // it opens CCLiveReplayActivity with the same parameter object.
                    CCLiveManager.getInstance().login(liveReplayLoginParams, new DWLiveReplayLoginListener() {
                        @Override
                        public void onException(DWLiveException e) {
                            ToastUtils.show("加入房间失败," + e.getMessage());
                            hideLoading();
                            MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                            currentUnit = null;
                        }

                        @Override
                        public void onLogin(TemplateInfo templateinfo) {
                            if (currentUnit != null) {
                                CCLivePlayActivity.LivePlayParams livePlayParams = new CCLivePlayActivity.LivePlayParams(currentUnit.getUnitCourse(), currentUnit.getUnitId(),
                                        currentUnit.getUnitTeacherName(), currentUnit.getGiftNum());
                                livePlayParams.unitName = currentUnit.getUnitName();
                                livePlayParams.unitDescription = currentUnit.getUnitDescription();
                                livePlayParams.shareUrl = currentUnit.getUnitShareUrl();
                                livePlayParams.teacherPic = currentUnit.getUnitTeacherPic();
                                CCLiveReplayActivity.start(activity, livePlayParams);
                                saveLiveRecord(currentUnit.getUnitId());
                                hideLoading();
                                currentUnit = null;
                            }
                        }
                    });
                }
            } else {
                // Any other live state opens nothing and clears the unit without a message.
                hideLoading();
                currentUnit = null;
            }
        }
    }

    /**
     * 保存直播观看记录
     */
    private void saveLiveRecord(int unitId) {
        // Nothing is recorded for a logged-out user, meaning an id of 0 or below. The request uses
        // the overload with no tag or callback, so its reply is not inspected.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        if (userId > 0) {
            HttpRequester.postJson(new RequestSaveLiveRecordEntity(unitId, userId));
        }
    }

    /**
     * 预约直播
     */
    private void orderLive(final View view, final ResponseHomeEntity.DataBean.LiveListBean listBean) {
        //用户Id
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
        if (userId <= 0) {
            LoginActivity.start(getContext());
            return;
        }
        // On success this callback updates only the passed-in view and bean; it does not post
        // EventBusLiveOrderEntity, so other cards for the same unit keep their label.
        HttpRequester.postJson(new RequestOrderPublicLiveEntity(listBean.getUnitId(), userId), tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                // Parse failures and non-200 statuses give the same 预约失败 toast and leave the label
                // unchanged.
                if (responseEntity == null || responseEntity.getStatusCode() != 200) {
                    ToastUtils.show("预约失败");
                    return;
                }

                ToastUtils.show("预约成功");

                //更新UI
                TextView tvStatus = view.findViewById(R.id.tvStatus);
                TextViewUtils.setTextSafely(tvStatus, "已预约");

                // Setting isAppoint to 1 makes later chip taps on this card skip orderLive.
                listBean.setIsAppoint(1);
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 渲染banner
     */
    private void renderBanner(ResponseHomeEntity.DataBean dataBean) {
        // Rebuilds the carousel on every load that has images. Autoplay is stopped and the banner
        // released before the new images are set, and start() runs it again. With no images, the
        // banner is hidden.
        if (dataBean.getScrollList() != null && dataBean.getScrollList().size() > 0) {
            banner.setVisibility(View.VISIBLE);

            banner.stopAutoPlay();
            banner.releaseBanner();
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(7);
            // The image list holds ScrollListBean objects, not URLs, so the loader unwraps each
            // one to get its picture and click target.
            banner.setImages(dataBean.getScrollList()).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, View imageView) {
                    loadBannerImage(context, path, (ImageView) imageView);
                }

                public void loadBannerImage(Context context, Object path, ImageView imageView) {
                    // Any other path type gets no image and no click handler.
                    if (path instanceof ResponseHomeEntity.DataBean.ScrollListBean) {
                        final ResponseHomeEntity.DataBean.ScrollListBean listBean = (ResponseHomeEntity.DataBean.ScrollListBean) path;
                        ImageLoaderUtil.loadImage(HomeFragment.this, listBean.getAdvPic(), imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps open the page only for a non-empty URL that starts with
                                // http, which also admits https.
                                if (TextUtils.isEmpty(listBean.getAdvOuturl()) || !listBean.getAdvOuturl().startsWith("http")) {
                                    return;
                                }
                                HtmlActivity.openUrl(activity, listBean.getAdvOuturl(), listBean.getAdvTitle());
                            }
                        });
                    }
                }
            }).start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Advances the headline strip by one row, sliding the old row out upward and the new one in.
     * showNext wraps from the last child to the first, so three headlines show 0, 1, 2, 0 and so
     * on.
     */
    public void flipTopNews() {
        if (vaTopNews != null) {
            vaTopNews.setOutAnimation(getContext(), R.anim.slide_out_up);
            vaTopNews.setInAnimation(getContext(), R.anim.slide_in_down);
            vaTopNews.showNext();
        }
    }

    /**
     * 公告
     */
    private void renderTopNews(ResponseHomeEntity.DataBean dataBean) {
        // Rebuilds the headline rows and restarts their timer. Pending 1111 messages are removed
        // first to keep a single flip loop; without this, each reload would add another loop and
        // the rows would flip faster.
        if (dataBean.getHeadList() != null && dataBean.getHeadList().size() > 0) {
            llTopNews.setVisibility(View.VISIBLE);

            vaTopNews.removeAllViews();

            newsHandler.removeMessages(1111);

            for (int i = 0; i < dataBean.getHeadList().size(); i++) {
                final ResponseNewsListEntity.DataBean.ListBean listBean = dataBean.getHeadList().get(i);
                if (listBean == null) {
                    continue;
                }
                // Inflated with no parent, so layout_ attributes on the row's root are not
                // applied; the ViewAnimator gives the row default params on addView.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_txt_banner, null);
                TextView tvNewsTitle = view.findViewById(R.id.tvNewsTitle);
                tvNewsTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Headline taps open only URLs that start with http, and they pass the
                        // headline's title, description and picture for sharing.
                        if (!TextUtils.isEmpty(listBean.getNewsOuturl()) && listBean.getNewsOuturl().startsWith("http")) {
                            HtmlActivity.ShareEntity shareEntity = new HtmlActivity.ShareEntity(listBean.getNewsTitle(),
                                    listBean.getNewsOuturl(), listBean.getNewsTitle(), listBean.getNewsDescription(), 0, listBean.getNewsPic());
                            HtmlActivity.openEntityFrom(activity, shareEntity, 1);
                        }
                    }
                });

                TextViewUtils.setTextSafely(tvNewsTitle, listBean.getNewsTitle());
                vaTopNews.addView(view);
            }
            // The first flip comes 4000 ms after the rows are built.
            newsHandler.sendEmptyMessageDelayed(1111, 4000);
        } else {
            llTopNews.setVisibility(View.GONE);
        }
    }

    /**
     * Drives the headline loop: each 1111 message flips once and schedules the next flip 4000 ms
     * later. The loop runs whether or not the fragment is visible, and it stops only when
     * renderTopNews or onDestroy removes the pending message.
     */
    Handler newsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1111:
                    flipTopNews();
                    newsHandler.sendEmptyMessageDelayed(1111, 4000);
                    break;
            }
        }
    };

    /**
     * ButterKnife routes taps on the listed ids here. Most entries just open a screen. The exam
     * room and the appreciation entry require login first, the calendar and high-end entries need
     * an http URL from the last home load, and ll_signin starts the daily test.
     */
    @OnClick({R.id.tv_selectMajor, R.id.tvMoreLive, R.id.ll_free_video,R.id.iv_onlineService, R.id.iv_share,
            R.id.ll_book_store, R.id.ll_playback, R.id.ll_enter_exam, R.id.tv_more_active,
            R.id.ll_exam_note, R.id.ll_exam_calendar, R.id.ll_high_end_class, R.id.ll_subSchool_active, R.id.ll_signin, R.id.tv_more_news,
            R.id.ll_class_center,R.id.llBokeAppreciation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_playback://回放
                PlayBack_LiveRecordActivity.start(activity);
                break;
            case R.id.tvMoreLive://更多直播
                HomeLiveAdvanceActivity.start(activity);
                break;
            case R.id.ll_free_video://免费
                FreeActivity.start(activity);
                break;
            case R.id.ll_book_store://书城
                BookStoreActivity.start(activity);
                break;
            case R.id.iv_onlineService://客服
                HtmlActivity.openCustomerService(activity);
                break;
            case R.id.ll_enter_exam://进入考场
                // Return and break have the same effect here, because nothing follows the switch.
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                StartStudyExamActivity.start(activity);
                break;
            case R.id.ll_exam_note://笔记
                NoteActivity.start(activity);
                break;
            case R.id.ll_exam_calendar://考试日历
                // Does nothing until a home load has supplied a calendar URL that starts with
                // http. The share title is the selected course name followed by fixed text.
                if (!TextUtils.isEmpty(examCalendarUrl) && examCalendarUrl.startsWith("http")) {
                    String courseName = MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_SELECTMAJOR_COURSENAME");
                    HtmlActivity.ShareEntity shareEntity = new HtmlActivity.ShareEntity("考试日历",
                            examCalendarUrl, courseName + "考试日历，拼一年，赢一生", "示例课堂精选名师教学团队,好成绩从选择好老师开始",
                            R.drawable.icon_share_examcalendar, "");
                    HtmlActivity.openEntity(activity, shareEntity);
                }
                break;
            case R.id.ll_high_end_class://高端面授
                if (!TextUtils.isEmpty(vipDescUrl) && vipDescUrl.startsWith("http")) {
                    HtmlActivity.ShareEntity shareEntity = new HtmlActivity.ShareEntity("高端面授",
                            vipDescUrl, "高端飞跃计划，封闭式名师面授", "还在等什么？赶快加入我们的高端飞跃计划，让你赢在起跑线！",
                            R.drawable.icon_share_highface, "");
                    HtmlActivity.openEntity(activity, shareEntity);
                }
                break;
            case R.id.ll_subSchool_active://分校活动
                SubSchoolActiveActivity.start(activity);
                break;
            case R.id.ll_signin://每日一测
                // The tapped view is passed so signIn can disable it while its request runs.
                signIn(view);
                break;
            case R.id.tv_more_news://更多新闻
                NewsActivity.start(activity);
                break;
            case R.id.ll_class_center://选择课包
                SelectClassCenterActivity.start(activity);

                break;
            case R.id.tv_selectMajor:
                SelectMajorActivity.start(activity, 1);

                break;
            case R.id.tv_more_active://更多活动
                MoreActiveActivity.startMoreActiveActivity(activity);
                break;
            case R.id.iv_share: //分享
                // App sharing happens only when the host is MainActivity; shareId is set on it
                // before shareApp is called.
                if(activity instanceof MainActivity){
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.shareId=1045347;
                    mainActivity.shareApp();
                }
                break;
            case R.id.llBokeAppreciation://波课赏析
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                BookAppreciationActivity.start(activity);
                break;
        }
    }

    /**
     * 每日一测答题
     */
    private void signIn(final View signButton) {
        // Starts the daily test. A logged-out user, whose missing id reads as -1, goes to login.
        // Otherwise the sign result for the user and the selected course is fetched and shown in a
        // dialog. The button is disabled in onStart and enabled again in onCancel, so taps on it
        // cannot stack requests while it is off.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
        if (userId <= 0) {
            LoginActivity.start(activity);
            return;
        }

        //课程ID
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        HttpRequester.postJson(new RequestSignResultEntity(userId, courseId), tag, new ResultCallback() {
            @Override
            public void onStart() {
                signButton.setEnabled(false);
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                // Late replies that arrive after the activity or views are gone are dropped, as in
                // loadHomeData.
                if (ActivityUtils.isActivityUnavailable(HomeFragment.this)) {
                    return;
                }
                if (ViewUtils.isNull(tvSelectMajor)) {
                    return;
                }

                ResponseSignResultEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseSignResultEntity.class);
                if (responseEntity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                    return;
                }
                if (responseEntity.getStatusCode() != 200) {
                    ToastUtils.show(R.string.response_300_error);
                    return;
                }

                // Only a reply with data opens the dialog; an empty one shows a no-data toast.
                if (responseEntity.getData() != null) {
                    showSignResult(responseEntity);
                } else {
                    ToastUtils.show(R.string.response_no_data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                signButton.setEnabled(true);
                hideLoading();
            }
        });
    }

    /**
     * Shows the sign result dialog and decides where the questions come from when its button is
     * tapped. The button's tag must be a non-null Boolean. A user who has not signed in always
     * gets fresh questions. A signed-in user first gets the cached reply under SP_SIGN_KEY, and
     * loadSignInExam is the fallback when the cache is empty, unparsable, has no data or converts
     * to no questions.
     */
    private void showSignResult(ResponseSignResultEntity responseEntity) {
        new SignInDialogBuilder(activity)
                .setSignData(responseEntity.getData())
                .setOnSignClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //考试
                        boolean isSignedIn = (boolean) v.getTag();
                        if (!isSignedIn) {
                            loadSignInExam(isSignedIn);
                            return;
                        }

                        String signJson = MingToolSPHelper.getInstance("SP_SIGN").getString("SP_SIGN_KEY");
                        if (TextUtils.isEmpty(signJson)) {
                            loadSignInExam(isSignedIn);
                            return;
                        }

                        // The cached string is a whole server reply stored by loadSignInExam, so
                        // it parses with the same response type.
                        ResponseSignInExamEntity signInExamEntity = MingToolGsonHelper.toBean(signJson, ResponseSignInExamEntity.class);
                        if (signInExamEntity == null || signInExamEntity.getData() == null
                                || signInExamEntity.getData().size() <= 0) {
                            loadSignInExam(isSignedIn);
                            return;
                        }

                        ArrayList<ExamQuestion> questions = ExamListConverter.convertExamList(signInExamEntity.getData());
                        if (questions == null || questions.size() <= 0) {
                            loadSignInExam(isSignedIn);
                            return;
                        }

                        // Questions reach the exam screen through the static ExamData.questions,
                        // so this field must be set before the activity is started.
                        ExamData.questions = questions;

                        DoExamActivity.ExamTransmitEntity entity = new DoExamActivity.ExamTransmitEntity(0, "每日一测", 0);
                        DoExamActivity.startWithEntityAndFlag(activity, 8, entity, isSignedIn);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * 请求签到考试试题
     */
    private void loadSignInExam(final boolean isSignedIn) {
        //课程ID
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        // Fetches the daily questions for the selected course, caches the raw reply and opens the
        // exam. The cache is written only after the questions convert, so a reply that fails
        // conversion never replaces an earlier cache.
        HttpRequester.postJson(new RequestSignInExamEntity(courseId), tag, new ResultCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityUnavailable(HomeFragment.this)) {
                    return;
                }
                if (ViewUtils.isNull(tvSelectMajor)) {
                    return;
                }

                ResponseSignInExamEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseSignInExamEntity.class);
                if (responseEntity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                    return;
                }
                if (responseEntity.getStatusCode() != 200) {
                    ToastUtils.show(R.string.response_300_error);
                    return;
                }

                if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                    //试题解析
                    ArrayList<ExamQuestion> questions = ExamListConverter.convertExamList(responseEntity.getData());
                    if (questions != null && questions.size() > 0) {
                        // clear empties the whole SP_SIGN preference file, so only the latest
                        // reply is kept there.
                        MingToolSPHelper.getInstance("SP_SIGN").clear();
                        MingToolSPHelper.getInstance("SP_SIGN").put("SP_SIGN_KEY", result);
                        ExamData.questions = questions;
                    } else {
                        ToastUtils.show("解析试题失败");
                        return;
                    }

                    DoExamActivity.ExamTransmitEntity entity = new DoExamActivity.ExamTransmitEntity(0, "每日一测", 0);
                    // The isSignedIn flag from the dialog is passed through unchanged.
                    DoExamActivity.startWithEntityAndFlag(activity, 8, entity, isSignedIn);
                } else {
                    ToastUtils.show(R.string.response_no_data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Teardown follows initViews in reverse: events stop arriving, the headline loop stops and
        // tagged requests are cancelled before the base class finishes.
        EventBus.getDefault().unregister(this);
        if (newsHandler != null) {
            newsHandler.removeMessages(1111);
        }
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

}
