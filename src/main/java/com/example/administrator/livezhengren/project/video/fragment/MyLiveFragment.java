/*
 * Shows the signed-in user's bought live classes and recent study history, or a prompt card when
 * the user is signed out, has no courses, or the load failed. initViews registers with EventBus
 * and calls refreshData, and so do visibility changes, login events and refresh events.
 * refreshData reads the stored user id, and checkUserToken then compares the server token before
 * requestMyLive fills the course cards and history cards. Tapping a history card checks Wi-Fi and
 * then playStudyRecord fetches the unit detail to open recorded playback, a live room or a replay.
 * onDestroy unregisters from EventBus and cancels requests made under this fragment's tag.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshOverEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestMyLiveEntity;
import com.example.administrator.livezhengren.model.request.RequestUserTokenEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseMyLiveEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserTokenEntity;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.extra.activity.RankingListActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.person.activity.SettingActivity;
import com.example.administrator.livezhengren.project.video.activity.MyLiveDetailCatalogActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayLivePlaybackActivity;
import com.example.administrator.livezhengren.project.video.activity.SelectClassCenterActivity;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownFormatter;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.zalnoza.live.cclive.CCLiveLoginParams;
import com.zalnoza.live.cclive.CCLiveManager;
import com.zalnoza.live.cclive.CCLiveReplayLoginParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazy-loading fragment whose views are bound by ButterKnife, so the bound fields are only usable
 * between view binding and destruction.
 */
