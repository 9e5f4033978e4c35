/*
 * Lists the live-course units of one study record as cards, and opens the matching player when a
 * card's continue button is tapped. The fragment is created with an index. In initViews it reads
 * that entry's unit list from its host StudyRecordActivity, then either shows an empty view or
 * hands the list to UnitAdapter. A tap passes through a Wi-Fi check, and then playUnit posts a
 * unit-detail request. The reply chooses between a recorded-video player, a CC live login and a CC
 * replay login. Requests carry the fragment's tag so that onDestroy can cancel them.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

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
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.request.RequestLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveStudyRecordEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveUnitDetailEntity;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayLivePlaybackActivity;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownFormatter;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.zalnoza.live.cclive.CCLiveManager;
import com.zalnoza.live.cclive.CCLiveLoginParams;
import com.zalnoza.live.cclive.CCLiveReplayLoginParams;

import java.util.List;

public class LiveStudyRecordFragment extends MyLazyFragment {

    /**
     * Both views are filled in by the binding class before initViews uses them, and unbind sets
     * them back to null, which playUnit's callback checks.
     */
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * The position is an index into StudyRecordActivity.getLiveRecords(). It is stored under the
     * key that initViews reads back.
     */
    public static LiveStudyRecordFragment newInstance(int position) {
        LiveStudyRecordFragment d = new LiveStudyRecordFragment();

        Bundle args = new Bundle();
        args.putInt("TRANSMIT_POSITION", position);
        d.setArguments(args);

        return d;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        // Defaults to -1 when the key is absent, and the range check below turns that into the
        // empty state.
        int position = getArguments().getInt("TRANSMIT_POSITION", -1);

        List<ResponseLiveStudyRecordEntity.DataBean.UnitListBean> list = null;

        // The list is taken only when the host is a StudyRecordActivity; any other host leaves it
        // null, so the empty view is shown.
        if (getActivity() != null && getActivity() instanceof StudyRecordActivity) {
            StudyRecordActivity activity = (StudyRecordActivity) this.getActivity();
            List<ResponseLiveStudyRecordEntity.DataBean> list1 = activity.getLiveRecords();
            // Bounds and null checks keep a stale index from throwing: for example, position 2
            // against a list of size 2 fails position < size and falls through to the empty view.
            if (list1 != null && position >= 0 && position < list1.size()) {
                if (list1.get(position) != null) {
                    list = list1.get(position).getUnitList();
                }
            }
        }

        // A null list and an empty list are treated alike.
        if (list == null || list.size() == 0) {
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "没有数据", null, null);
        } else {
            EmptyViewUtils.hideEmptyView(emptyLayout);

            // The layout manager and adapter are set only in the non-empty branch, so an empty
            // record leaves the RecyclerView without an adapter.
            rvContent.setLayoutManager(new LinearLayoutManager(activity));
            rvContent.setAdapter(new UnitAdapter(list));
        }
    }


    /**
     * Declared as an inner, non-static class so its rows can reach the fragment's activity and
     * playUnit, and can pass the fragment as the image-loading owner.
     */
    class UnitAdapter extends BaseQuickAdapter<ResponseLiveStudyRecordEntity.DataBean.UnitListBean, BaseViewHolder> {
        public UnitAdapter(@Nullable List<ResponseLiveStudyRecordEntity.DataBean.UnitListBean> data) {
            super(R.layout.item_live_study_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseLiveStudyRecordEntity.DataBean.UnitListBean item) {
            // All row binding is delegated to bindItem.
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, final ResponseLiveStudyRecordEntity.DataBean.UnitListBean unitBean) {
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvTime), unitBean.getUnitBeginTime());
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvUnitName), unitBean.getUnitName());

            ImageView ivCover = helper.getView(R.id.ivCover);
            // The corner radius is 5dp converted to pixels for the current display; the fragment
            // itself is passed as the loading context.
            ImageLoaderUtil.loadRounderImage(LiveStudyRecordFragment.this, unitBean.getUnitTeacherPic(), ivCover, MingToolDisplayHelper.dp2px(getContext(), 5), RoundedCornersTransformation.CornerType.ALL);

            // Builds the studied/total text: the prefix, the formatted study time, a slash, then
            // the formatted total time of the unit.
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvViedeoProgress), "已学" + CountdownFormatter.format(unitBean.getStudyTimes()) + "/" + CountdownFormatter.format(unitBean.getUnitTotalTimes()));

            ProgressBar pbVideoProgress = helper.getView(R.id.pbVideoProgress);
            // The raw study process value goes straight to the bar, so its scale depends on the
            // bar's max in the item layout.
            pbVideoProgress.setProgress(unitBean.getStudyProcess());

            // The listener is reattached on every bind and captures the current unitBean, so a
            // recycled row starts the unit it now shows.
            helper.getView(R.id.tvContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Off Wi-Fi, playback starts at once only if mobile-data playback was allowed
                    // earlier in settings; otherwise a dialog asks first. On Wi-Fi it plays
                    // directly.
                    if (!MingToolNetHelper.isWifiConnected(activity)) {
                        boolean isAllow = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY");
                        if (isAllow) {
                            ToastUtils.show("您已允许手机流量播放视频，如需关闭请在我的-->设置中关闭");
                            playUnit(unitBean);
                        } else {
                            // Only onConfirm is overridden, so dismissing the dialog any other way
                            // starts nothing.
                            new NotifyDialog2(activity).setTitle("温馨提示").setContent("您现在未处于wifi状态，是否允许播放？").setListener(new NotifyDialog2.NotifyListener() {
                                @Override
                                public void onConfirm(View view) {
                                    playUnit(unitBean);
                                }
                            }).show();
                        }
                    } else {
                        playUnit(unitBean);
                    }
                }
            });
        }
    }

    /**
     * Fetches the unit's detail from the server and routes by the reply. A media id means recorded
     * video; otherwise the isLiving flag picks live (1) or replay (-1). Any other isLiving value
     * leaves the tap without effect.
     */
    private void playUnit(final ResponseLiveStudyRecordEntity.DataBean.UnitListBean unitBean) {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        // The request is sent under the fragment's tag, which onDestroy uses to cancel it.
        HttpRequester.postJson(new RequestLiveUnitDetailEntity(unitBean.getUnitId(), userId), tag, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                // The reply may arrive after the fragment has gone, and returning here avoids
                // touching views or starting activities then. rvContent is null once the binding
                // has been cleared.
                if (ActivityUtils.isActivityInvalid(LiveStudyRecordFragment.this)
                        || ViewUtils.isNull(rvContent)) {
                    return;
                }

                // Each of three failure levels gets its own toast: JSON that does not parse, a
                // status other than 200, and a 200 reply with no data.
                ResponseLiveUnitDetailEntity responseLiveUnitDetailEntity = MingToolGsonHelper.toBean(json, ResponseLiveUnitDetailEntity.class);
                if (responseLiveUnitDetailEntity != null) {
                    if (responseLiveUnitDetailEntity.getStatusCode() == 200) {
                        if (responseLiveUnitDetailEntity.getData() != null) {
                            final ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean dataBean = responseLiveUnitDetailEntity.getData();

                            // A non-empty media id takes precedence over the live flags.
                            if (!TextUtils.isEmpty(dataBean.getUnitMediaId())) {
                                hideLoading();

                                // Even with a reply in hand, the player is not opened while no
                                // network is connected.
                                if (!MingToolNetHelper.isNetworkConnected(activity)) {
                                    ToastUtils.show("网络不可用，请检查网络连接。");
                                    return;
                                }

                                PlayLivePlaybackActivity.start(activity, dataBean);
                            } else {
                                // The stored user name is shared by both CC login paths below.
                                String userName = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
                                if (dataBean.getIsLiving() == 1) {//直播中
                                    int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                                    // Live login passes the user id as a string, and it falls back
                                    // to 0 when nothing is stored.
                                    CCLiveLoginParams params = new CCLiveLoginParams(dataBean.getCcUserId(), dataBean.getUnitRoomId(), userName, dataBean.getUnitLiveCommond(), String.valueOf(userId));
                                    CCLiveManager.getInstance().login(params, new DWLiveLoginListener() {
                                        @Override
                                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo,
                                                            PublishInfo publishInfo) {
                                            // The player activity starts only after the CC login
                                            // succeeds; a failed login logs and toasts the SDK's
                                            // message instead.
                                            CCLivePlayActivity.LivePlayParams p = new CCLivePlayActivity.LivePlayParams(dataBean.getUnitCourse(), dataBean.getUnitId(), dataBean.getUnitTeacherName(), dataBean.getGiftNum());
                                            CCLivePlayActivity.start(activity, p);
                                        }

                                        @Override
                                        public void onException(DWLiveException e) {
                                            MingToolLogHelper.i("登录失败，" + e.getMessage());
                                            ToastUtils.show("登录失败，" + e.getMessage());
                                        }
                                    });
                                } else if (dataBean.getIsLiving() == -1) {//回放
                                    // Replay login needs the live id and the back id in addition
                                    // to the room, and it takes no user id.
                                    CCLiveReplayLoginParams params = new CCLiveReplayLoginParams(dataBean.getCcUserId(), dataBean.getUnitRoomId(), dataBean.getUnitLiveId(), dataBean.getCcBackId(), userName, dataBean.getUnitLiveCommond());
                                    CCLiveManager.getInstance().login(params, new DWLiveReplayLoginListener() {
                                        @Override
                                        public void onException(DWLiveException e) {
                                            MingToolLogHelper.i("登录失败，" + e.getMessage());
                                            ToastUtils.show("登录失败，" + e.getMessage());
                                        }

                                        @Override
                                        public void onLogin(TemplateInfo templateInfo) {
                                            CCLivePlayActivity.LivePlayParams p = new CCLivePlayActivity.LivePlayParams(dataBean.getUnitCourse(), dataBean.getUnitId(), dataBean.getUnitTeacherName(), dataBean.getGiftNum());
                                            // Only the replay path carries the unit's recorded
                                            // study time into the player parameters.
                                            p.studyTimes = unitBean.getStudyTimes();
                                            CCLiveReplayActivity.start(activity, p);
                                        }
                                    });
                                }
                            }
                        } else {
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
            public void onFailure(Exception e) {
                // A request failure only shows the exception message as a toast.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the requests sent under this fragment's tag before the base class tears down.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }
}
