/*
 * Shows the logged-in user's live-class records as a list grouped by date and starts playback for
 * a tapped unit. initViews registers for login events and calls loadRecords, which reads the
 * stored user id and either shows a not-logged-in view or posts a list request. A successful
 * response is flattened by showRecords into date header rows, each followed by its unit rows, and
 * bound through RecordAdapter. Tapping a bought unit checks Wi-Fi and a stored mobile-data
 * preference, then playUnit fetches the unit detail and opens a recorded-video screen, logs in to
 * a live room or replay, or shows a notice. Both requests share the fragment's tag, so playUnit
 * cancels a pending list request and onDestroy cancels whatever is still in flight.
 */
package com.example.administrator.livezhengren.project.video.fragment;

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

import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveRecordListEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveRecordListEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveUnitDetailEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayLivePlaybackActivity;
import com.example.administrator.livezhengren.project.video.activity.UnitLiveClassActivity;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.zalnoza.live.cclive.CCLiveLoginParams;
import com.zalnoza.live.cclive.CCLiveManager;
import com.zalnoza.live.cclive.CCLiveReplayLoginParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRecordFragment extends MyLazyFragment {

    /**
     * Bound by LiveRecordFragment_ViewBinding; emptyLayout covers the list with loading, empty,
     * not-logged-in and error states, and rvContent holds the flattened rows.
     */
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    public static LiveRecordFragment newInstance() {
        return new LiveRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        // Registration here pairs with the unregister in onDestroy; without it eventLogin never
        // fires and the screen would stay on the not-logged-in view after the user logs in.
        EventBus.getDefault().register(this);
        loadRecords();
    }

    /**
     * Runs on the main thread because loadRecords touches views; a login event reloads so the
     * not-logged-in view is replaced by that user's records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLogin(EventBusLoginEntity entity) {
        loadRecords();
    }

    private void loadRecords() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        // A zero or negative id counts as not logged in: no request is sent, and the empty view
        // offers a button that opens LoginActivity.
        if (userId <= 0) {
            EmptyViewUtils.showNotLoggedIn(emptyLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.start(activity);
                }
            });
            return;
        }
        RequestLiveRecordListEntity requestLiveRecordListEntity = new RequestLiveRecordListEntity(userId);
        // The fragment's tag ties this request to the fragment, so HttpRequester.cancel(tag) in
        // playUnit and onDestroy can drop it.
        HttpRequester.postJson(requestLiveRecordListEntity, tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the fragment or its views are gone; these two
                // guards stop the handler before it touches a detached fragment or an unbound
                // RecyclerView.
                if (ActivityUtils.isUnavailable(LiveRecordFragment.this)) {
                    return;
                }
                if (ViewUtils.isNull(rvContent)) {
                    return;
                }
                // Outcomes: unparsable body gives a parse-error toast and service-error view; a
                // status other than 200 gives the server-error toast and the same view; 200 with
                // null or empty data gives the no-content view; only non-empty data hides the
                // empty view and builds the list. Each error view gets retryListener.
                ResponseLiveRecordListEntity responseLiveRecordListEntity = MingToolGsonHelper.toBean(result, ResponseLiveRecordListEntity.class);
                if (responseLiveRecordListEntity != null) {
                    if (responseLiveRecordListEntity.getStatusCode() == 200) {
                        if (responseLiveRecordListEntity.getData() == null || responseLiveRecordListEntity.getData().size() <= 0) {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                            return;
                        }
                        EmptyViewUtils.hideEmptyView(emptyLayout);
                        showRecords(responseLiveRecordListEntity.getData());
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A transport failure shows the exception message and the network-error view,
                // again with retryListener.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * Shared by every error view: it switches the empty view to loading first so the user sees
     * progress until loadRecords replaces it with the list or another state.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadRecords();
        }
    };

    /**
     * Flattens the days into one row list where each day with units yields a DateItem followed by
     * its UnitItems. Example: days A with 2 units, B with none and C with 1 give A, u1, u2, C, u3,
     * five rows, with B dropped so no header appears alone. Null days and null units are skipped,
     * and row order follows the response order.
     */
    private void showRecords(List<ResponseLiveRecordListEntity.DataBean> dataBeans) {
        List<MultiItemEntity> listItems = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            ResponseLiveRecordListEntity.DataBean dataBean = dataBeans.get(i);
            if (dataBean == null) {
                continue;
            }
            if (dataBean.getUnitList() == null || dataBean.getUnitList().size() == 0) {
                continue;
            }
            DateItem dateItem = new DateItem();
            listItems.add(dateItem);
            dateItem.date = dataBean.getDate();
            for (int j = 0; j < dataBean.getUnitList().size(); j++) {
                ResponseLiveRecordListEntity.DataBean.UnitListBean unitListBean = dataBean.getUnitList().get(j);
                if (unitListBean == null) {
                    continue;
                }
                UnitItem unitItem = new UnitItem();
                listItems.add(unitItem);
                unitItem.courseName = unitListBean.getUnitCourseName();
                unitItem.unitId = unitListBean.getUnitId();
                unitItem.unitName = unitListBean.getUnitName();
                unitItem.teacherName = unitListBean.getUnitTeacherName();
                unitItem.teacherPic = unitListBean.getUnitTeacherPic();
                unitItem.beginTime = unitListBean.getUnitBeginTime();
                // The server sends these flags as ints; only exactly 1 counts as true, so 0, -1 or
                // any other value shows as not bought or not live.
                unitItem.isBuy = unitListBean.getIsBuy() == 1;
                unitItem.isLiving = unitListBean.getIsLiving() == 1;
            }
        }
        // A new layout manager and adapter are set on every load, so a reload after login or retry
        // replaces the whole list rather than updating the old one.
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        RecordAdapter recordAdapter = new RecordAdapter(listItems);
        rvContent.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // Header rows fail the instanceof check, so only unit rows respond to taps.
                if (item != null && (item instanceof UnitItem)) {
                    final UnitItem unit = (UnitItem) item;
                    // Route: an unbought unit opens UnitLiveClassActivity with its id. A bought
                    // unit on Wi-Fi plays at once; off Wi-Fi it plays after a reminder toast if
                    // the app-level preference allows mobile data, otherwise only after the user
                    // confirms in NotifyDialog2.
                    if (unit.isBuy) {
                        if (!MingToolNetHelper.isWifiConnected(activity)) {
                            boolean isAllowPhonenetPlay = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY");
                            if (!isAllowPhonenetPlay) {
                                NotifyDialog2 notifyDialog1 = new NotifyDialog2(activity);
                                notifyDialog1.setTitle("温馨提示")
                                        .setContent("您现在未处于wifi状态，是否允许播放？")
                                        .setListener(new NotifyDialog2.NotifyListener() {
                                            @Override
                                            public void onConfirm(View view) {
                                                playUnit(unit);
                                            }
                                        })
                                        .show();
                            } else {
                                ToastUtils.show("您已允许手机流量播放视频，如需关闭请在我的-->设置中关闭");
                                playUnit(unit);
                            }
                        } else {
                            playUnit(unit);
                        }
                    } else {
                        UnitLiveClassActivity.start(activity, unit.unitId);
                    }
                }
            }
        });
    }

    /**
     * Cancelling the tag first drops a pending list or earlier detail request so only this detail
     * request is in flight; onStart shows the loading indicator and each result branch below calls
     * hideLoading on its own.
     */
    private void playUnit(final UnitItem unitItem) {
        HttpRequester.cancel(tag);
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestLiveUnitDetailEntity requestLiveUnitDetailEntity = new RequestLiveUnitDetailEntity(unitItem.unitId, userId);
        HttpRequester.postJson(requestLiveUnitDetailEntity, tag, new ResultCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isUnavailable(LiveRecordFragment.this)) {
                    return;
                }
                if (ViewUtils.isNull(rvContent)) {
                    return;
                }
                // Parsing and status checks mirror loadRecords, but failures here only toast and
                // hide loading; the list stays as it is.
                ResponseLiveUnitDetailEntity responseLiveUnitDetailEntity = MingToolGsonHelper.toBean(result, ResponseLiveUnitDetailEntity.class);
                if (responseLiveUnitDetailEntity != null) {
                    if (responseLiveUnitDetailEntity.getStatusCode() == 200) {
                        if (responseLiveUnitDetailEntity.getData() != null) {
                            final ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean detail = responseLiveUnitDetailEntity.getData();
                            // A non-empty media id means a recorded video, opened in
                            // PlayLivePlaybackActivity after a check for any network, not only
                            // Wi-Fi. Otherwise the live SDK is used and getIsLiving picks the
                            // route: 1 logs in to the live room, -1 to the replay, any other value
                            // shows a not-started notice.
                            if (!TextUtils.isEmpty(detail.getUnitMediaId())) {
                                hideLoading();
                                boolean isNetAvailable = MingToolNetHelper.isNetworkConnected(activity);
                                if (!isNetAvailable) {
                                    ToastUtils.show("网络不可用，请检查网络连接。");
                                    return;
                                }
                                PlayLivePlaybackActivity.start(activity, detail);
                            } else {
                                //cc直播
                                String nickname = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
                                if (detail.getIsLiving() == 1) {
                                    //直播
                                    int userIdInt = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                                    // Built from the detail's CC user id, room id, the nickname,
                                    // the value from getUnitLiveCommond and the stored user id as
                                    // text, which falls back to 0 when none is stored.
                                    CCLiveLoginParams ccLiveLoginParams = new CCLiveLoginParams(detail.getCcUserId(), detail.getUnitRoomId(), nickname, detail.getUnitLiveCommond(), String.valueOf(userIdInt));
                                    // The play screen opens only after the SDK login succeeds; its
                                    // params carry course, unit id, teacher and gift count, with
                                    // name, description, share link and teacher picture added as
                                    // fields.
                                    CCLiveManager.getInstance().login(ccLiveLoginParams, new DWLiveLoginListener() {
                                        @Override
                                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                            CCLivePlayActivity.LivePlayParams livePlayParams = new CCLivePlayActivity.LivePlayParams(detail.getUnitCourse(), detail.getUnitId(), detail.getUnitTeacherName(), detail.getGiftNum());
                                            livePlayParams.unitName = detail.getUnitName();
                                            livePlayParams.unitDescription = detail.getUnitDescription();
                                            livePlayParams.shareUrl = detail.getUnitShareUrl();
                                            livePlayParams.teacherPic = detail.getUnitTeacherPic();
                                            CCLivePlayActivity.start(activity, livePlayParams);
                                            hideLoading();
                                        }

                                        @Override
                                        public void onException(DWLiveException e) {
                                            // getActivity is null once the fragment is detached,
                                            // in which case the toast and hideLoading are skipped;
                                            // when attached they are posted to the UI thread. The
                                            // log line runs either way.
                                            if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtils.show("登录失败");
                                                    hideLoading();
                                                }
                                            });
                                            MingToolLogHelper.i("登录失败，" + e.getMessage());
                                        }
                                    });
                                } else if (detail.getIsLiving() == -1) {
                                    //回放
                                    if (TextUtils.isEmpty(detail.getCcBackId())) {
                                        hideLoading();
                                        ToastUtils.show("直播回放未绑定，正在快马加鞭绑定");
                                    } else {
                                        // Unlike the live login this adds the unit's live id and
                                        // back id and passes no user id.
                                        CCLiveReplayLoginParams ccLiveReplayLoginParams = new CCLiveReplayLoginParams(detail.getCcUserId(), detail.getUnitRoomId(), detail.getUnitLiveId(), detail.getCcBackId(), nickname, detail.getUnitLiveCommond());
                                        CCLiveManager.getInstance().login(ccLiveReplayLoginParams, new DWLiveReplayLoginListener() {
                                            @Override
                                            public void onLogin(TemplateInfo templateInfo) {
                                                CCLivePlayActivity.LivePlayParams livePlayParams = new CCLivePlayActivity.LivePlayParams(detail.getUnitCourse(), detail.getUnitId(), detail.getUnitTeacherName(), detail.getGiftNum());
                                                livePlayParams.unitName = detail.getUnitName();
                                                livePlayParams.unitDescription = detail.getUnitDescription();
                                                livePlayParams.shareUrl = detail.getUnitShareUrl();
                                                livePlayParams.teacherPic = detail.getUnitTeacherPic();
                                                // Same params as the live case, but the replay
                                                // screen is opened.
                                                CCLiveReplayActivity.start(activity, livePlayParams);
                                                hideLoading();
                                            }

                                            @Override
                                            public void onException(DWLiveException e) {
                                                if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.show("登录失败");
                                                        hideLoading();
                                                    }
                                                });
                                                MingToolLogHelper.i("登录失败，" + e.getMessage());
                                            }
                                        });
                                    }
                                } else {
                                    // Any isLiving value other than 1 or -1 is treated as a unit
                                    // that has not started yet.
                                    hideLoading();
                                    ToastUtils.show("本场次直播未开始，敬请期待");
                                }
                            }
                        } else {
                            ToastUtils.show("请求直播单元详情失败");
                            hideLoading();
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        hideLoading();
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * Maps each row type to its layout; the type ids come from dateItemType and unitItemType,
     * which the item classes also return from getItemType, so the two must stay in step for rows
     * to bind.
     */
    class RecordAdapter extends BaseMultiItemQuickAdapter {
        public RecordAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(dateItemType, R.layout.item_liverecord_date);
            addItemType(unitItemType, R.layout.item_liverecord_content);
        }

        /**
         * The raw adapter passes items as Object; the cast holds because showRecords only adds
         * DateItem and UnitItem rows.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertEntity(helper, (MultiItemEntity) item);
        }

        protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
            if (item.getItemType() == dateItemType) {
                DateItem dateItem = (DateItem) item;
                TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvDate), dateItem.date);
            } else if (item.getItemType() == unitItemType) {
                UnitItem unitItem = (UnitItem) item;
                TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), unitItem.courseName + "--" + unitItem.unitName);
                TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvTeacherName), "讲师：" + unitItem.teacherName);
                ImageView ivCover = helper.getView(R.id.ivCover);
                // Teacher picture with 5 dp rounded corners on all sides, converted to pixels for
                // the current display.
                ImageLoaderUtil.loadRounderImage(LiveRecordFragment.this, unitItem.teacherPic, ivCover, MingToolDisplayHelper.dp2px(getContext(), 5), RoundedCornersTransformation.CornerType.ALL);
                // Rows are recycled, so the mask and living icon are reset to hidden first;
                // otherwise a row reused from a live unit would keep them. The bought-and-live
                // branch turns them back on.
                helper.getView(R.id.viewMask).setVisibility(View.GONE);
                helper.getView(R.id.ivLivingStatus).setVisibility(View.GONE);
                TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvLivingTime), "直播时间：" + unitItem.beginTime);
                LinearLayout llStatus = helper.getView(R.id.llStatus);
                TextView tvStatus = helper.getView(R.id.tvStatus);
                // Badge states: bought and live gives a mask, animated living icon and black
                // "live" label; bought and not live gives a black "replay" label; not bought gives
                // the buy background, the ivStatus icon and an orange (#FF6600) "buy" label.
                if (unitItem.isBuy) {
                    llStatus.setBackgroundResource(R.drawable.shape_home_live_advance_status_play_bg);
                    helper.getView(R.id.ivStatus).setVisibility(View.GONE);
                    View viewMask = helper.getView(R.id.viewMask);
                    ImageView ivLivingStatus = helper.getView(R.id.ivLivingStatus);
                    if (unitItem.isLiving) {
                        ViewUtils.setVisibilityValue(viewMask, View.VISIBLE);
                        ViewUtils.setVisibilityValue(ivLivingStatus, View.VISIBLE);
                        // A fresh AnimationDrawable is taken and started on each bind so the
                        // living indicator animates in this row.
                        AnimationDrawable motion = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_living);
                        ivLivingStatus.setImageDrawable(motion);
                        motion.start();
                        tvStatus.setTextColor(Color.BLACK);
                        TextViewUtils.setTextSafely(tvStatus, "直播中");
                    } else {
                        ViewUtils.setVisibilityValue(viewMask, View.GONE);
                        ViewUtils.setVisibilityValue(ivLivingStatus, View.GONE);
                        tvStatus.setTextColor(Color.BLACK);
                        TextViewUtils.setTextSafely(tvStatus, "回放");
                    }
                } else {
                    llStatus.setBackgroundResource(R.drawable.shape_home_live_advance_status_buy_bg);
                    helper.getView(R.id.ivStatus).setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#FF6600"));
                    TextViewUtils.setTextSafely(tvStatus, "购买");
                }
            }
        }
    }

    /**
     * Row type ids registered in RecordAdapter; they must differ so each row gets its own layout.
     */
    private int dateItemType = 1;
    private int unitItemType = 2;

    /**
     * One unit row, filled in showRecords and read both by the adapter for display and by the
     * click listener for routing and playUnit.
     */
    class UnitItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return unitItemType;
        }

        String courseName;
        int unitId;
        String unitName;
        String teacherName;
        String teacherPic;
        String beginTime;
        boolean isBuy;
        boolean isLiving;
    }

    /**
     * Header row holding the day's date text shown above that day's units.
     */
    class DateItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return dateItemType;
        }

        String date;
    }

    /**
     * Unregistering balances the registration in initViews, and cancelling the tag drops any list
     * or detail request still in flight before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(tag);
        super.onDestroy();
    }
}
