/*
 * Shows a live course's catalog as an expandable two-level list of resources and their lesson
 * units, and starts playback when a unit is tapped. The catalog arrives as a sticky EventBus event
 * handled by getData. bindCatalog turns that event into ResourceItem headers holding UnitItem
 * children for CatalogAdapter. Tapping a unit runs a chain of checks (public flag, living status,
 * whether opened from a live room, Wi-Fi preference) before requestUnitPlay asks the server for
 * the unit's details. That response picks on-demand playback when a media id is present, otherwise
 * a live or replay login through CCLiveManager that opens the matching player activity on success.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusLiveDetailCatalogEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveUnitDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveUnitDetailEntity;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayLivePlaybackActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.zalnoza.live.cclive.CCLiveManager;
import com.zalnoza.live.cclive.CCLiveLoginParams;
import com.zalnoza.live.cclive.CCLiveReplayLoginParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lazy-loading fragment; the request tag and activity used below are inherited and serve for
 * cancelling HTTP calls and starting activities.
 */
public class LiveDetailCatalogFragment extends MyLazyFragment {

    /**
     * Values for fromWhere: FROM_LIVE_ROOM blocks opening any unit from the catalog, because the
     * user is already inside a live room; any other value allows it.
     */
    public static final int FROM_DEFAULT = 0;
    public static final int FROM_LIVE_ROOM = 1;

    /**
     * Wrapper around the empty view; hidden together with emptyLayout once bindCatalog has at
     * least one resource to show.
     */
    @BindView(R.id.emptyWrapper)
    NestedScrollView emptyWrapper;

    /**
     * Shows the "not linked yet" message when the event is null, its resource list is empty, or
     * every resource lacks units.
     */
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /*多级列表相关类start*/
    class CatalogAdapter extends BaseMultiItemQuickAdapter{


