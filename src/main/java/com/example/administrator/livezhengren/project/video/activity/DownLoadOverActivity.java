/*
 * Shows downloaded videos grouped by chapter in an expandable two-level list, with an edit mode
 * for selecting and deleting them. The list arrives as a sticky EventBus event handled by
 * chapterData, which builds the adapter. Until then adapter is null and toggleEditMode does
 * nothing. Selection lives in selectedVideos, which is shared by the select-all box, row taps and
 * the delete handler. The adapter reads it and isEditMode on every rebind, so each change is
 * followed by notifyDataSetChanged. Deleting removes the database record and the download by url,
 * prunes rows and emptied chapters, posts a refresh event and leaves edit mode.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusDownLoadRefrshEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusDownOverEntity;
import com.example.administrator.livezhengren.project.person.uploadhead.util.FileHelper;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.bellanix.zr.utils.download.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载完成的课件
 */
public class DownLoadOverActivity extends MyActivity{

    @BindView(R.id.tv_title)
    TextView         tvTitle;
    @BindView(R.id.tv_manage)
    TextView         tvManage;
    @BindView(R.id.rvContent)
    RecyclerView     rvContent;
    @BindView(R.id.rlBottomEdit)
    RelativeLayout   rlBottomEdit;
    @BindView(R.id.check_all)
    CheckBox         checkAll;


    /**
     * When true, the bottom bar is shown, video rows show checkboxes, and tapping a video toggles
     * its selection instead of playing it.
     */
    boolean isEditMode;

    DownloadOverAdapter adapter;

