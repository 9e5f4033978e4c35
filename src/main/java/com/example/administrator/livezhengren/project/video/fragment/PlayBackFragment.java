/*
 * Shows a two-column grid of recorded lessons for the course id saved in app preferences, and
 * opens a matching player when one is tapped. initViews sets side margins and starts the list
 * request. Its callback either fills PlaybackAdapter or switches emptyLayout to a no-content,
 * server-error or network-error state, each wired to retryListener so the user can reload. A tap
 * must pass a login check and, when not on Wi-Fi, a mobile-data permission check before
 * enterPlayback fetches the unit's details. Those details decide between the in-app playback
 * screen, a live-room login and a replay login. Every request uses the fragment's tag, so
 * cancelling that tag stops whichever one is pending.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.v7.widget.GridLayoutManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.request.RequestLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestPlaybackListEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLivePlayBackEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveUnitDetailEntity;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayLivePlaybackActivity;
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

import java.util.List;
import java.util.Random;

/**
 * Holds the two views bound from fragment_recyclerview and the adapter, which is created only
 * after a load returns a non-empty list.
 */
public class PlayBackFragment extends MyLazyFragment {
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Stays null until showPlaybackList runs, and is replaced by a new instance on each successful
     * load.
     */
    PlaybackAdapter playbackAdapter;

    public static PlayBackFragment newInstance() {
        return new PlayBackFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        // The cast assumes rvContent sits inside a LinearLayout in fragment_recyclerview; any
        // other parent would throw ClassCastException here. Each side margin is 8dp converted to
        // pixels for the screen density, so 16px at density 2.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)rvContent.getLayoutParams();
        params.leftMargin= MingToolDisplayHelper.dp2px(activity, 8);
        params.rightMargin=MingToolDisplayHelper.dp2px(activity, 8);
        rvContent.setLayoutParams(params);
        // The list is requested only after the views are bound, because the callback writes to
        // emptyLayout and rvContent.
        loadPlaybackList();
    }