public class MyLiveFragment  extends MyLazyFragment {
    @BindView(R.id.rlRanking)
    RelativeLayout rlRanking;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.tvEmptyWarning)
    TextView tvEmptyWarning;
    @BindView(R.id.tvGoBuy)
    TextView tvGoBuy;
    @BindView(R.id.rlLearnRecordTitle)
    RelativeLayout rlLearnRecordTitle;
    @BindView(R.id.hsLearnRecordContainer)
    HorizontalScrollView hsLearnRecordContainer;
    @BindView(R.id.llClassCourseContainer)
    LinearLayout llClassCourseContainer;
    @BindView(R.id.llLearnRecordContainer)
    LinearLayout llLearnRecordContainer;
    @BindView(R.id.tv_more_record)
    TextView tvMoreRecord;

    /**
     * This is set only by showLoadError and cleared by showMyLiveData and showEmptyCourses. tvGoBuy reads it to
     * choose between retrying the load and opening the class center.
     */
    boolean loadFailed;


    public static MyLiveFragment newInstance() {return new MyLiveFragment();}

    @Override
    protected int getLayoutId() {
        // The fields bound below must exist in this layout.
        return R.layout.fragment_mylive;
    }

    @Override
    protected void initViews() {

        // Registration here pairs with the unregister in onDestroy, which keeps the two event
        // subscribers below from being called after the fragment is gone.
        EventBus.getDefault().register(this);
        // The first load runs as soon as the views are ready, before any visibility change.
        refreshData();
    }



    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // The check reads the base class's visibility state, so the data reloads each time the
        // fragment is shown to the user.
        if (isVisibleToUser()) {
            refreshData();
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void eventLogin(EventBusLoginEntity loginEvent) {

        // A login elsewhere in the app reloads this page so it switches from the login prompt to
        // the user's courses.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefresh(EventBusRefreshEntity refreshEntity) {

        // Any refresh request posted on the bus reloads the whole page on the main thread.
        refreshData();
    }

    /**
     * Single entry point for reloading. It only decides between the signed-out view and the token
     * check, and all later steps run from network callbacks.
     */
    public void refreshData() {

        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");

        // A stored id of zero or below counts as signed out.
        if (userId <= 0) {
            showNotLoggedIn();
        } else {
            // A positive id goes through the token check first, and the course request always
            // follows it unless the account was signed in elsewhere.
            checkUserToken();
        }
    }

    private void checkUserToken() {

        // The id is read again here with an explicit default of 0, so a missing key also counts as
        // signed out.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);

        // If the user logged out before this call, refreshData runs again and ends in the
        // not-logged-in state.
        if (userId <= 0) {

            refreshData();
        } else {
            RequestUserTokenEntity requestUserTokenEntity = new RequestUserTokenEntity(userId);
            // Requests are sent with the fragment's tag, so onDestroy can cancel them together.
            HttpRequester.postJson(requestUserTokenEntity, tag, new ResultCallback() {
                @Override
                public void onSuccess(String response) {

                    // The id is read again because the user may have signed out while the request
                    // was in flight.
                    int userId2 = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                    if (userId2 <= 0) {

                        // With no user this falls through to requestMyLive, which reads the id
                        // itself and shows the signed-out view.
                        onFailure((Exception) null);
                    } else {

                        ResponseUserTokenEntity userTokenEntity = MingToolGsonHelper.toBean(response, ResponseUserTokenEntity.class);
                        // An unparsable response or an empty token cannot prove a sign-in
                        // elsewhere, so the course list is loaded anyway.
                        if (userTokenEntity == null || TextUtils.isEmpty(userTokenEntity.getData())) {
                            onFailure((Exception) null);
                        } else {
                            String userToken = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERTOKEN");
                            // A server token that differs from the locally stored one means the
                            // account was signed in elsewhere. The user is signed out with a
                            // prompt to log in again. A matching token, or any failed check, ends
                            // in requestMyLive through onFailure, so the course list still loads.
                            if (!userTokenEntity.getData().equals(userToken)) {

                                // Signs the user out through SettingActivity before the dialog is
                                // queued and the page is refreshed.
                                SettingActivity.logout(getHostActivity());
                                // The dialog is posted to the view's message queue so it is built
                                // after the logout has run, not directly
                                // inside the network callback.
                                llClassCourseContainer.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Confirming the dialog opens the login screen. No other
                                        // action is set on the listener here.
                                        new NotifyDialog2(getHostActivity()).setTitle("退出提醒").setContent("您的账户在其他设备上面登录")
                                                .setConfirmText("重新登录").setListener(new NotifyDialog2.NotifyListener() {
                                            @Override
                                            public void onConfirm(View view) {
                                                LoginActivity.start(getHostActivity());
                                            }
                                        }).show();
                                    }
                                });

                                // refreshData runs again after the logout, and if the logout has
                                // cleared the stored user id it ends in the signed-out view
                                // without another request.
                                refreshData();
                            } else {

                                onFailure((Exception) null);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Exception ex) {

                    // Every path that does not sign the user out ends here, so a failed token
                    // request still loads the course list.
                    requestMyLive();
                }
            });
        }
    }

    /**
     * The course list, the study-history row and the ranking entry are all hidden, and the prompt
     * card asks the user to log in. tvGoBuy then leads to LoginActivity through onViewClicked.
     */
    private void showNotLoggedIn() {

        ViewUtils.setVisibilityValue(llClassCourseContainer, View.GONE);
        ViewUtils.setVisibilityValue(llEmpty, View.VISIBLE);
        TextViewUtils.setTextSafely(tvEmptyWarning, "还未登录，请登录");
        TextViewUtils.setTextSafely(tvGoBuy, "去登录");

        ViewUtils.setVisibilityValue(rlLearnRecordTitle, View.GONE);
        ViewUtils.setVisibilityValue(hsLearnRecordContainer, View.GONE);
        ViewUtils.setVisibilityValue(rlRanking, View.GONE);
    }

    /**
     * Fetches the user's classes and study history. Success, an empty result and errors each set
     * the prompt card differently, and tvGoBuy reads the loadFailed flag they leave behind.
     */
    private void requestMyLive() {

        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        if (userId <= 0) {

            showNotLoggedIn();
        } else {

            HttpRequester.postJson(new RequestMyLiveEntity(userId), tag, new ResultCallback() {
                @Override
                public void onSuccess(String response) {

                    // Skips the response if the fragment is no longer valid or its views are gone,
                    // because the callback can arrive after the page was closed.
                    if (ActivityUtils.isFragmentInvalid(MyLiveFragment.this) || ViewUtils.isNull(llClassCourseContainer)) {
                        return;
                    }

                    int userId2 = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
                    // A sign-out during the request wins over the response, which is then dropped.
                    if (userId2 <= 0) {

                        showNotLoggedIn();
                    } else {

                        ResponseMyLiveEntity responseMyLiveEntity = MingToolGsonHelper.toBean(response, ResponseMyLiveEntity.class);
                        if (responseMyLiveEntity != null) {

                            // Only status 200 counts as success. Any other code shows a toast and
                            // the retry prompt.
                            if (responseMyLiveEntity.getStatusCode() == 200) {

                                if (responseMyLiveEntity.getData() != null) {

                                    showMyLiveData(responseMyLiveEntity.getData());
                                } else {

                                    // A 200 response without data is treated as no bought courses,
                                    // not as a failure.
                                    showEmptyCourses();
                                }
                            } else {

                                ToastUtils.show(R.string.response_300_error);
                                showLoadError();
                            }
                        } else {

                            ToastUtils.show(R.string.response_parse_error);
                            showLoadError();
                        }
                    }
                }

                @Override
                public void onFailure(Exception ex) {

                    // The exception's message is shown as a toast, and the retry prompt sets
                    // loadFailed so tapping tvGoBuy reloads the page.
                    ToastUtils.show(ex.getMessage());
                    showLoadError();
                }

                @Override
                public void onFinish() {

                    // Posted from onFinish, so subscribers learn the refresh has ended in the same
                    // place whatever the outcome of the request.
                    EventBus.getDefault().post(new EventBusRefreshOverEntity());
                }
            });
        }

    }

    /**
     * Clearing loadFailed makes tvGoBuy open the class center instead of retrying.
     */
    private void showEmptyCourses() {

        loadFailed = false;
        ViewUtils.setVisibilityValue(llEmpty, View.VISIBLE);
        TextViewUtils.setTextSafely(tvEmptyWarning, "还未购买课程");
        TextViewUtils.setTextSafely(tvGoBuy, "去购课");
    }

    /**
     * Setting loadFailed makes tvGoBuy call refreshData instead of opening the class center.
     */
    private void showLoadError() {

        loadFailed = true;
        ViewUtils.setVisibilityValue(llEmpty, View.VISIBLE);
        TextViewUtils.setTextSafely(tvEmptyWarning, "加载失败");
        TextViewUtils.setTextSafely(tvGoBuy, "点击重试");
    }

    /**
     * The ranking entry appears only after a successful load with data. Course and history
     * sections each handle their own empty lists.
     */
    private void showMyLiveData(ResponseMyLiveEntity.DataBean data) {

        loadFailed = false;

        // data is used without a null check, so callers pass only non-null data, as requestMyLive
        // does.
        showClassList(data.getClassList());
        showStudyHistory(data.getStudyHistory());
        ViewUtils.setVisibilityValue(rlRanking, View.VISIBLE);
    }

    /**
     * A null or empty list shows the "no courses bought" prompt instead. Any course cards already
     * in the container are removed.
     */
    private void showClassList(List<ResponseMyLiveEntity.DataBean.ClassListBean> classLiveList) {

        if (classLiveList != null && classLiveList.size() != 0) {

            ViewUtils.setVisibilityValue(llEmpty, View.GONE);
            ViewUtils.setVisibilityValue(llClassCourseContainer, View.VISIBLE);
            // Old cards are removed first so repeated refreshes never stack duplicate course
            // cards.
            llClassCourseContainer.removeAllViews();

            for (int i = 0; i < classLiveList.size(); i++) {

                final ResponseMyLiveEntity.DataBean.ClassListBean data = classLiveList.get(i);
                // Null entries are skipped, so the number of cards can be smaller than the list
                // size.
                if (data == null) {
                    continue;
                }
                // Inflating with the container as parent but not attached gives the card layout
                // parameters from the container without adding it twice.
                View courseItem = LayoutInflater.from(activity).inflate(R.layout.layout_myclas_item, llClassCourseContainer, false);

                // The title is the class year, a hyphen, then the class name, built by plain
                // string joining.
                TextViewUtils.setTextSafely((TextView)courseItem.findViewById(R.id.tvClassName), data.getClassBelongYear()+"-"+data.getClassName());

                TextView tvClassDesc = (TextView) courseItem.findViewById(R.id.tvClassDesc);
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(data.getClassCourseName());
                // With a course named A and 12 units the text becomes "A   |   共12节直播". With 0
                // units only the course name is shown.
                if (data.getUnitNum() != 0) {
                    sBuffer.append("   ").append('|').append("   ").append('共')
                            .append(data.getUnitNum()).append("节直播");
                }
                TextViewUtils.setTextSafely(tvClassDesc, sBuffer.toString());

                ImageView ivClassCover = (ImageView) courseItem.findViewById(R.id.ivClassCover);
                // The cover is loaded with a gray placeholder, a no-image fallback and 10dp
                // rounded corners on every side.
                ImageLoaderUtil.loadRounderImage(this, data.getClassPic(), ivClassCover,
                        R.drawable.shape_gray_raduis_5_bg, R.drawable.icon_no_image,
                        MingToolDisplayHelper.dpToPx(10),
                        RoundedCornersTransformation.CornerType.ALL);

                // The same liveProcess value drives the percent label and the progress bar. For
                // example, 40 gives "已播40%" and sets the bar to 40.
                TextViewUtils.setTextSafely((TextView)courseItem.findViewById(R.id.tvLearnProgress), "已播"+data.getLiveProcess()+"%");
                ((ProgressBar)courseItem.findViewById(R.id.pbLearnProgress)).setProgress(data.getLiveProcess());

                llClassCourseContainer.addView(courseItem);

                // Each listener captures its own final data, so every card opens the catalog for
                // its own class id. @SingleClick is applied to block repeated taps.
                courseItem.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {

                        MyLiveDetailCatalogActivity.start(activity, data.getClassId());
                    }
                });
            }
        } else {

            llClassCourseContainer.removeAllViews();
            // This branch sets the views directly, while the other views are set through the
            // null-tolerant helpers.
            llEmpty.setVisibility(View.VISIBLE);
            tvEmptyWarning.setText("还未购买课程");
            tvGoBuy.setText("去购课");
        }
    }

    private void showStudyHistory(List<ResponseMyLiveEntity.DataBean.StudyHistoryBean> historyBeanList) {

        // With no history the title and the horizontal scroller are both hidden, and the old
        // history cards stay in the container out of sight.
        if (historyBeanList == null || historyBeanList.size() == 0) {
            rlLearnRecordTitle.setVisibility(View.GONE);
            hsLearnRecordContainer.setVisibility(View.GONE);
        } else {

            rlLearnRecordTitle.setVisibility(View.VISIBLE);
            hsLearnRecordContainer.setVisibility(View.VISIBLE);
            // Old history cards are removed first, as in showClassList, to avoid duplicates on
            // refresh.
            llLearnRecordContainer.removeAllViews();

            for (int i=0; i<historyBeanList.size(); i++) {

                final ResponseMyLiveEntity.DataBean.StudyHistoryBean record = historyBeanList.get(i);
                if (record == null) {
                    continue;
                }
                View courseItem = LayoutInflater.from(activity).inflate(R.layout.item_live_record, llLearnRecordContainer, false);
                // The history time is passed through formatHistoryTime, which gives an empty
                // string for a null or empty time.
                TextViewUtils.setTextSafely((TextView)courseItem.findViewById(R.id.tvTime), formatHistoryTime(record.getHistoryTime()));

                TextViewUtils.setTextSafely((TextView)courseItem.findViewById(R.id.tvUnitName), record.getUnitName());

                ImageView ivClassCover = (ImageView) courseItem.findViewById(R.id.ivCover);
                ImageLoaderUtil.loadRounderImage(this, record.getUnitTeacherPic(), ivClassCover,
                        MingToolDisplayHelper.dp2px(getContext(), 5),
                        RoundedCornersTransformation.CornerType.ALL);

                // Shows the studied time over the unit's total time, each passed through
                // CountdownFormatter.formatTime. The bar uses studyProcess, a separate value from
                // the server.
                TextViewUtils.setTextSafely((TextView)courseItem.findViewById(R.id.tvViedeoProgress), "已学" + CountdownFormatter.formatTime(record.getStudyTimes())
                        +"/"+CountdownFormatter.formatTime(record.getUnitTotalTimes()));
                ((ProgressBar)courseItem.findViewById(R.id.pbVideoProgress)).setProgress(record.getStudyProcess());

                // Only the last card gets explicit parameters, 13dp margins on both sides and a
                // fixed 292dp width. Earlier cards keep the parameters from inflation.
                if (i == historyBeanList.size() - 1) {

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = MingToolDisplayHelper.dp2px(getContext(), 13);
                    layoutParams.leftMargin = MingToolDisplayHelper.dp2px(getContext(), 13);

                    layoutParams.width = MingToolDisplayHelper.dp2px(activity, 292);
                    llLearnRecordContainer.addView(courseItem, layoutParams);
                } else {

                    llLearnRecordContainer.addView(courseItem);
                }

                courseItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 判断是否使用移动网络
                        if (!MingToolNetHelper.isWifiConnected(activity)) {
                            // The saved permission to play over mobile data is read only when
                            // Wi-Fi is off.
                            boolean allow = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY");
                            // 用户未允许手机流量播放
                            if (!allow) {
                                // 弹出允许对话框
                                new NotifyDialog2(activity).setTitle("温馨提示").setContent("您现在未处于wifi状态，是否允许播放？")
                                        .setListener(new NotifyDialog2.NotifyListener() {
                                            @Override
                                            public void onConfirm(View view) {
                                                playStudyRecord(record);
                                            }
                                        }).show();
                                // Returning here means playback starts only from the dialog's
                                // confirm, never straight after a tap without Wi-Fi.
                                return;
                            } else {
                                ToastUtils.show("您已允许手机流量播放视频，如需关闭请在我的-->设置中关闭");
                            }

                        }
                        // Reached on Wi-Fi, or off Wi-Fi once the user has allowed mobile data, in
                        // which case the toast above is shown first.
                        playStudyRecord(record);
                    }
                });
            }

        }

    }

    /**
     * Fetches the unit detail for a history record and picks how to play it. A non-empty media id
     * opens recorded playback. Otherwise isLiving chooses a live room when it is 1 or a replay
     * when it is -1, each after a login through CCLiveManager.
     */
    private void playStudyRecord(final ResponseMyLiveEntity.DataBean.StudyHistoryBean record) {

        // The id is read without a guard, because a history card exists only after a signed-in
        // load.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestLiveUnitDetailEntity(record.getUnitId(), userId), tag, new ResultCallback() {
            @Override
            public void onSuccess(String response) {

                // Same guard as in requestMyLive, so an activity is never started from a closed
                // fragment.
                if (ActivityUtils.isFragmentInvalid(MyLiveFragment.this) || ViewUtils.isNull(llClassCourseContainer)) {
                    return;
                }

                ResponseLiveUnitDetailEntity liveUnitDetailEntity = MingToolGsonHelper.toBean(response, ResponseLiveUnitDetailEntity.class);
                if (liveUnitDetailEntity != null) {

                    if (liveUnitDetailEntity.getStatusCode() == 200) {

                        if (liveUnitDetailEntity.getData() != null) {

                            final ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean data = liveUnitDetailEntity.getData();
                            // A media id means the unit has a recorded video, which takes priority
                            // over the live and replay states.
                            if (!TextUtils.isEmpty(data.getUnitMediaId())) {

                                hideLoading();
                                boolean isNetworkConnected = MingToolNetHelper.isNetworkConnected(activity);
                                // A lost connection gives only a toast, and the playback screen is
                                // not opened.
                                if (!isNetworkConnected) {

                                    ToastUtils.show("网络不可用，请检查网络连接。");
                                } else {

                                    PlayLivePlaybackActivity.start(activity, data);
                                }
                            } else {

                                // The stored user name is the viewer name for both the live and
                                // the replay login.
                                String userName = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
                                // Only 1 and -1 are handled. Any other isLiving value opens
                                // nothing and shows no message.
                                if (data.getIsLiving() == 1) {

                                    int userId4updage = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                                    // The stored user id, as a string, is passed as the last login
                                    // argument with a default of 0.
                                    CCLiveLoginParams param = new CCLiveLoginParams(data.getCcUserId(), data.getUnitRoomId(), userName, data.getUnitLiveCommond(),String.valueOf(userId4updage));
                                    CCLiveManager.getInstance().login(param, new DWLiveLoginListener() {
                                        @Override
                                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {

                                            CCLivePlayActivity.LivePlayParams params = new CCLivePlayActivity.LivePlayParams(data.getUnitCourse(), data.getUnitId(), data.getUnitTeacherName(), data.getGiftNum());
                                            // The live screen opens only after the CC login
                                            // succeeds, with course, unit, teacher and gift count
                                            // taken from the unit detail.
                                            CCLivePlayActivity.start(activity, params);
                                        }

                                        @Override
                                        public void onException(DWLiveException exception) {
                                            // A login failure is logged and shown to the user.
                                            MingToolLogHelper.i("登录失败，" + exception.getMessage());
                                            ToastUtils.show("登录失败，" + exception.getMessage());
                                        }
                                    });
                                } else if (data.getIsLiving() == -1) {

                                    // The replay login also needs the live id and the back id from
                                    // the unit detail.
                                    CCLiveReplayLoginParams params = new CCLiveReplayLoginParams(data.getCcUserId(), data.getUnitRoomId(),
                                            data.getUnitLiveId(), data.getCcBackId(), userName, data.getUnitLiveCommond());
                                    CCLiveManager.getInstance().login(params, new DWLiveReplayLoginListener() {
                                        @Override
                                        public void onException(DWLiveException exception) {
                                            MingToolLogHelper.i("登录失败，" + exception.getMessage());
                                            ToastUtils.show("登录失败，" + exception.getMessage());
                                        }

                                        @Override
                                        public void onLogin(TemplateInfo templateInfo) {

                                            CCLivePlayActivity.LivePlayParams params = new CCLivePlayActivity.LivePlayParams(data.getUnitCourse(), data.getUnitId(), data.getUnitTeacherName(), data.getGiftNum());
                                            // The record's studied time is copied into the
                                            // parameters, so the replay screen receives how far
                                            // the user got.
                                            params.studyTimes = record.getStudyTimes();
                                            CCLiveReplayActivity.start(activity, params);
                                        }
                                    });
                                }

                            }
                        } else {

                            // Status 200 with no data gets its own message, distinct from the
                            // generic status and parse errors below.
                            ToastUtils.show("请求直播单元详情失败");
                        }
                    } else {

                        ToastUtils.show(R.string.response_300_error);
                    }
                } else {

                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception ex) {

                // Network failures only show the exception's message, and no screen is opened.
                ToastUtils.show(ex.getMessage());
            }
        });
    }

    @OnClick({R.id.rlRanking, R.id.tvGoBuy,R.id.tv_more_record})
    public void onViewClicked(View view) {
        // One handler covers the ranking entry, the prompt button and the more-records link.
        switch (view.getId()) {
            case R.id.rlRanking:
                RankingListActivity.start(activity);
                break;
            case R.id.tvGoBuy:
                // The login check comes first, so a signed-out user always goes to login whatever
                // loadFailed holds.
                if (UserLoginChecker.isLoggedIn()) {

                    if (loadFailed) {

                        refreshData();
                    } else{

                        // Opens the class center at position 1.
                        SelectClassCenterActivity.startAtPosition(activity,1);
                    }
                } else {

                    LoginActivity.start(activity);
                }
                break;
            case R.id.tv_more_record:
                // Opens the full study record list with argument 2.
                StudyRecordActivity.start(activity, 2);
                break;
             default:
                 break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering must match the register in initViews, or the bus keeps calling into a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        // Cancels pending requests under this fragment's tag before the base class tears down.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * A null or empty time gives an empty string. Any other input is returned exactly as given,
     * and a parse failure against the pattern only prints its stack trace.
     */
    private String formatHistoryTime(String time) {

        if (TextUtils.isEmpty(time)) {

            return "";
        } else {

            try {
                SimpleDateFormat isDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = isDf.parse(time);
                long timestamp = date.getTime();

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return time;
        }
    }

}