    /**
     * Videos picked for deletion. Every add first checks contains, so each video appears at most
     * once. The list is emptied after a delete and when select-all is unchecked.
     */
    ArrayList<DownLoadVideoManagerActivity.VideoDownloadItem> selectedVideos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_over;
    }

    @Override
    protected void initListeners() {
        // Registering here lets the sticky chapterData subscriber receive the list. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_manage, R.id.tv_delete,R.id.check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manage:
                toggleEditMode();
                break;
            case R.id.check_all:
                // The box state is read after the click has already toggled it. When checked,
                // every video is collected: chapter sub-items (including those of collapsed
                // chapters, which are absent from the flat data) and video rows present because a
                // chapter is expanded. For example, an expanded chapter with 3 videos is reached
                // twice, yet the contains checks add each video only once.
                if (checkAll.isChecked()) {
                    List<MultiItemEntity> data = adapter.getData();
                    for (int i = 0;i<data.size();i++) {
                        MultiItemEntity multiItemEntity = data.get(i);
                        if (multiItemEntity instanceof DownLoadVideoManagerActivity.ChapterItem) {
                            DownLoadVideoManagerActivity.ChapterItem chapterItem = (DownLoadVideoManagerActivity.ChapterItem) multiItemEntity;
                            for (int j = 0;j<chapterItem.getSubItems().size();j++) {
                                DownLoadVideoManagerActivity.VideoDownloadItem videoDownloadItem = (DownLoadVideoManagerActivity.VideoDownloadItem) chapterItem.getSubItems().get(j);
                                if (!selectedVideos.contains(videoDownloadItem)) {
                                    selectedVideos.add(videoDownloadItem);
                                }
                            }
                        } else if (multiItemEntity instanceof DownLoadVideoManagerActivity.VideoDownloadItem) {
                            DownLoadVideoManagerActivity.VideoDownloadItem video = (DownLoadVideoManagerActivity.VideoDownloadItem) multiItemEntity;
                            if (!selectedVideos.contains(video)) {
                                selectedVideos.add(video);
                            }
                        }
                    }
                } else {
                    selectedVideos.clear();
                }

                adapter.notifyDataSetChanged();

                break;
            case R.id.tv_delete:
                if (selectedVideos.size() == 0) {
                    ToastUtils.show("请选择要删除的视频。");
                    return;
                }

                // For each selected video, the DAO record is deleted when present, the download is
                // deleted by url, and the row is removed from the flat list. Removing the row does
                // nothing if its chapter is collapsed.
                for (int i = 0; i < selectedVideos.size(); i++) {
                    DownLoadVideoManagerActivity.VideoDownloadItem videoDownloadItem = selectedVideos.get(i);

                    if (videoDownloadItem.video != null) {
                        LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao().delete(videoDownloadItem.video);
                    }

                    MingToolLogHelper.i("要删除的视频的地址：" + videoDownloadItem.localPath);

                    DownloadHelper.getInstance(getApplicationContext()).delete(videoDownloadItem.url);
                    adapter.getData().remove(videoDownloadItem);
                }

                // This second pass drops the deleted videos from every chapter's sub-item list, so
                // collapsed chapters lose them too and will not show them again when expanded.
                List<MultiItemEntity> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    MultiItemEntity multiItemEntity = data.get(i);
                    if (multiItemEntity instanceof DownLoadVideoManagerActivity.ChapterItem) {
                        DownLoadVideoManagerActivity.ChapterItem chapterItem = (DownLoadVideoManagerActivity.ChapterItem) multiItemEntity;
                        for (int j = 0; j < selectedVideos.size(); j++) {
                            chapterItem.getSubItems().remove(selectedVideos.get(j));
                        }
                    }
                }


                // The loop iterates a copy so that removing empty chapters from data does not
                // shift its indices. For data [A(empty), B(empty)], looping over data itself would
                // remove A and then skip B.
                List<MultiItemEntity> data1 = new ArrayList<>();
                data1.addAll(data);
                for (int j = 0; j < data1.size(); j++) {
                    MultiItemEntity multiItemEntity = data1.get(j);
                    if (multiItemEntity instanceof DownLoadVideoManagerActivity.ChapterItem) {
                        DownLoadVideoManagerActivity.ChapterItem chapterItem = (DownLoadVideoManagerActivity.ChapterItem) multiItemEntity;

                        if (chapterItem.getSubItems() == null || chapterItem.getSubItems().size() == 0) {
                            data.remove(chapterItem);
                        }
                    }
                }

                // toggleEditMode then leaves edit mode and refreshes the list. If nothing is left,
                // it shows a toast and closes the activity instead.
                selectedVideos.clear();
                EventBus.getDefault().post(new EventBusDownLoadRefrshEntity());
                toggleEditMode();


                break;
        }
    }

    /**
     * Does nothing before the adapter exists. With an empty list it finishes the activity rather
     * than switching mode.
     */
    public void toggleEditMode() {
        if (adapter != null) {
            if (adapter.getData().size() == 0) {
                ToastUtils.show("没有缓存课件");
                finish();
            } else {
                isEditMode = !isEditMode;
                if (isEditMode) {
                    rlBottomEdit.setVisibility(View.VISIBLE);
                    tvManage.setText("完成");
                    tvManage.setTextColor(Color.parseColor("#F85801"));
                } else {
                    rlBottomEdit.setVisibility(View.GONE);
                    tvManage.setText("管理");
                    tvManage.setTextColor(Color.parseColor("#383838"));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Because the subscription is sticky, a list posted before this activity registered is still
     * delivered at registration. Both branches remove the event, so it is consumed only once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void chapterData(EventBusDownOverEntity eventBusDownOverEntity) {
        if (eventBusDownOverEntity != null) {
            ArrayList<DownLoadVideoManagerActivity.ChapterItem> chapterItems = eventBusDownOverEntity.chapters;
            if (chapterItems != null && chapterItems.size() > 0) {

                if (chapterItems.get(0) == null || (chapterItems.get(0) instanceof DownLoadVideoManagerActivity.ChapterItem)) {

                    ArrayList<MultiItemEntity> mmChaperItem = new ArrayList<>();
                    for (int i = 0; i < chapterItems.size(); i++) {
                        DownLoadVideoManagerActivity.ChapterItem chapterItem = chapterItems.get(i);
                        // Every chapter is reset to collapsed, so the flat adapter list starts
                        // with chapter rows only and expand/collapse can insert or remove their
                        // videos.
                        chapterItem.setExpanded(false);
                        mmChaperItem.add(chapterItem);
                    }
                    // A new layout manager and adapter are installed each time this event is
                    // handled.
                    rvContent.setLayoutManager(new LinearLayoutManager(this));
                    adapter = new DownloadOverAdapter(mmChaperItem);
                    rvContent.setAdapter(adapter);

                    EventBus.getDefault().removeStickyEvent(eventBusDownOverEntity);
                } else {
                    EventBus.getDefault().removeStickyEvent(eventBusDownOverEntity);
                }
            }
        }
    }


    /**
     * 下载完成的课程列表
     */

    class DownloadOverAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Type 0 is a chapter row and type 1 a video row. These must match the item types the list
         * entities report for the adapter to pick a layout.
         */
        public DownloadOverAdapter(ArrayList<MultiItemEntity> mmChaperItem) {
            super(mmChaperItem);
            addItemType(0, R.layout.item_download_over_chapter);
            addItemType(1, R.layout.item_download_over_section);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
            bindItem(baseViewHolder, multiItemEntity);
        }

        protected void bindItem(BaseViewHolder holder, MultiItemEntity item) {

            // The last row gets a 13dp bottom margin. Other rows are reset to 0 because recycled
            // holders would otherwise keep a margin from an earlier position.
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.bottomMargin = MingToolDisplayHelper.dp2px(DownLoadOverActivity.this, 13);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.bottomMargin = 0;
                holder.itemView.setLayoutParams(layoutParams);
            }


            switch (holder.getItemViewType()) {
                case 0:
                    DownLoadVideoManagerActivity.ChapterItem chapterItem = (DownLoadVideoManagerActivity.ChapterItem) item;
                    TextView tvName = holder.getView(R.id.tvName);
                    TextViewUtils.setTextSafely(tvName,chapterItem.chapterName);
                    ImageView ivExpandFlag = holder.getView(R.id.ivExpandFlag);
                    if (chapterItem.isExpanded()) {
                        holder.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
                        ivExpandFlag.setImageResource(R.drawable.icon_chapter_open);
                    } else {
                        holder.getView(R.id.viewDecoration).setVisibility(View.INVISIBLE);
                        ivExpandFlag.setImageResource(R.drawable.icon_chapter_close);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than bind time, since rows
                            // shift as chapters expand and collapse.
                            int position = holder.getAdapterPosition();
                            if (chapterItem.isExpanded()) {
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        }
                    });
                    break;
                case 1:

                    DownLoadVideoManagerActivity.VideoDownloadItem video = (DownLoadVideoManagerActivity.VideoDownloadItem) item;

                    TextView tvSubItemName = holder.getView(R.id.tvName);
                    TextViewUtils.setTextSafely(tvSubItemName,video.name);

                    TextView tvSize = holder.getView(R.id.tvSize);
                    // The stored size is shown as is, with an "M" suffix added.
                    TextViewUtils.setTextSafely(tvSize,video.size + "M");

                    CheckBox checkBox = holder.getView(R.id.checkbox);
                    if (isEditMode) {
                        checkBox.setVisibility(View.VISIBLE);
                        // On each bind the checkbox state is taken from selectedVideos, which
                        // keeps recycled rows correct.
                        checkBox.setChecked(selectedVideos.contains(video));
                    } else {
                        checkBox.setVisibility(View.GONE);
                    }
                    // 最后一项或下一项为章节时隐藏 view_bottom
                    int adapterPosition = holder.getAdapterPosition();
                    // True when this video is the last row or is followed by a chapter row. For
                    // [ChapterA, v1, v2, ChapterB], v1 shows the divider and v2 hides it.
                    boolean isParent;
                    if (adapterPosition == getData().size() - 1) {
                        isParent = true;
                    } else {
                        isParent = getData().get(adapterPosition + 1) instanceof DownLoadVideoManagerActivity.ChapterItem;
                    }
                    if (isParent) {
                        holder.getView(R.id.view_bottom).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (isEditMode) {
                                // Deselecting any video unchecks select-all. Selecting every video
                                // one by one does not check it.
                                if (!selectedVideos.contains(video)) {
                                    selectedVideos.add(video);
                                } else {
                                    selectedVideos.remove(video);
                                    checkAll.setChecked(false);
                                }
                                DownloadOverAdapter.this.notifyDataSetChanged();
                            } else {
                                // Outside edit mode, tapping plays the local file if it exists;
                                // otherwise a toast asks the user to delete the video and download
                                // it again.
                                if (FileHelper.exists(video.localPath)) {
                                    PlayLocalVideoActivity.start(DownLoadOverActivity.this, video.localPath, video.name);

                                } else {
                                    ToastUtils.show("本地文件不存在，请删除重新下载");
                                }
                            }
                        }
                    });

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops later sticky or refresh events from reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens an empty screen; the list appears only once an EventBusDownOverEntity event is
     * delivered to chapterData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DownLoadOverActivity.class);
        context.startActivity(intent);
    }
}