    private void loadPlaybackList() {
        // The course id comes from app preferences and is the only input the list request sends,
        // so it alone decides which playbacks the server returns.
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP")
                .getInt("SP_SELECTMAJOR_COURSEID");
        RequestPlaybackListEntity entity = new RequestPlaybackListEntity(courseId);
        // The fragment's tag groups this request with the detail requests, so that onDestroy and
        // enterPlayback can cancel it.
        HttpRequester.postJson(entity, tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the fragment has been destroyed or its views
                // unbound; both guards drop it silently instead of touching dead views.
                if (ActivityUtils.isDestroyed(PlayBackFragment.this)) {
                    return;
                }
                if (ViewUtils.isNull(rvContent)) {
                    return;
                }

                ResponseLivePlayBackEntity responseLivePlayBackEntity = MingToolGsonHelper.toBean(result, ResponseLivePlayBackEntity.class);
                // A null bean means the JSON did not parse and leads to the parse-error toast. Any
                // status other than 200 leads to the server-error toast. A 200 with null or empty
                // data shows the no-content view. Only a 200 with at least one item hides the
                // empty view and shows the grid.
                if (responseLivePlayBackEntity != null) {
                    if (responseLivePlayBackEntity.getStatusCode()==200) {
                        if (responseLivePlayBackEntity.getData()!=null && responseLivePlayBackEntity.getData() != null
                                && responseLivePlayBackEntity.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showPlaybackList(responseLivePlayBackEntity.getData());
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout,retryListener);
                        }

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
            public void onFailure(Exception exp) {
                // A transport failure shows the exception message and the network-error view,
                // which also has the retry action.
                ToastUtils.show(exp.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * Each call builds a new grid manager and a new adapter, so a retry after a failed or empty
     * load replaces whatever was shown before instead of adding to it.
     */
    private void showPlaybackList(List<ResponseLivePlayBackEntity.DataBean> data) {
        rvContent.setLayoutManager(new GridLayoutManager(activity, 2));
        playbackAdapter = new PlaybackAdapter();
        rvContent.setAdapter(playbackAdapter);
        playbackAdapter.setNewData(data);
        playbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final Object item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The login check runs before any network check, so a logged-out user goes
                // straight to the login screen and the tapped item is not opened afterwards.
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(getHostActivity());
                    return;
                }
                if (item instanceof ResponseLivePlayBackEntity.DataBean) {
                    final ResponseLivePlayBackEntity.DataBean dataBean = (ResponseLivePlayBackEntity.DataBean)item;
                    // Wi-Fi being off includes having no connection at all. In that case the
                    // stored mobile-data preference decides: false shows a dialog, and only its
                    // confirm button continues; true shows a reminder toast and continues at once.
                    boolean isWifiConnected = MingToolNetHelper.isWifiConnected(activity);
                    if (!isWifiConnected) {
                        boolean state = MingToolSPHelper.getInstance("SP_NAME_APP")
                                .getBoolean("SP_IS_ALLOW_PHONENET_PLAY");
                        if (!state) {
                            new NotifyDialog2(activity).setTitle("温馨提示").setContent("您现在未处于wifi状态，是否允许播放？").setListener(new NotifyDialog2.NotifyListener() {
                                @Override
                                public void onConfirm(View view) {
                                    enterPlayback(dataBean);
                                }

                            }).show();
                        } else {
                            ToastUtils.show("您已允许手机流量播放视频，如需关闭请在我的-->设置中关闭");
                            enterPlayback(dataBean);
                        }
                    } else {
                        enterPlayback(dataBean);
                    }
                }
            }
        });
    }

    /**
     * Cancelling the tag first drops any pending list load or earlier detail request, so rapid
     * taps leave only the latest detail callback active. The unit id and the stored user id are
     * posted together to fetch the unit's details.
     */
    private void enterPlayback(ResponseLivePlayBackEntity.DataBean dataBean) {
        HttpRequester.cancel(tag);
        final int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestLiveUnitDetailEntity entityRequest = new RequestLiveUnitDetailEntity(dataBean.getUnitId(), userId);
        HttpRequester.postJson(entityRequest, tag, new ResultCallback() {

            @Override
            public void onStart() {
                // The loading indicator appears when the request starts. Every handled outcome
                // below hides it, but the two early-return guards do not.
                showLoading();
            }

            @Override
            public void onSuccess(String response) {
                if (ActivityUtils.isDestroyed(PlayBackFragment.this)) {
                    return;
                }
                if (ViewUtils.isNull(rvContent)) {
                    return;
                }
                // The parse and status handling mirrors the list request, except that errors here
                // only show a toast and hide loading, so the grid stays as it was.
                ResponseLiveUnitDetailEntity entity = MingToolGsonHelper.toBean(response, ResponseLiveUnitDetailEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode()==200) {
                        if (entity.getData() != null) {
                            final ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean unit = entity.getData();
                            final String unitMediaId = unit.getUnitMediaId();
                            // A non-empty media id sends the unit to PlayLivePlaybackActivity. An
                            // empty one means the unit is played through the CC live service, and
                            // isLiving then chooses between the live and replay paths. On the
                            // media-id path, loading is hidden before the connectivity check, so a
                            // lost connection ends with just a toast.
                            if (!TextUtils.isEmpty(unitMediaId)) {
                                hideLoading();
                                // 针对回放
                                boolean isNetworkConnected = MingToolNetHelper.isNetworkConnected(activity);
                                if (!isNetworkConnected) {
                                    ToastUtils.show("网络不可用，请检查网络连接。");
                                } else {
                                    PlayLivePlaybackActivity.start(activity, unit);
                                }

                            } else {
                                //第一时间取出了昵称
                                final String savedName = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
                                // 没有昵称时以随机昵称进入
                                final String userName = TextUtils.isEmpty(savedName) ? String.valueOf(new Random().nextInt(Integer.MAX_VALUE)) : savedName;
                                {
                                    //在cc课程中
                                    if (unit.getIsLiving() == 1) {
                                        //直播
                                        int liveUserId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                                        // liveUserId defaults to 0 when no id is stored, so the
                                        // viewer id sent is then "0". The live login sends this
                                        // viewer id together with the CC account, room id,
                                        // nickname and room password field.
                                        CCLiveLoginParams loginParams = new CCLiveLoginParams(unit.getCcUserId(), unit.getUnitRoomId(), userName,unit.getUnitLiveCommond(), String.valueOf(liveUserId));
                                        CCLiveManager.getInstance().login(loginParams, new DWLiveLoginListener() {
                                            @Override
                                            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                                // The params take the course number, unit id,
                                                // teacher name and gift count through the
                                                // constructor. Name, description, share URL and
                                                // teacher picture are then copied in, and the play
                                                // screen starts before loading is hidden.
                                                int unitName = unit.getUnitCourse();
                                                int unitId = unit.getUnitId();
                                                String unitTeacherName = unit.getUnitTeacherName();
                                                int unitGiftId = unit.getGiftNum();
                                                CCLivePlayActivity.LivePlayParams params
                                                        = new CCLivePlayActivity.LivePlayParams(unitName, unitId, unitTeacherName, unitGiftId);
                                                params.unitName=unit.getUnitName();
                                                params.unitDescription=unit.getUnitDescription();
                                                params.shareUrl=unit.getUnitShareUrl();
                                                params.teacherPic=unit.getUnitTeacherPic();

                                                CCLivePlayActivity.start(activity, params);
                                                hideLoading();
                                            }

                                            @Override
                                            public void onException(DWLiveException e) {
                                                // A failed room login is logged and shown as a toast
                                                // with the SDK message; no screen is opened.
                                                MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                                                ToastUtils.show("加入房间失败，" + e.getMessage());
                                                hideLoading();
                                            }
                                        });
                                    } else if (unit.getIsLiving() == -1) {
                                        //回放
                                        if (TextUtils.isEmpty(unit.getCcBackId())) {
                                            // A replay needs the CC back id. Without it the user
                                            // sees a toast and nothing is opened.
                                            hideLoading();
                                            ToastUtils.show("直播回放未绑定，正在快马加鞭绑定");
                                        }else {
                                            // Unlike the live login, the replay login adds the
                                            // live id and the back id to the room credentials and
                                            // sends no viewer id.
                                            CCLiveReplayLoginParams loginParams = new CCLiveReplayLoginParams(unit.getCcUserId(),unit.getUnitRoomId(),unit.getUnitLiveId(), unit.getCcBackId(), userName,unit.getUnitLiveCommond());
                                            CCLiveManager.getInstance().login(loginParams, new DWLiveReplayLoginListener() {
                                                @Override
                                                public void onException(DWLiveException e) {
                                                    MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                                                    ToastUtils.show("加入房间失败，" + e.getMessage());
                                                    hideLoading();
                                                }

                                                @Override
                                                public void onLogin(TemplateInfo templateInfo) {
                                                    int unitName = unit.getUnitCourse();
                                                    int unitId = unit.getUnitId();
                                                    String unitTeacherName = unit.getUnitTeacherName();
                                                    int unitGiftId = unit.getGiftNum();
                                                    CCLivePlayActivity.LivePlayParams params
                                                            = new CCLivePlayActivity.LivePlayParams(unitName, unitId, unitTeacherName, unitGiftId);
                                                    params.unitName=unit.getUnitName();
                                                    params.unitDescription=unit.getUnitDescription();
                                                    params.shareUrl=unit.getUnitShareUrl();
                                                    params.teacherPic=unit.getUnitTeacherPic();

                                                    // The replay path builds the same params as the live
                                                    // path but opens CCLiveReplayActivity.
                                                    CCLiveReplayActivity.start(activity, params);
                                                    hideLoading();
                                                }
                                            });
                                        }

                                    } else {
                                        hideLoading();
                                    }
                                }
                            }
                        } else {
                            // A 200 response whose data is null is treated as a failed detail
                            // request.
                            ToastUtils.show("请求直播单元详情失败");
                            hideLoading();
                        }
                    }

                    else {
                        ToastUtils.show(R.string.response_300_error);
                        hideLoading();
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    hideLoading();
                }

            }

            @Override
            public void onFailure(Exception exp) {
                ToastUtils.show(exp.getMessage());
                hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the fragment is torn down, so that their callbacks
        // do not run afterwards. The callbacks' destroyed check covers any that still get through.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * Shows the loading state inside emptyLayout and then reruns the list request. Its result
     * passes through the same callback, which sets the final state again.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadPlaybackList();
        }
    };

    // keeps only the part before the first space (the date)
    private String trimDate(String unitBeginTime) {
        // Null or empty input gives "". Input with no space is returned whole, and "x y" gives
        // "x". A leading space gives "", since the first piece is empty. An input of only spaces
        // splits into an empty array, so it is returned unchanged.
        if (TextUtils.isEmpty(unitBeginTime)) {
            return "";
        }
        String res = unitBeginTime;
        String[] split = unitBeginTime.split(" ");
        if (split.length > 0) {
            res = split[0];
        }
        return res;
    }


    /**
     * Binds each playback item into an item_free_video card in the grid.
     */
    class PlaybackAdapter extends BaseQuickAdapter<ResponseLivePlayBackEntity.DataBean, BaseViewHolder> {
        public PlaybackAdapter() {
            super(R.layout.item_free_video);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ResponseLivePlayBackEntity.DataBean data) {
            ImageView ivBg = baseViewHolder.getView(R.id.ivBg);
            // ivBg is made visible on every bind, regardless of the item's data.
            ivBg.setVisibility(View.VISIBLE);
            ImageView ivCover = baseViewHolder.getView(R.id.ivCover);
            // The cover uses the teacher's picture with only the top corners rounded, at a 5dp
            // radius. A gray shape is shown while it loads and an error icon if it fails.
            ImageLoaderUtil.loadRounderImage(PlayBackFragment.this, data.getUnitTeacherPic(), ivCover, R.drawable.shape_gray_top_raduis_5, R.drawable.icon_audition_cover_error, MingToolDisplayHelper.dp2px(PlayBackFragment.this.getContext(), 5), RoundedCornersTransformation.CornerType.TOP);
            TextView tvName = baseViewHolder.getView(R.id.tvName);
            TextViewUtils.setTextSafely(tvName, data.getUnitName());
            TextView tvDate = baseViewHolder.getView(R.id.tvDate);
            // Only the part of the begin time before the first space is shown.
            TextViewUtils.setTextSafely(tvDate, trimDate(data.getUnitBeginTime()));
            TextView tvNum = baseViewHolder.getView(R.id.tvNum);
            // The play count is concatenated with the viewers suffix, so a count of 12 shows as
            // "12" followed by that suffix.
            TextViewUtils.setTextSafely(tvNum,  data.getUnitPlayNum() + "人已看");

        }
    }
}
