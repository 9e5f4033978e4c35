/*
 * Shows a course's live catalog. It reads a transmit id from the launching Intent, posts a detail
 * request, and turns the response's resource groups and their units into group and child rows of
 * an expandable RecyclerView. While it does so, the empty view moves between loading, no-content,
 * service-error and network-error states. Tapping a group row expands or collapses its units.
 * Tapping a unit row checks that the unit has started and handles the Wi-Fi or mobile-data prompt,
 * then enterUnit fetches the unit's detail and opens a recorded-video player, a live room or a
 * replay room. Both requests carry the class's simple name as a tag, so onDestroy can cancel any
 * that are still pending.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.request.RequestLiveDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveUnitDetailEntity;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.video.fragment.LiveDetailCatalogFragment;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.zalnoza.live.cclive.CCLiveLoginParams;
import com.zalnoza.live.cclive.CCLiveManager;
import com.zalnoza.live.cclive.CCLiveReplayLoginParams;

import java.util.ArrayList;
import java.util.List;

public class MyLiveDetailCatalogActivity extends MyActivity {
    public static final String TAG = "MyLiveDetailCatalogActivity";
    /**
     * The adapter picks a layout by each item's reported type and casts the row on that same
     * holder type, so ResourceItem rows are expected to report TYPE_GROUP and UnitItem rows
     * TYPE_CHILD.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;
    /**
     * These views are assigned by MyLiveDetailCatalogActivity_ViewBinding from the layout that
     * getLayoutId returns, and that binding sets them back to null on unbind.
     */
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Id sent with the catalog request, taken from the TRANSMIT_ID extra; it is -1 when the
     * launcher did not put that extra.
     */
    int transmitId;
    /**
     * Class course id from the last successful catalog response; it stays 0 until showCatalog
     * runs, and both the live and replay players receive it as classCourse.
     */
    int courseId;

    /**
     * Sets a translucent status bar in light mode, reads the transmit id, then starts the first
     * catalog load; loadCatalog needs transmitId set first because it builds the request from it.
     */
    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        Intent intent = getIntent();
        transmitId = intent.getIntExtra("TRANSMIT_ID", -1);

        loadCatalog();
    }

    private void loadCatalog() {
        // The user id is read from the user preferences on every load, so a retry always sends the
        // currently stored id.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestLiveDetailEntity requestLiveDetailEntity = new RequestLiveDetailEntity(transmitId, userId);
        // The simple class name is the cancel tag that onDestroy uses, and enterUnit uses the same
        // tag for its requests.
        HttpRequester.postJson(requestLiveDetailEntity, MyLiveDetailCatalogActivity.class.getSimpleName(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The reply can arrive after the screen has been closed or its views unbound, and
                // both checks drop it then so no view of a dead Activity is touched.
                if (ActivityUtils.isActivityInvalid(MyLiveDetailCatalogActivity.this)) {
                    return;
                }
                if (ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseLiveDetailEntity responseLiveDetailEntity = MingToolGsonHelper.toBean(response, ResponseLiveDetailEntity.class);
                if (responseLiveDetailEntity != null) {
                    // Only status 200 with non-null data builds the list. Null data shows
                    // no-content, any other status or an unparsable body shows a service error
                    // with a toast, and each state gets retryListener so the user can reload.
                    if (responseLiveDetailEntity.getStatusCode() == 200) {
                        ResponseLiveDetailEntity.DataBean dataBean = responseLiveDetailEntity.getData();
                        if (dataBean != null) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showCatalog(dataBean);
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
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
            public void onFailure(Exception e) {
                // A transport failure shows the exception message and the network-error state. The
                // retry button is wired the same way as in the other states.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * Stores the course id and loads the cover, then flattens the resources into list items. Each
     * resource that has at least one unit becomes a ResourceItem, and its units are attached to it
     * as sub-items rather than put in the list. The list therefore starts with group rows only,
     * and expanding a group inserts its units. Example: resources A (2 units), B (0 units) and C
     * (1 unit) give two rows, A and C.
     */
    private void showCatalog(ResponseLiveDetailEntity.DataBean dataBean) {
        courseId = dataBean.getClassCourse();
        ImageLoaderUtil.loadImage(this, dataBean.getClassPic(), ivCover);
        List<ResponseLiveDetailEntity.DataBean.ResourseListBean> resourseList = dataBean.getResourseList();
        // A null or an empty resource list both end in the no-content state. The course id and
        // cover are still updated before that check.
        if (resourseList == null) {
            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
        } else {
            if (resourseList.size() == 0) {
                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
            } else {
                ArrayList<MultiItemEntity> items = new ArrayList<>();
                for (int i = 0; i < resourseList.size(); i++) {
                    ResponseLiveDetailEntity.DataBean.ResourseListBean resourseListBean = resourseList.get(i);
                    // Resources with a null or empty unit list are skipped, so no group row ever
                    // appears with nothing under it.
                    if (resourseListBean.getUnitList() != null && resourseListBean.getUnitList().size() > 0) {
                        LiveDetailCatalogFragment.ResourceItem item = new LiveDetailCatalogFragment.ResourceItem();
                        item.resourceId = resourseListBean.getResourseId();
                        item.resourceName = resourseListBean.getResourseName();
                        item.playedUnitNum = resourseListBean.getPlayedUnitNum();
                        items.add(item);

                        for (int j = 0; j < resourseListBean.getUnitList().size(); j++) {
                            // Null unit entries are skipped. A group's sub-item count, which the
                            // row summary shows, can therefore be lower than the size of its unit
                            // list.
                            ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean unitListBean = (ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean) resourseListBean.getUnitList().get(j);
                            if (unitListBean != null) {
                                LiveDetailCatalogFragment.UnitItem unitItem = new LiveDetailCatalogFragment.UnitItem();
                                unitItem.unitId = unitListBean.getUnitId();
                                unitItem.unitName = unitListBean.getUnitName();
                                unitItem.beginTime = unitListBean.getUnitBeginTime();
                                unitItem.livingStatus = unitListBean.getIsLiving();//0:未开始，1：正在直播，-1：直播回放
                                unitItem.teacherName = unitListBean.getUnitTeacherName();
                                unitItem.teacherPic = unitListBean.getUnitTeacherPic();
                                unitItem.unitDescription = unitListBean.getGiftNum();
                                // Every unit built here gets publicFlag 1. The unitDescription
                                // field is filled from the gift count.
                                unitItem.publicFlag = 1;
                                item.addSubItem(unitItem);
                            }
                        }
                    }
                }
                // A new layout manager and a new adapter are installed on each successful load, so
                // a retry replaces the earlier list instead of adding to it.
                rvContent.setLayoutManager(new LinearLayoutManager(this));
                CatalogAdapter adapter = new CatalogAdapter(items);
                rvContent.setAdapter(adapter);
            }
        }
    }

    /**
     * A two-level adapter. The constructor maps TYPE_GROUP to the resource layout and TYPE_CHILD
     * to the unit layout, and convertItem branches on the holder's view type and casts the item to
     * the matching class.
     */
    class CatalogAdapter extends BaseMultiItemQuickAdapter {

        public CatalogAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(TYPE_GROUP, R.layout.item_livedetail_expandable_lv1);
            addItemType(TYPE_CHILD, R.layout.item_livedetail_expandable_lv2);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            convertItem(holder, (MultiItemEntity) item);
        }

        protected void convertItem(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
            switch (holder.getItemViewType()) {
                case TYPE_GROUP:
                    final LiveDetailCatalogFragment.ResourceItem resourceItem = (LiveDetailCatalogFragment.ResourceItem) multiItemEntity;
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvName), ((LiveDetailCatalogFragment.ResourceItem) multiItemEntity).resourceName);
                    // The summary counts attached sub-items, not server unit totals. Example: a
                    // resource with 3 non-null units and 1 played unit reads "3节课   已播1节课".
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvDesc), resourceItem.getSubItemCount() + "节课   已播" + resourceItem.playedUnitNum + "节课");
                    // The divider under a group row is shown only while the group is expanded, so
                    // it is redrawn correctly after each expand or collapse rebind.
                    if (resourceItem.isExpanded()) {
                        holder.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.viewDecoration).setVisibility(View.INVISIBLE);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time and not captured at bind time,
                            // because expanding or collapsing an earlier group shifts the
                            // positions of later rows.
                            int position = holder.getAdapterPosition();
                            if (resourceItem.isExpanded()) {
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        }
                    });
                    break;
                case TYPE_CHILD:
                    final LiveDetailCatalogFragment.UnitItem unitItem = (LiveDetailCatalogFragment.UnitItem) multiItemEntity;
                    ImageView ivTeacherAvatar = (ImageView) holder.getView(R.id.ivTeacherAvatar);
                    ImageLoaderUtil.loadCircleImage(MyLiveDetailCatalogActivity.this, unitItem.teacherPic, ivTeacherAvatar);

                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvTeacherName), unitItem.teacherName);

                    ImageView ivMask = (ImageView) holder.getView(R.id.ivMask);
                    ImageView ivLivingStatus = (ImageView) holder.getView(R.id.ivLivingStatus);
                    // Status 0 hides both the mask and the status icon. Status 1 shows both with
                    // an animated live indicator, and status -1 shows both with a static replay
                    // icon.
                    if (unitItem.livingStatus == 0) {
                        ivMask.setVisibility(View.GONE);
                        ivLivingStatus.setVisibility(View.GONE);
                    } else if (unitItem.livingStatus == 1) {
                        ivLivingStatus.setImageResource(R.drawable.shape_white_bg);
                        // The drawable is cast to AnimationDrawable, so anim_living_green has to
                        // be an animation-list resource or this line throws ClassCastException.
                        // The animation is started again on every bind of a live row.
                        AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_living_green);
                        ivLivingStatus.setImageDrawable(animationDrawable);
                        animationDrawable.start();
                        ivMask.setVisibility(View.VISIBLE);
                        ivLivingStatus.setVisibility(View.VISIBLE);
                    } else if (unitItem.livingStatus == -1) {
                        ivMask.setVisibility(View.VISIBLE);
                        ivLivingStatus.setVisibility(View.VISIBLE);
                        ivLivingStatus.setImageResource(R.drawable.icon_live_catalog_replay);
                    }

                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvName), unitItem.unitName);

                    TextView tvLivingStatus = (TextView) holder.getView(R.id.tvLivingStatus);
                    // The status label follows the same three values as the icon above: not
                    // started, live now and replay.
                    if (unitItem.livingStatus == 0) {
                        TextViewUtils.setTextSafely(tvLivingStatus, "直播未开始");
                    } else if (unitItem.livingStatus == 1) {
                        TextViewUtils.setTextSafely(tvLivingStatus, "正在直播");
                    } else if (unitItem.livingStatus == -1) {
                        TextViewUtils.setTextSafely(tvLivingStatus, "直播回放");
                    }

                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvLivingTime), "直播时间：" + unitItem.beginTime);

                    //设置底部装饰View是否要显示
                    int position = holder.getAdapterPosition();
                    // The bottom connector shows only when the next row is also a unit, which
                    // links the units of one expanded group. It is hidden on the last row and
                    // before a group row. Example: rows [A, a1, a2, B] show it under a1 only.
                    if (position == getData().size() - 1) {
                        holder.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                    } else {
                        if (getData().get(position + 1) instanceof LiveDetailCatalogFragment.UnitItem) {
                            holder.getView(R.id.viewBottomDecoration).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                        }
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A unit that has not started only shows a toast. Every other status
                            // goes through the network check before enterUnit.
                            if (unitItem.livingStatus == 0) {
                                //直播未开始
                                ToastUtils.show("本场次直播未开始，敬请期待");
                            } else {
                                // On Wi-Fi the unit opens at once. Off Wi-Fi, the stored
                                // mobile-data flag decides: if it is set, the unit opens with a
                                // reminder toast, and if not, enterUnit runs only from the
                                // dialog's confirm callback.
                                if (!MingToolNetHelper.isWifiConnected(MyLiveDetailCatalogActivity.this)) {
                                    //不是wifi状态，需要提示
                                    boolean isAllowPhoneNetPlay = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY");
                                    if (!isAllowPhoneNetPlay) {
                                        NotifyDialog2 notifyDialog = new NotifyDialog2(MyLiveDetailCatalogActivity.this);
                                        notifyDialog.setTitle("温馨提示").setContent("您现在未处于wifi状态，是否允许播放？").setListener(new NotifyDialog2.NotifyListener() {
                                            @Override
                                            public void onConfirm(View view) {
                                                enterUnit(unitItem);
                                            }
                                        }).show();
                                    } else {
                                        ToastUtils.show("您已允许手机流量播放视频，如需关闭请在我的-->设置中关闭");
                                        enterUnit(unitItem);
                                    }
                                } else {
                                    enterUnit(unitItem);
                                }
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Fetches the unit's full detail and chooses how to open it. A non-empty media id opens the
     * recorded video in PlayLivePlaybackActivity. Otherwise isLiving 1 logs into the live room and
     * isLiving -1 logs into the replay room, and each branch opens its player only from the SDK's
     * onLogin callback. Login errors, a missing replay id, null data, a non-200 status and an
     * unparsable body each end in a toast.
     */
    private void enterUnit(LiveDetailCatalogFragment.UnitItem unitItem) {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestLiveUnitDetailEntity requestLiveUnitDetailEntity = new RequestLiveUnitDetailEntity(unitItem.unitId, userId);
        HttpRequester.postJson(requestLiveUnitDetailEntity, MyLiveDetailCatalogActivity.class.getSimpleName(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Same guards as in loadCatalog: a reply that reaches a closed screen or cleared
                // views is ignored.
                if (ActivityUtils.isActivityInvalid(MyLiveDetailCatalogActivity.this)) {
                    return;
                }
                if (ViewUtils.isNull(ivCover)) {
                    return;
                }
                ResponseLiveUnitDetailEntity responseLiveUnitDetailEntity = MingToolGsonHelper.toBean(response, ResponseLiveUnitDetailEntity.class);
                if (responseLiveUnitDetailEntity != null) {
                    if (responseLiveUnitDetailEntity.getStatusCode() == 200) {
                        ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean unitListBeanDetail = responseLiveUnitDetailEntity.getData();
                        if (unitListBeanDetail != null) {
                            // The media id is checked before the live status, so a unit that has a
                            // media id is always opened as a recorded video, whatever its isLiving
                            // value.
                            if (!TextUtils.isEmpty(unitListBeanDetail.getUnitMediaId())) {
                                hideLoading();
                                // Connectivity is checked once more just before the player is
                                // launched, because the detail request may have taken a while.
                                if (!MingToolNetHelper.isNetworkConnected(MyLiveDetailCatalogActivity.this)) {
                                    ToastUtils.show("网络不可用，请检查网络连接。");
                                } else {
                                    PlayLivePlaybackActivity.start(MyLiveDetailCatalogActivity.this, unitListBeanDetail);
                                }
                            } else {
                                // The stored user name is the viewer name for both the live login
                                // and the replay login.
                                String userName = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
                                if (unitListBeanDetail.getIsLiving() == 1) {
                                    //正在直播
                                    int lUserId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                                    // The viewer id is the stored user id turned into a string,
                                    // and it is "0" when no id has been stored.
                                    CCLiveLoginParams loginParams = new CCLiveLoginParams(unitListBeanDetail.getCcUserId(), unitListBeanDetail.getUnitRoomId(), userName, unitListBeanDetail.getUnitLiveCommond(), String.valueOf(lUserId));
                                    CCLiveManager.getInstance().login(loginParams, new DWLiveLoginListener() {
                                        @Override
                                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                            // classCourse comes from the catalog response held in
                                            // courseId, not from the unit detail, and the unit's
                                            // own id is passed as the resource id.
                                            int classCourse = courseId;
                                            int resourseId = unitListBeanDetail.getUnitId();
                                            String authorName = unitListBeanDetail.getUnitTeacherName();
                                            int giftNum = unitListBeanDetail.getGiftNum();
                                            CCLivePlayActivity.LivePlayParams params = new CCLivePlayActivity.LivePlayParams(classCourse, resourseId, authorName, giftNum);
                                            params.unitName = unitListBeanDetail.getUnitName();
                                            params.unitDescription = unitListBeanDetail.getUnitDescription();
                                            params.shareUrl = unitListBeanDetail.getUnitShareUrl();
                                            params.teacherPic = unitListBeanDetail.getUnitTeacherPic();

                                            CCLivePlayActivity.start(MyLiveDetailCatalogActivity.this, params);
                                        }

                                        @Override
                                        public void onException(DWLiveException e) {
                                            MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                                            ToastUtils.show("加入房间失败，" + e.getMessage());
                                        }
                                    });
                                } else if (unitListBeanDetail.getIsLiving() == -1) {
                                    //直播回放
                                    if (TextUtils.isEmpty(unitListBeanDetail.getCcBackId())) {
                                        // Without a bound replay id there is nothing to log into,
                                        // so the user is only told that the replay is not bound
                                        // yet.
                                        hideLoading();
                                        ToastUtils.show("直播回放未绑定，正在快马加鞭绑定");
                                    } else {
                                        // A replay login needs the live id and the replay id in
                                        // addition to the account, room and passcode fields that
                                        // the live login uses.
                                        final CCLiveReplayLoginParams replayLoginParams = new CCLiveReplayLoginParams(unitListBeanDetail.getCcUserId(), unitListBeanDetail.getUnitRoomId(), unitListBeanDetail.getUnitLiveId(), unitListBeanDetail.getCcBackId(), userName, unitListBeanDetail.getUnitLiveCommond());
                                        CCLiveManager.getInstance().login(replayLoginParams, new DWLiveReplayLoginListener() {

                                            @Override
                                            public void onException(DWLiveException e) {
                                                MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                                                ToastUtils.show("加入房间失败，" + e.getMessage());
                                            }

                                            @Override
                                            public void onLogin(TemplateInfo templateInfo) {
                                                // Builds the same LivePlayParams as the live branch
                                                // but opens the replay player instead.
                                                int classCourse = courseId;
                                                int resourseId = unitListBeanDetail.getUnitId();
                                                String authorName = unitListBeanDetail.getUnitTeacherName();
                                                int giftNum = unitListBeanDetail.getGiftNum();
                                                CCLivePlayActivity.LivePlayParams params = new CCLivePlayActivity.LivePlayParams(classCourse, resourseId, authorName, giftNum);
                                                params.unitName = unitListBeanDetail.getUnitName();
                                                params.unitDescription = unitListBeanDetail.getUnitDescription();
                                                params.shareUrl = unitListBeanDetail.getUnitShareUrl();
                                                params.teacherPic = unitListBeanDetail.getUnitTeacherPic();

                                                CCLiveReplayActivity.start(MyLiveDetailCatalogActivity.this, params);
                                            }
                                        });
                                    }
                                }
                            }
                        } else {
                            // A 200 status whose data is null gets its own message, separate from
                            // the generic status-error toast below.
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
                // A failed unit request only shows a toast. The catalog already on screen stays as
                // it is, with no empty-view change.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Shared by every empty-view state: it shows the loading state and then reloads the whole
     * catalog from scratch.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadCatalog();
        }
    };

    /**
     * The back arrow is wired through the view binding's debouncing listener and closes the
     * screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mylivedetail_catalog;
    }

    @Override
    protected void onDestroy() {
        // Requests still in flight are cancelled by tag before the superclass teardown. Any
        // callback that arrives anyway is dropped by the invalid-activity checks.
        HttpRequester.cancel(MyLiveDetailCatalogActivity.class.getSimpleName());
        super.onDestroy();
    }

    /**
     * Puts the transmit id under the TRANSMIT_ID key that initListeners reads back.
     */
    public static void start(Context ctx, int transmitId) {
        Intent intent = new Intent(ctx, MyLiveDetailCatalogActivity.class);
        intent.putExtra("TRANSMIT_ID", transmitId);
        ctx.startActivity(intent);
    }
}