        /**
         * Raw-typed adapter hook; forwards to convertItem with the item cast to MultiItemEntity.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertItem(helper, (MultiItemEntity) item);
        }

        /**
         * Registers the two row types: type 0 is a ResourceItem header, type 1 a UnitItem. These
         * must match the getItemType values of the two item classes, or rows would inflate the
         * wrong layout.
         */
        public CatalogAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.item_livedetail_expandable_lv1);
            addItemType(1, R.layout.item_livedetail_expandable_lv2);
        }

        /**
         * Binds one row by view type. Headers toggle expansion on click; unit rows get lock or
         * status overlays, status text and start time, and run the playback checks on click.
         */
        protected void convertItem(BaseViewHolder holder, MultiItemEntity mutiItemEntity) {
            switch (holder.getItemViewType()){
                case 0:
                    final ResourceItem item = (ResourceItem) mutiItemEntity;
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvName), ((ResourceItem) mutiItemEntity).resourceName);
                    // The lesson count is the current number of sub items, so a resource whose
                    // units were all null shows zero lessons; the played count comes straight from
                    // the server.
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvDesc), item.getSubItemCount()+"节课   "+"已播"+item.playedUnitNum+"节课");
                    // The decoration strip is visible only while the header is expanded.
                    if (item.isExpanded()) {
                        holder.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.viewDecoration).setVisibility(View.INVISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Position is read at click time, not bind time, since expanding an
                            // earlier header shifts this row's index.
                            int pos = holder.getAdapterPosition();
                            if (item.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                    break;
                case 1:
                    final UnitItem unitItem = (UnitItem) mutiItemEntity;
                    ImageView ivTeacherAvatar = (ImageView) holder.getView(R.id.ivTeacherAvatar);
                    ImageLoaderUtil.loadCircleImage(LiveDetailCatalogFragment.this, unitItem.teacherPic, ivTeacherAvatar);

                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvTeacherName), unitItem.teacherName);
                    ImageView ivMask = (ImageView) holder.getView(R.id.ivMask);
                    ImageView ivLivingStatus = (ImageView) holder.getView(R.id.ivLivingStatus);
                    // publicFlag 0 marks a locked unit: the lock icon and mask take priority over
                    // any living-status icon, though the status text below is still set.
                    if (unitItem.publicFlag == 0) {
                        ivLivingStatus.setImageResource(R.drawable.icon_live_catalog_lock);
                        ivMask.setVisibility(View.VISIBLE);
                        ivLivingStatus.setVisibility(View.VISIBLE);
                    } else {
                        // livingStatus 0 means not started (no overlay), 1 means live (animated
                        // icon), -1 means replay. Any other value leaves the overlay views as the
                        // recycled holder last had them.
                        if (unitItem.livingStatus == 0){
                            ivMask.setVisibility(View.GONE);
                            ivLivingStatus.setVisibility(View.GONE);
                        }else if (unitItem.livingStatus == 1){
                            ivLivingStatus.setImageResource(R.drawable.shape_white_bg);
                            // The animation drawable is fetched and started on each bind of a live
                            // row.
                            AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_living_green);
                            ivLivingStatus.setImageDrawable(animationDrawable);
                            animationDrawable.start();
                            ivMask.setVisibility(View.VISIBLE);
                            ivLivingStatus.setVisibility(View.VISIBLE);
                        }else if (unitItem.livingStatus == -1){
                            ivMask.setVisibility(View.VISIBLE);
                            ivLivingStatus.setVisibility(View.VISIBLE);
                            ivLivingStatus.setImageResource(R.drawable.icon_live_catalog_replay);
                        }
                    }
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvName), unitItem.unitName);
                    TextView tvLivingStatus = (TextView) holder.getView(R.id.tvLivingStatus);
                    if (unitItem.livingStatus == 0){
                        TextViewUtils.setTextSafely(tvLivingStatus, "直播未开始");
                    }else if (unitItem.livingStatus == 1){
                        TextViewUtils.setTextSafely(tvLivingStatus,"正在直播");
                    }else if (unitItem.livingStatus == -1){
                        TextViewUtils.setTextSafely(tvLivingStatus,"直播回放");
                    }
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvLivingTime), "直播时间："+unitItem.beginTime);
                    // The bottom divider shows only when the next row is also a unit. Example: for
                    // data [header A, unit 1, unit 2, header B], unit 1 is followed by unit 2 and
                    // shows it. Unit 2 is followed by header B and hides it, and a unit in the
                    // last row hides it too.
                    int position = holder.getAdapterPosition();
                    if (position == getData().size() - 1) {
                        holder.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                    } else {
                        if (getData().get(position + 1) instanceof UnitItem) {
                            holder.getView(R.id.viewBottomDecoration).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                        }
                    }
                    // Click checks run in order and the first match wins: locked, not started,
                    // opened from a live room, then mobile data. On mobile data the user gets a
                    // confirm dialog, or a reminder toast if mobile playback is allowed in
                    // settings. Playback is requested only after these checks pass.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (unitItem.publicFlag == 0){
                                ToastUtils.show("该直播为非公开直播，请购买本班次");
                            }else if (unitItem.livingStatus == 0){
                                ToastUtils.show("本场次直播未开始，敬请期待");
                            }else if (fromWhere == FROM_LIVE_ROOM){
                                ToastUtils.show("您已在一个直播间中，请退出该直播间重新进入");
                            }else if (!MingToolNetHelper.isWifiConnected(activity)){//非wifi
                                // Read from app preferences; while it is false, every non-Wi-Fi
                                // tap shows the dialog again, since confirming here does not store
                                // the choice.
                                boolean isAllow = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY");
                                if (!isAllow){
                                    new NotifyDialog2(activity).setTitle("温馨提示").setContent("您现在未处于wifi状态，是否允许播放？").setListener(new NotifyDialog2.NotifyListener() {
                                        @Override
                                        public void onConfirm(View view) {
                                            requestUnitPlay(unitItem);
                                        }
                                    }).show();
                                }else {
                                    ToastUtils.show("您已允许手机流量播放视频，如需关闭请在我的-->设置中关闭");
                                    requestUnitPlay(unitItem);
                                }
                            }else{
                                requestUnitPlay(unitItem);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the unit's details for the stored user id, then chooses how to play. The request
     * carries the fragment's tag so onDestroy can cancel it.
     */
    private void requestUnitPlay(UnitItem unitItem){
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestLiveUnitDetailEntity(unitItem.unitId, userId), tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Drops the response if the fragment is gone or its views are unbound, so no toast
                // or activity start follows teardown.
                if (ActivityUtils.isFragmentInvalid(LiveDetailCatalogFragment.this)||
                        ViewUtils.isNull(rvContent))return;
                ResponseLiveUnitDetailEntity liveUnitDetailEntity = MingToolGsonHelper.toBean(result, ResponseLiveUnitDetailEntity.class);
                // Checks run outer to inner. An unparseable body gives the parse-error toast, a
                // status other than 200 the server-error toast, and null data the detail-failed
                // toast. Each inner path returns before reaching the outer toasts.
                if (liveUnitDetailEntity != null){
                    if (liveUnitDetailEntity.getStatusCode() == 200){
                        if (liveUnitDetailEntity.getData() != null){
                            ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean data = liveUnitDetailEntity.getData();
                            // A non-empty media id means plain on-demand playback; network
                            // availability is checked only on this path, before the playback
                            // activity starts.
                            if (!TextUtils.isEmpty(data.getUnitMediaId())){
                                //存在媒体id，直接点播
                                hideLoading();
                                if (!MingToolNetHelper.isNetworkConnected(activity)) {
                                    ToastUtils.show("网络不可用，请检查网络连接。");
                                    return;
                                }
                                PlayLivePlaybackActivity.start(activity,data);
                            }else {
                                //走cc接口
                                String nickName = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
                                // isLiving 1 logs into the live room and -1 into the replay; any
                                // other value does nothing here.
                                if (data.getIsLiving() == 1){//正在直播
                                    int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
                                    // The user id is passed as a string; if the preference is
                                    // missing it falls back to 0.
                                    CCLiveLoginParams params = new CCLiveLoginParams(data.getCcUserId(), data.getUnitRoomId(), nickName, data.getUnitLiveCommond(), String.valueOf(userId));
                                    CCLiveManager.getInstance().login(params, new DWLiveLoginListener() {
                                        @Override
                                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                            // On login, the live and replay paths build the same
                                            // LivePlayParams from transmitId and the unit data;
                                            // only the target activity differs.
                                            CCLivePlayActivity.LivePlayParams livePlayParams = new CCLivePlayActivity.LivePlayParams(transmitId, data.getUnitId(), data.getUnitTeacherName(), data.getGiftNum());
                                            livePlayParams.unitName = data.getUnitName();
                                            livePlayParams.unitDescription = data.getUnitDescription();
                                            livePlayParams.shareUrl = data.getUnitShareUrl();
                                            livePlayParams.teacherPic = data.getUnitTeacherPic();
                                            CCLivePlayActivity.start(activity, livePlayParams);
                                        }

                                        @Override
                                        public void onException(DWLiveException e) {
                                            // Login failures are logged and toasted with the
                                            // exception message.
                                            MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                                            ToastUtils.show("加入房间失败，" + e.getMessage());
                                        }
                                    });
                                }else if (data.getIsLiving() == -1){//直播回放
                                    // Without a replay id the replay login parameters cannot be
                                    // built, so the user is told the replay is not yet bound.
                                    if (TextUtils.isEmpty(data.getCcBackId())){//未绑定
                                        hideLoading();
                                        ToastUtils.show("直播回放未绑定，正在快马加鞭绑定");
                                        return;
                                    }
                                    CCLiveReplayLoginParams params = new CCLiveReplayLoginParams(data.getCcUserId(), data.getUnitRoomId(), data.getUnitLiveId(), data.getCcBackId(), nickName, data.getUnitLiveCommond());
                                    CCLiveManager.getInstance().login(params, new DWLiveReplayLoginListener() {
                                        @Override
                                        public void onException(DWLiveException e) {
                                            MingToolLogHelper.i("加入房间失败，" + e.getMessage());
                                            ToastUtils.show("加入房间失败，" + e.getMessage());
                                        }

                                        @Override
                                        public void onLogin(TemplateInfo templateInfo) {
                                            CCLivePlayActivity.LivePlayParams livePlayParams = new CCLivePlayActivity.LivePlayParams(transmitId, data.getUnitId(), data.getUnitTeacherName(), data.getGiftNum());
                                            livePlayParams.unitName = data.getUnitName();
                                            livePlayParams.unitDescription = data.getUnitDescription();
                                            livePlayParams.shareUrl = data.getUnitShareUrl();
                                            livePlayParams.teacherPic = data.getUnitTeacherPic();
                                            CCLiveReplayActivity.start(activity, livePlayParams);
                                        }
                                    });
                                }
                            }
                            // Every path that had data returns here, so the failure toasts below
                            // show only for null data or a bad status.
                            return;
                        }
                        ToastUtils.show("请求直播单元详情失败");
                        return;
                    }
                    ToastUtils.show(R.string.response_300_error);
                    return;
                }
                ToastUtils.show(R.string.response_parse_error);
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failure: the exception message is shown as is.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Top-level catalog row for one resource; its units are held as sub items that the adapter
     * expands and collapses. Level 0 and item type 0 tie it to the header layout.
     */
    public static class ResourceItem extends AbstractExpandableItem<UnitItem> implements MultiItemEntity{

        public int resourceId;
        public String resourceName;
        public int playedUnitNum;

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Counts the units attached in bindCatalog, or 0 before any were added.
         */
        public int getSubItemCount() {
            return mSubItems != null ? mSubItems.size() : 0;
        }
    }

    /**
     * Second-level row for one lesson unit. livingStatus uses 0 for not started, 1 for live and -1
     * for replay; publicFlag 0 means locked. Item type 1 maps to the unit layout.
     */
    public static class UnitItem implements MultiItemEntity{

        public int unitId;
        public String unitName;
        public String beginTime;
        public int livingStatus;
        public String teacherName;
        public String teacherPic;
        public int unitDescription;
        public int publicFlag;
        public String unitShareUrl;

        @Override
        public int getItemType() {
            return 1;
        }
    }
    /*多级列表相关类end*/

    int fromWhere;
    /**
     * fromWhere gates unit clicks; transmitId is forwarded as the first LivePlayParams argument
     * when a player opens. Both are set only from the arguments in initViews.
     */
    int transmitId;

    /**
     * Stores the caller's origin and id in the arguments bundle so they survive recreation;
     * initViews reads them back under the same keys.
     */
    public static LiveDetailCatalogFragment newInstance(int fromWhere, int id) {
        LiveDetailCatalogFragment liveDetailCatalogFragment = new LiveDetailCatalogFragment();
        Bundle args = new Bundle();
        args.putInt("TRANSMIT_FROMWHERE", fromWhere);
        args.putInt("TRANSMIT_ID", id);
        liveDetailCatalogFragment.setArguments(args);
        return liveDetailCatalogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_half;
    }

    @Override
    protected void initViews() {
        // Registering delivers a pending sticky catalog event at once, so getData may run before
        // fromWhere and transmitId below are set. That is harmless because both are read only
        // later, on clicks.
        EventBus.getDefault().register(this);
        fromWhere = getArguments().getInt("TRANSMIT_FROMWHERE");
        transmitId = getArguments().getInt("TRANSMIT_ID");
    }

    /**
     * Receives the catalog on the main thread; a null or empty list shows the empty message. The
     * sticky event is removed after use so a later registration does not rebind it; the null
     * branch returns before that removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//粘性事件
    public void getData(EventBusLiveDetailCatalogEntity eventBusLiveDetailCatalogEntity) {
        if (eventBusLiveDetailCatalogEntity == null){
            if (emptyLayout != null){
                emptyLayout.show(false, R.drawable.icon_empty_none, null, "章节尚未关联，敬请期待", null, null);
            }
            return;
        }
        List<ResponseLiveDetailEntity.DataBean.ResourseListBean> data = eventBusLiveDetailCatalogEntity.resourseList;
        if (data != null && data.size() > 0){
            bindCatalog(data);
        }else {
            if (emptyLayout != null){
                emptyLayout.show(false, R.drawable.icon_empty_none, null, "章节尚未关联，敬请期待", null, null);
            }
        }

        EventBus.getDefault().removeStickyEvent(eventBusLiveDetailCatalogEntity);
    }

    /**
     * Flattens the response into ResourceItem headers with UnitItem children, skipping resources
     * with null or empty unit lists and ignoring null units. Example: resources [A with 2 units, B
     * with none, C with 1] give headers A and C holding 2 and 1 units. If no header remains, the
     * empty message shows instead.
     */
    private void bindCatalog(List<ResponseLiveDetailEntity.DataBean.ResourseListBean> data){
        if (data == null || data.size() == 0)return;
        List<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ResponseLiveDetailEntity.DataBean.ResourseListBean resourseListBean = data.get(i);

            if (resourseListBean.getUnitList() == null || resourseListBean.getUnitList().size() <= 0)
                continue;

            ResourceItem subject = new ResourceItem();
            subject.resourceId = resourseListBean.getResourseId();
            subject.resourceName = resourseListBean.getResourseName();
            subject.playedUnitNum = resourseListBean.getPlayedUnitNum();
            list.add(subject);

            for (int j = 0; j < resourseListBean.getUnitList().size(); j++) {
                ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean unitListBean = resourseListBean.getUnitList().get(j);
                if (unitListBean == null)
                    continue;
                UnitItem resouceItem = new UnitItem();
                resouceItem.unitId = unitListBean.getUnitId();
                resouceItem.unitName = unitListBean.getUnitName();
                resouceItem.beginTime = unitListBean.getUnitBeginTime();
                resouceItem.livingStatus = unitListBean.getIsLiving();
                resouceItem.teacherName = unitListBean.getUnitTeacherName();
                resouceItem.teacherPic = unitListBean.getUnitTeacherPic();
                resouceItem.publicFlag = unitListBean.getUnitIsPublic();
                // Units go only into the header's sub items, not the top list, so every header
                // starts collapsed until tapped.
                subject.addSubItem(resouceItem);
            }
        }

        if (list.size() == 0) {
            if (emptyLayout != null){
                emptyLayout.show(false, R.drawable.icon_empty_none, null, "章节尚未关联，敬请期待", null, null);
            }
            return;
        }

        // Hides both empty views before showing the list; a new layout manager and adapter are
        // created on every bind.
        ViewUtils.setVisibilityValue(emptyLayout,View.GONE);
        ViewUtils.setVisibilityValue(emptyWrapper,View.GONE);
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        CatalogAdapter adapter = new CatalogAdapter(list);
        rvContent.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Cancels requests made with this fragment's tag and unregisters from EventBus, pairing
        // the register in initViews.
        HttpRequester.cancel(tag);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
