/*
 * Shows the live units for the course the user picked (the course id comes from shared
 * preferences) and sends a tap on a row or its status button to one of three places: a booking
 * request, the unit's purchase page, or the path into a live room or replay. Entering a room runs
 * through several asynchronous steps. handleLiveClick checks login and the network type.
 * requestUnitDetail loads the unit into currentUnit. enterLiveRoom then runs either at once or
 * after a share dialog, whose completion hook onShareComplete calls it. currentUnit is the state
 * these steps share, and every tagged request uses TAG so it can be cancelled together.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.dialog.ShareDialog;
import com.example.administrator.livezhengren.model.eventbus.EventBusLiveOrderEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveAdavanceEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestOrderPublicLiveEntity;
import com.example.administrator.livezhengren.model.request.RequestSaveLiveRecordEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseHomeEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveAdvanceEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveUnitDetailEntity;
import com.example.administrator.livezhengren.project.HomeFragment;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.live.cclive.CCLiveLoginParams;
import com.zalnoza.live.cclive.CCLiveManager;
import com.zalnoza.live.cclive.CCLiveReplayLoginParams;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeLiveAdvanceActivity extends MyShareActivity {
    public static final String TAG = "HomeLiveAdvanceActivity";

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    LiveAdvanceAdapter adapter;
    /**
     * Unit detail waiting to be entered, set only by a successful requestUnitDetail. Null means no
     * entry is pending, and enterLiveRoom then returns at once. It is cleared after a player
     * activity is started or a room login fails, so a later share completion does not reopen the
     * same unit.
     */
    ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean currentUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_liveadvance;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned in the same expression, so showAdvanceList and the row listener
        // use this one instance. It must exist before loadAdvanceList's result is shown.
        rvContent.setAdapter(adapter = new LiveAdvanceAdapter());

        loadAdvanceList();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is raw-typed, so the item is checked for null and for the expected
                // bean type before the cast.
                Object o = adapter.getItem(position);
                if (o == null) return;
                if (!(o instanceof ResponseHomeEntity.DataBean.LiveListBean)) return;
                ResponseHomeEntity.DataBean.LiveListBean listBean = (ResponseHomeEntity.DataBean.LiveListBean) o;
                // 1：公开直播 0：非公开直播
                if (listBean.getUnitIsPublic() == 1) {
                    // Row tap for a public unit: isLiving 0 shows the not-started toast, and any
                    // other isLiving value (for example 1 or -1) goes to handleLiveClick. A
                    // unitIsPublic value other than 0 or 1 does nothing.
                    if (listBean.getIsLiving() == 0) {
                        ToastUtils.show("本场次直播未开始，敬请期待");
                    } else {
                        handleLiveClick(listBean);
                    }
                } else if (listBean.getUnitIsPublic() == 0) {
                    // Only isBuy == 1 counts as bought. Any other value opens the unit's purchase
                    // page instead of the room.
                    if (listBean.getIsBuy() == 1) {
                        if (listBean.getIsLiving() == 0) {
                            ToastUtils.show("本场次直播未开始，敬请期待");
                        } else {
                            handleLiveClick(listBean);
                        }
                    } else {
                        UnitLiveClassActivity.start(HomeLiveAdvanceActivity.this, listBean.getUnitId());
                    }
                }
            }
        });
    }

    /**
     * Fetches the list for the stored user id and selected course id in one tagged POST, so
     * requestUnitDetail and onDestroy can cancel it.
     */
    private void loadAdvanceList() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        int classId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        RequestLiveAdavanceEntity entity = new RequestLiveAdavanceEntity(classId, userId);
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The callback can arrive after the activity is gone, and returning here avoids
                // touching its views.
                if (ActivityUtils.isActivityDestroyed(HomeLiveAdvanceActivity.this)) return;
                if (ViewUtils.isNull(rvContent)) return;

                // Three checks run in order: unparseable body, statusCode other than 200, then
                // missing data. Each shows its own toast and leaves the current list unchanged.
                ResponseLiveAdvanceEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseLiveAdvanceEntity.class);
                if (null == responseEntity) {
                    ToastUtils.show(R.string.response_parse_error);
                    return;
                }

                if (responseEntity.getStatusCode() != 200) {
                    ToastUtils.show(R.string.response_300_error);
                    return;
                }

                if (null == responseEntity.getData()) {
                    ToastUtils.show(R.string.response_no_data);
                    return;
                }

                showAdvanceList(responseEntity.getData());
            }

            @Override
            public void onFailure(Exception ex) {
                // Transport failures show the exception's own message.
                ToastUtils.show(ex.getMessage());
            }
        });
    }

    private void showAdvanceList(List<ResponseHomeEntity.DataBean.LiveListBean> data) {
        // setNewData replaces the whole list instead of appending, so each load shows only the
        // latest server result.
        adapter.setNewData(data);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // shareId and contentId are inherited fields that shareApp reads, so both must be
                // set before the call.
                shareId = 5461342;
                // contentId is the same selected course id that loadAdvanceList sends as classId.
                contentId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
                shareApp();
                break;
        }
    }

    /**
     * Checks login first, then network type. A logged-in user on Wi-Fi goes straight to
     * requestUnitDetail. Off Wi-Fi, the stored allow-mobile-data flag skips the dialog and only
     * shows a reminder toast. Without the flag, the confirm dialog must be accepted before the
     * request is made. Declining does nothing.
     */
    public void handleLiveClick(ResponseHomeEntity.DataBean.LiveListBean bean) {
        if (!UserLoginChecker.isLoggedIn()) {
            LoginActivity.start(this);
        } else {
            if (!MingToolNetHelper.isWifiConnected(this)) {
                if (MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY")) {
                    ToastUtils.show("您已允许手机流量播放视频，如需关闭请在我的-->设置中关闭");
                    requestUnitDetail(bean);
                    return;
                }
                new NotifyDialog2(this)
                        .setTitle("温馨提示")
                        .setContent("您现在未处于wifi状态，是否允许播放？")
                        .setListener(new NotifyDialog2.NotifyListener() {
                            @Override
                            public void onConfirm(View view) {
                                requestUnitDetail(bean);
                            }
                        })
                        .show();
            } else {
                requestUnitDetail(bean);
            }
        }
    }

    private void requestUnitDetail(ResponseHomeEntity.DataBean.LiveListBean bean) {
        // Cancels every in-flight request tagged TAG, so only the latest unit-detail request
        // delivers a result. A list load or booking request still pending is cancelled too, since
        // they share the tag.
        HttpRequester.cancel(TAG);
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestLiveUnitDetailEntity entity = new RequestLiveUnitDetailEntity(bean.getUnitId(), userId);
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityDestroyed(HomeLiveAdvanceActivity.this)) return;
                if (ViewUtils.isNull(rvContent)) return;

                ResponseLiveUnitDetailEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseLiveUnitDetailEntity.class);
                if (null == responseEntity) {
                    ToastUtils.show(R.string.response_parse_error);
                    return;
                }

                if (responseEntity.getStatusCode() != 200) {
                    ToastUtils.show(R.string.response_300_error);
                    return;
                }

                if (null == responseEntity.getData()) {
                    ToastUtils.show("请求直播单元详情失败");
                    return;
                }

                // Stored before branching because the share listener, onShareComplete and
                // enterLiveRoom all read this field rather than a parameter.
                currentUnit = responseEntity.getData();
                // A bought unit enters directly. An unbought unit shows the share dialog only if
                // its id is not yet in HomeFragment.viewedUnitIds. enterLiveRoom adds the id, so
                // the dialog appears at most once per unit while that set keeps its contents.
                if (currentUnit.getIsBuy() == 1) {
                    enterLiveRoom();
                } else {
                    // 未购买时需要显示分享窗口
                    // 判断该unit是否已经看过，如果是，就不要显示了
                    if (!HomeFragment.viewedUnitIds.contains(currentUnit.getUnitId())) {
                        // The dialog does not enter the room itself. Entry happens later, through
                        // onShareComplete after a share finishes.
                        new ShareDialog(HomeLiveAdvanceActivity.this)
                                .setTitle(currentUnit.getUnitName())
                                .setAvatarUrl(currentUnit.getUnitTeacherPic())
                                .setListener(new ShareDialog.ShareListener() {
                                    @Override
                                    public void onShare(View iv, SHARE_MEDIA share_media) {
                                        String className = MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_SELECTMAJOR_COURSENAME");
                                        // Course name and unit name are joined with no separator.
                                        // Teacher "A", course "B" and unit "C" give
                                        // "我正在听A老师的《BC》直播，快来参与吧".
                                        setShareTitle("我正在听" + currentUnit.getUnitTeacherName() + "老师的《" + className + currentUnit.getUnitName() + "》直播，快来参与吧");
                                        setShareDesc(currentUnit.getUnitDescription());
                                        // A unit with no teacher picture falls back to the bundled
                                        // share icon. Otherwise the picture URL is used as the
                                        // share image.
                                        if (TextUtils.isEmpty(currentUnit.getUnitTeacherPic())) {
                                            setShareIconRes(R.drawable.icon_share_livingroom);
                                        } else {
                                            setSharePicUrl(currentUnit.getUnitTeacherPic());
                                        }
                                        setShareUrl(currentUnit.getUnitShareUrl());
                                        // All share fields are set above before doShare, so the
                                        // share carries this unit's values and not those from an
                                        // earlier share.
                                        doShare(share_media);
                                    }
                                }).show();
                    } else {
                        enterLiveRoom();
                    }
                }
            }

            @Override
            public void onFailure(Exception ex) {
                ToastUtils.show(ex.getMessage());
            }
        });
    }

    @Override
    protected void onShareComplete() {
        // Runs enterLiveRoom after any completed share. If no unit is pending, currentUnit is null
        // and enterLiveRoom returns at once.
        enterLiveRoom();
    }

    /**
     * Chooses how to open currentUnit. A non-empty unitMediaId opens the playback screen.
     * Otherwise isLiving picks the path: 1 logs into the live room, -1 logs into the replay, and
     * any other value just clears the pending unit.
     */
    public void enterLiveRoom() {
        if (null == currentUnit) return;

        if (null != HomeFragment.viewedUnitIds) {
            // Recording the id here, before any branch, is what keeps requestUnitDetail from
            // showing the share dialog again for this unit.
            HomeFragment.viewedUnitIds.add(currentUnit.getUnitId());
        }

        if (!TextUtils.isEmpty(currentUnit.getUnitMediaId())) {
            // The playback path shows no loading, so any indicator from earlier is hidden before
            // the network check.
            hideLoading();
            if (!MingToolNetHelper.isNetworkConnected(this)) {
                ToastUtils.show("网络不可用，请检查网络连接。");
                return;
            }
            PlayLivePlaybackActivity.start(this, currentUnit);
            // Cleared once the playback screen is started, so a later onShareComplete cannot open
            // it twice.
            currentUnit = null;
        } else {
            String userName = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
            // Loading stays visible until the login succeeds or fails. Each branch below calls
            // hideLoading on every outcome it handles.
            showLoading();
            if (currentUnit.getIsLiving() == 1) {
                // Defaults to 0 when no user id is stored and is passed to the login as text, so
                // an unknown user is sent as "0".
                int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                CCLiveLoginParams params = new CCLiveLoginParams(currentUnit.getCcUserId(), currentUnit.getUnitRoomId(), userName, currentUnit.getUnitLiveCommond(), String.valueOf(userId));
                CCLiveManager.getInstance().login(params, new DWLiveLoginListener() {
                    @Override
                    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                        // If currentUnit was cleared before this callback arrives, nothing is
                        // started.
                        if (null == currentUnit) return;
                        CCLivePlayActivity.LivePlayParams playParams = new CCLivePlayActivity.LivePlayParams(currentUnit.getUnitCourse(), currentUnit.getUnitId(), currentUnit.getUnitTeacherName(), currentUnit.getGiftNum());
                        playParams.unitName = currentUnit.getUnitName();
                        playParams.unitDescription = currentUnit.getUnitDescription();
                        playParams.shareUrl = currentUnit.getUnitShareUrl();
                        playParams.teacherPic = currentUnit.getUnitTeacherPic();
                        CCLivePlayActivity.start(HomeLiveAdvanceActivity.this, playParams);

                        // The record and the play params read currentUnit, so it is cleared only
                        // after both, at the end of the callback.
                        saveLiveRecord(currentUnit.getUnitId());

                        hideLoading();
                        currentUnit = null;
                    }

                    @Override
                    public void onException(DWLiveException e) {
                        ToastUtils.show("加入房间失败，" + e.getMessage());
                        hideLoading();
                        MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                        currentUnit = null;
                    }
                });
            } else if (currentUnit.getIsLiving() == -1) {
                // A replay needs ccBackId. Without it no login is tried, and the user sees the
                // not-yet-bound toast.
                if (TextUtils.isEmpty(currentUnit.getCcBackId())) {
                    hideLoading();
                    ToastUtils.show("直播回放未绑定，正在快马加鞭绑定");
                } else {
                    // The replay login, unlike the live login, carries the live id and back id and
                    // no user id.
                    CCLiveReplayLoginParams params = new CCLiveReplayLoginParams(currentUnit.getCcUserId(), currentUnit.getUnitRoomId(), currentUnit.getUnitLiveId(), currentUnit.getCcBackId(), userName, currentUnit.getUnitLiveCommond());
                    CCLiveManager.getInstance().login(params, new DWLiveReplayLoginListener() {
                        @Override
                        public void onException(DWLiveException e) {
                            ToastUtils.show("加入房间失败，" + e.getMessage());
                            hideLoading();
                            MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                            currentUnit = null;
                        }

                        @Override
                        public void onLogin(TemplateInfo templateInfo) {
                            if (null == currentUnit) return;
                            CCLivePlayActivity.LivePlayParams playParams = new CCLivePlayActivity.LivePlayParams(currentUnit.getUnitCourse(), currentUnit.getUnitId(), currentUnit.getUnitTeacherName(), currentUnit.getGiftNum());
                            playParams.unitName = currentUnit.getUnitName();
                            playParams.unitDescription = currentUnit.getUnitDescription();
                            playParams.shareUrl = currentUnit.getUnitShareUrl();
                            playParams.teacherPic = currentUnit.getUnitTeacherPic();
                            CCLiveReplayActivity.start(HomeLiveAdvanceActivity.this, playParams);

                            saveLiveRecord(currentUnit.getUnitId());

                            hideLoading();
                            currentUnit = null;
                        }
                    });
                }
            } else {
                // Covers any other isLiving value, for example 0, for a unit without a media id:
                // loading is hidden and nothing opens.
                hideLoading();
                currentUnit = null;
            }
        }
    }

    /**
     * Records that the user entered a unit. The request carries no tag or callback, so its result
     * is not checked. It is skipped when no positive user id is stored (the default is 0).
     */
    private void saveLiveRecord(int unitId) {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        if (userId > 0) {
            HttpRequester.postJson(new RequestSaveLiveRecordEntity(unitId, userId));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super drops pending tagged callbacks. The isActivityDestroyed checks
        // cover any that still arrive.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeLiveAdvanceActivity.class));
    }

    /**
     * A raw-typed adapter. convert casts every item to LiveListBean, so setNewData must only
     * receive that type, which showAdvanceList ensures through its parameter.
     */
    class LiveAdvanceAdapter extends BaseQuickAdapter {
        public LiveAdvanceAdapter() {
            super(R.layout.item_liverecord_content);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (ResponseHomeEntity.DataBean.LiveListBean) item);
        }

        protected void bindItem(BaseViewHolder holder, final ResponseHomeEntity.DataBean.LiveListBean liveBean) {
            // Child views are found on each bind from the recycled itemView, so every view state
            // set below must be set again for each item.
            View view = holder.itemView;
            TextView tvName = view.findViewById(R.id.tvName);
            TextViewUtils.setTextSafely(tvName, liveBean.getUnitName());
            TextView tvTeacherName = view.findViewById(R.id.tvTeacherName);
            TextViewUtils.setTextSafely(tvTeacherName, liveBean.getUnitTeacherName());

            ImageView ivCover = view.findViewById(R.id.ivCover);
            // Loads the teacher picture with a 5 dp radius on all four corners.
            ImageLoaderUtil.loadRounderImage(HomeLiveAdvanceActivity.this,
                    liveBean.getUnitTeacherPic(),
                    ivCover,
                    MingToolDisplayHelper.dp2px(mContext, 5),
                    RoundedCornersTransformation.CornerType.ALL);

            // Any isLiving other than 1 hides the mask and the living indicator. 1 shows them with the animation.
            if (liveBean.getIsLiving() != 1) {
                view.findViewById(R.id.viewMask).setVisibility(View.GONE);
                view.findViewById(R.id.ivLivingStatus).setVisibility(View.GONE);
            } else if (liveBean.getIsLiving() == 1) {
                view.findViewById(R.id.viewMask).setVisibility(View.VISIBLE);
                ImageView ivLivingStatus = view.findViewById(R.id.ivLivingStatus);
                ivLivingStatus.setVisibility(View.VISIBLE);
                // Each bind of a living row gets a new AnimationDrawable from resources and starts
                // it after it is set on the view.
                AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_living);
                ivLivingStatus.setImageDrawable(animationDrawable);
                animationDrawable.start();
            }

            TextView tvLivingTime = view.findViewById(R.id.tvLivingTime);
            TextViewUtils.setTextSafely(tvLivingTime, liveBean.getUnitBeginTime());

            LinearLayout llStatus = view.findViewById(R.id.llStatus);
            ImageView ivStatus = view.findViewById(R.id.ivStatus);
            TextView tvStatus = view.findViewById(R.id.tvStatus);
            // The status badge. A public unit, or a non-public unit with isBuy 1, gets the play
            // background and booking flag. isLiving 0 then shows "已预约" when isAppoint is 1 and
            // "预约" otherwise. isLiving 1 hides the flag and shows "直播中". For other isLiving values
            // the text and flag visibility are not set here.
            if (liveBean.getUnitIsPublic() == 1) {
                // 为：公开直播
                llStatus.setBackgroundResource(R.drawable.shape_home_live_advance_status_play_bg);
                ivStatus.setImageResource(R.drawable.icon_home_live_status_order_flag);
                if (liveBean.getIsLiving() == 0) {
                    ivStatus.setVisibility(View.VISIBLE);
                    if (liveBean.getIsAppoint() == 1) {
                        TextViewUtils.setTextSafely(tvStatus, "已预约");
                    } else {
                        TextViewUtils.setTextSafely(tvStatus, "预约");
                    }
                } else if (liveBean.getIsLiving() == 1) {
                    ivStatus.setVisibility(View.GONE);
                    TextViewUtils.setTextSafely(tvStatus, "直播中");
                }
                tvStatus.setTextColor(Color.BLACK);
            } else if (liveBean.getUnitIsPublic() == 0) {
                // 为：非公开直播
                if (liveBean.getIsBuy() == 1) {
                    // 已购
                    llStatus.setBackgroundResource(R.drawable.shape_home_live_advance_status_play_bg);
                    ivStatus.setImageResource(R.drawable.icon_home_live_status_order_flag);
                    if (liveBean.getIsLiving() == 0) {
                        ivStatus.setVisibility(View.VISIBLE);
                        if (liveBean.getIsAppoint() == 1) {
                            TextViewUtils.setTextSafely(tvStatus, "已预约");
                        } else {
                            TextViewUtils.setTextSafely(tvStatus, "预约");
                        }
                    } else if (liveBean.getIsLiving() == 1) {
                        ivStatus.setVisibility(View.GONE);
                        TextViewUtils.setTextSafely(tvStatus, "直播中");
                    }
                    tvStatus.setTextColor(Color.BLACK);
                } else if (liveBean.getIsBuy() == 0) {
                    // 未购
                    llStatus.setBackgroundResource(R.drawable.shape_home_live_advance_status_buy_bg);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.icon_home_live_status_buy_flag);
                    TextViewUtils.setTextSafely(tvStatus, "购买");
                    tvStatus.setTextColor(Color.parseColor("#FF6600"));
                }
            }

            // Follows the row-tap decision with one difference: a unit that has not started sends
            // a booking only when isAppoint is 0. An already booked unit does nothing and shows no
            // toast.
            llStatus.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // 1：公开直播 0：非公开直播
                    if (liveBean.getUnitIsPublic() == 1) {
                        if (liveBean.getIsLiving() == 0) {
                            if (liveBean.getIsAppoint() == 0) {
                                orderLive(v, liveBean);
                            }
                        } else {
                            handleLiveClick(liveBean);
                        }
                    } else if (liveBean.getUnitIsPublic() == 0) {
                        if (liveBean.getIsBuy() == 1) {
                            if (liveBean.getIsLiving() == 0) {
                                if (liveBean.getIsAppoint() == 0) {
                                    orderLive(v, liveBean);
                                }
                            } else {
                                handleLiveClick(liveBean);
                            }
                        } else {
                            UnitLiveClassActivity.start(HomeLiveAdvanceActivity.this, liveBean.getUnitId());
                        }
                    }
                }
            });
        }
    }

    /**
     * Books a public or bought unit that has not started. With no positive stored user id, it
     * opens login instead of sending the request.
     */
    private void orderLive(View v, ResponseHomeEntity.DataBean.LiveListBean bean) {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        if (userId <= 0) {
            LoginActivity.start(this);
            return;
        }

        RequestOrderPublicLiveEntity entity = new RequestOrderPublicLiveEntity(bean.getUnitId(), userId);
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                if (responseEntity != null && responseEntity.getStatusCode() == 200) {
                    ToastUtils.show("预约成功");
                    // v is the clicked llStatus, and its descendant tvStatus is updated in place
                    // without rebinding the row.
                    TextView tvStatus = v.findViewById(R.id.tvStatus);
                    TextViewUtils.setTextSafely(tvStatus, "已预约");
                    // Marking the bean booked makes a later bind show "已预约" and stops further
                    // clicks from booking again.
                    bean.setIsAppoint(1);
                    // 发送预约成功事件
                    EventBus.getDefault().post(new EventBusLiveOrderEntity(bean.getUnitId()));
                } else {
                    // A null parse or any statusCode other than 200 is reported as a failed
                    // booking, and the row keeps its earlier label.
                    ToastUtils.show("预约失败");
                }
            }

            @Override
            public void onFailure(Exception ex) {
                ToastUtils.show(ex.getMessage());
            }
        });
    }
}
