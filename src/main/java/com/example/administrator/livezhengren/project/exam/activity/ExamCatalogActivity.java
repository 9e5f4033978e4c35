/*
 * Shows the chapter and section catalog for one exam unit, and lets the user either open a
 * section's exam or save that section for offline use. initListeners reads the unit id and title
 * from the launching Intent (set by start), posts the catalog request and loads the ids of already
 * saved sections from the local DownExam table. showCatalog turns the response into expandable
 * chapter rows whose sections are children, and hands them to CatalogAdapter. The download button
 * flips editMode, which the adapter reads on every bind to pick a download icon, a saved flag or a
 * plain arrow. handleSectionClick fetches a section's questions, then either stores them as a
 * DownExam row or passes them to DoExamActivity through the static ExamData.questions.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnoza.entity.DownExam;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestExamCatalogEntity;
import com.example.administrator.livezhengren.model.request.RequestExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamCatalogEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.net.crypto.DataDecryptor;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.parser.ExamListConverter;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamCatalogActivity extends MyActivity {

    /**
     * Also the HttpRequester tag, so cancel(TAG) drops every request this screen has started under
     * it, catalog and section requests alike.
     */
    public static final String TAG = "ExamCatalogActivity";

    /**
     * View types for CatalogAdapter: ChapterItem and SectionItem return these from getItemType,
     * and the adapter constructor maps each one to its own row layout.
     */
    public static final int ITEM_TYPE_CHAPTER = 0;
    public static final int ITEM_TYPE_SECTION = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Unit id from the TRANSMIT_ID extra, 0 when the extra is absent; it is sent unchanged with
     * the first catalog request and with every retry.
     */
    int transmitId;
    CatalogAdapter catalogAdapter;

    /**
     * Shared by all error and empty states of the catalog: it switches to the loading state and
     * repeats the same request with the same transmitId.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadCatalog();
        }
    };

    /**
     * Read by CatalogAdapter while binding, so after flipping it the rows must be redrawn with
     * notifyDataSetChanged to show the new buttons.
     */
    boolean editMode;// 是否处于下载选择模式

    // 下载处理相关 {
    boolean downloading;// 是不是正在下载中
    /**
     * Section ids kept as strings to match DownExam.getUnitId; the adapter compares them through
     * String.valueOf(sectionId), so section 57 matches "57". The list also grows after each
     * successful download, so the saved flag appears without reading the table again.
     */
    List<String> downloadedIds = new ArrayList<>();
    // 下载处理相关 }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_catalog;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        ivShare.setVisibility(View.GONE);
        tvDownload.setVisibility(View.VISIBLE);

        String transmitTitle = getIntent().getStringExtra("TRANSMIT_STRING");
        TextViewUtils.setTextSafely(tvTitle, transmitTitle);
        // Becomes part of every catalog request; start always puts this extra.
        transmitId = getIntent().getIntExtra("TRANSMIT_ID", 0);
        loadCatalog();

        // 下载处理初始化相关 {
        List<DownExam> downExams = LiveZalnozaApplication.getInstance().getDaoSession().getDownExamDao().loadAll();
        // Copies each saved row's unit id once, so later binds can mark saved sections without a
        // database query.
        for (int i = 0; i < downExams.size(); i++) {
            downloadedIds.add(downExams.get(i).getUnitId());
        }
        // 下载处理初始化相关 }
    }

    private void loadCatalog() {
        // The selected major defaults to -1 and the user id defaults to 0 when the preferences
        // hold no value.
        int majorId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID", -1);
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        RequestExamCatalogEntity entity = new RequestExamCatalogEntity(majorId, userId, transmitId);
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // 页面已销毁时不再处理结果
                if (ActivityUtils.isActivityDestroyed(ExamCatalogActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseExamCatalogEntity responseBean = MingToolGsonHelper.toBean(response, ResponseExamCatalogEntity.class);
                if (responseBean != null) {
                    // Outcomes: status 200 with chapters shows the list; 200 with null or empty
                    // data shows the no-content state; any other status, or a body that cannot be
                    // parsed, shows a toast and the service error state. Each error state keeps
                    // retryListener attached.
                    if (responseBean.getStatusCode() == 200) {
                        if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showCatalog(responseBean.getData());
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
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * Only chapters are added to the flat list. Sections are attached as sub-items, and they enter
     * the list only when the adapter's expand call inserts them under their chapter.
     */
    private void showCatalog(List<ResponseExamCatalogEntity.DataBean> data) {
        List<MultiItemEntity> expandableItems = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ResponseExamCatalogEntity.DataBean dataBean = data.get(i);
            List<ResponseExamCatalogEntity.DataBean.SectionListBean> sectionListBeans = dataBean.getSectionList();
            // A chapter with a null or empty section list is dropped, so the list can hold fewer
            // chapters than data.size().
            if (sectionListBeans != null && sectionListBeans.size() > 0) {
                ChapterItem chapterItem = new ChapterItem();
                chapterItem.chapterId = dataBean.getChapterId();
                chapterItem.chapterName = dataBean.getChapterName();

                // Only the chapter's own exam count reaches the description. For example,
                // getChapterExamTimes() returning 3 gives "考试次数：3", and 0 leaves an empty string.
                StringBuffer chapterBuffer = new StringBuffer();
                int includeExamTimeCount = dataBean.getChapterExamNumIncludeChild();
                if (includeExamTimeCount != 0) {
                }
                int ownerExamTimeCount = dataBean.getChapterExamTimes();
                if (ownerExamTimeCount != 0) {
                    chapterBuffer.append("考试次数：").append(ownerExamTimeCount);
                }
                chapterItem.chapterDesc = chapterBuffer.toString();

                expandableItems.add(chapterItem);

                for (int j = 0; j < sectionListBeans.size(); j++) {
                    ResponseExamCatalogEntity.DataBean.SectionListBean sectionListBean = sectionListBeans.get(j);
                    // Null entries are skipped, so getSubItemCount counts only real sections.
                    if (sectionListBean != null) {
                        SectionItem sectionItem = new SectionItem();
                        sectionItem.sectionId = sectionListBean.getSectionId();
                        sectionItem.sectionName = sectionListBean.getSectionName();
                        sectionItem.examNum = sectionListBean.getSectionExamNumIncludeChild();
                        sectionItem.rank = sectionListBean.getSectionRankNum();
                        chapterItem.addSubItem(sectionItem);
                    }
                }
            }
        }

        // Each successful load sets a new layout manager and adapter, so a retry rebuilds the list
        // and all chapters start collapsed again.
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        catalogAdapter = new CatalogAdapter(expandableItems);
        rvContent.setAdapter(catalogAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_download:
                // Does nothing until the catalog has loaded. Otherwise it flips editMode, swaps
                // the label and color between the cancel and download states, and rebinds every
                // row so the section buttons follow.
                if (catalogAdapter != null) {
                    editMode = !editMode;
                    if (editMode) {
                        tvDownload.setTextColor(Color.parseColor("#FF7A4B"));
                        tvDownload.setText("取消");
                    } else {
                        tvDownload.setTextColor(Color.parseColor("#383838"));
                        tvDownload.setText("下载");
                    }
                    catalogAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Outstanding requests for this tag are cancelled before the activity is torn down;
        // callbacks still check isActivityDestroyed in case one runs anyway.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * itemId becomes transmitId for the catalog request, and title is shown in the header.
     */
    public static void start(Context context, int itemId, String title) {
        Intent intent = new Intent(context, ExamCatalogActivity.class);
        intent.putExtra("TRANSMIT_ID", itemId);
        intent.putExtra("TRANSMIT_STRING", title);
        context.startActivity(intent);
    }

    class CatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public CatalogAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(ITEM_TYPE_CHAPTER, R.layout.item_examcatalog_expandable_lv1);
            addItemType(ITEM_TYPE_SECTION, R.layout.item_examcatalog_expandable_lv2);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            bindItem(helper, item);
        }

        protected void bindItem(final BaseViewHolder holder, MultiItemEntity item) {
            // The last row in the list gets a 13dp bottom margin and every other row gets 0. The
            // reset is needed because views are recycled, and expanding or collapsing changes
            // which row is last.
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.bottomMargin = MingToolDisplayHelper.dp2px(ExamCatalogActivity.this, 13);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.bottomMargin = 0;
                holder.itemView.setLayoutParams(layoutParams);
            }
            switch (holder.getItemViewType()) {
                case ITEM_TYPE_CHAPTER:
                    final ChapterItem areaChapterItem = (ChapterItem) item;
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvName), areaChapterItem.chapterName);
                    // With 4 sections and a description of "考试次数：3", this shows "共4个单元   考试次数：3".
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvDesc), "共" + areaChapterItem.getSubItemCount() + "个单元" + "   " + areaChapterItem.chapterDesc);

                    ViewUtils.setVisibilityValue((ImageView) holder.getView(R.id.ivLock), View.GONE);
                    ImageView ivExapandFlag = (ImageView) holder.getView(R.id.ivExapandFlag);
                    // An expanded chapter has only its top corners rounded, so it joins the
                    // section rows below it; a collapsed chapter is a fully rounded card.
                    if (areaChapterItem.isExpanded()) {
                        holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_top_5_bg);
                        holder.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
                        ivExapandFlag.setImageResource(R.drawable.icon_chapter_open);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_5_bg);
                        holder.getView(R.id.viewDecoration).setVisibility(View.INVISIBLE);
                        ivExapandFlag.setImageResource(R.drawable.icon_chapter_close);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than at bind time, because
                            // expanding or collapsing an earlier chapter shifts this row's
                            // position.
                            int pos = holder.getAdapterPosition();
                            if (areaChapterItem.isExpanded()) {
                                CatalogAdapter.this.collapse(pos);
                            } else {
                                CatalogAdapter.this.expand(pos);
                            }
                        }
                    });
                    break;
                case ITEM_TYPE_SECTION:
                    final SectionItem sectionItem = (SectionItem) item;
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvName), sectionItem.sectionName);
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvExamNum), "分数排名：" + sectionItem.rank);

                    // 根据编辑模式&下载状态 展示对应按钮
                    ImageView ivDownload = (ImageView) holder.getView(R.id.ivDownload);
                    TextView tvExamdownFlag = (TextView) holder.getView(R.id.tvExamdownFlag);
                    // Three states: in edit mode a saved section shows the saved flag; in edit
                    // mode an unsaved section shows the download icon; outside edit mode a section
                    // shows a gray arrow.
                    if (editMode) {
                        if (downloadedIds.contains(String.valueOf(sectionItem.sectionId))) {
                            ivDownload.setVisibility(View.GONE);
                            tvExamdownFlag.setVisibility(View.VISIBLE);
                        } else {
                            ivDownload.setVisibility(View.VISIBLE);
                            ivDownload.setImageResource(R.drawable.icon_exam_download);
                            tvExamdownFlag.setVisibility(View.GONE);
                        }
                    } else {
                        ivDownload.setVisibility(View.VISIBLE);
                        ivDownload.setImageResource(R.drawable.icon_mine_item_arrow_right_gray);
                        tvExamdownFlag.setVisibility(View.GONE);
                    }

                    // A section is the last in its chapter when it is the last item in the data or
                    // the next item is a ChapterItem. That row gets bottom-rounded corners and no
                    // divider, which closes the card the chapter's top-rounded background opened.
                    int pos = holder.getAdapterPosition();
                    boolean isBottomLevel2 = false;
                    if (pos == getData().size() - 1) {
                        isBottomLevel2 = true;
                    } else if (getData().get(pos + 1) instanceof ChapterItem) {
                        // 说明是最后一个二级item
                        isBottomLevel2 = true;
                    }
                    if (isBottomLevel2) {
                        holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_bottom_5_bg);
                        holder.getView(R.id.viewBottomDecoration).setVisibility(View.GONE);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.shape_white_bg);
                        holder.getView(R.id.viewBottomDecoration).setVisibility(View.VISIBLE);
                    }
                    // 下载按钮事件
                    ivDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (editMode) {
                                if (downloading) {
                                    ToastUtils.show("请稍后，有下载试卷任务尚未完成");
                                } else {
                                    handleSectionClick(sectionItem, true, v);
                                }
                            }
                        }
                    });
                    // 条目点击事件
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!editMode) {
                                handleSectionClick(sectionItem, false, v);
                            }
                        }
                    });
                    break;
            }
        }

    }

    // 点击节时的处理。download-true 表示下载，false表示去考试
    private void handleSectionClick(final SectionItem sectionItem, final boolean download, final View view) {
        if (download) {
            if (downloadedIds.contains(String.valueOf(sectionItem.sectionId))) {
                ToastUtils.show(sectionItem.sectionName + "已经下载，请勿重复下载。");
                return;
            }
        } else {
            HttpRequester.cancel(TAG);
        }
        // 网络请求
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
        RequestExamEntity entity = new RequestExamEntity(sectionItem.sectionId, userId);
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // Sets downloading, disables the tapped view and shows loading; all three are
                // undone only in onCancel.
                downloading = true;
                ViewUtils.setEnabledState(view, false);
                ExamCatalogActivity.this.showLoading();
            }

            @Override
            public void onSuccess(final String response) {
                // 页面已销毁时不再处理结果
                if (ActivityUtils.isActivityDestroyed(ExamCatalogActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseExamEntity responseBean = MingToolGsonHelper.toBean(response, ResponseExamEntity.class);
                if (responseBean != null) {
                    if (responseBean.getStatusCode() == 200) {
                        // Both paths need a non-empty exam list in the response and a non-empty
                        // result from conversion; otherwise they only show a toast.
                        if (responseBean.getData() != null && responseBean.getData().getExamList() != null && responseBean.getData().getExamList().size() > 0) {
                            ArrayList<ExamQuestion> questions = ExamListConverter.convertExamList(responseBean.getData().getExamList());
                            if (questions != null && questions.size() > 0) {
                                if (download) {
                                    try {
                                        // What is stored is the decrypted whole response body, not
                                        // the converted questions; the row's unit id is the
                                        // section id as a string, the same form downloadedIds
                                        // uses.
                                        String examData = DataDecryptor.decrypt(response);
                                        // 插入该条数据
                                        LiveZalnozaApplication.getInstance().getDaoSession().getDownExamDao().insert(
                                                new DownExam("", "", "", "", "", "" + responseBean.getData().getSectionChapter(), responseBean.getData().getSectionChapterName(), examData, 0, "" + responseBean.getData().getSectionId(), responseBean.getData().getSectionName(), 0, responseBean.getData().getSectionExamTime()));
                                        // Recording the id and redrawing switches the row to the
                                        // saved flag at once. If decryption or the insert throws,
                                        // this line is skipped and the section stays downloadable.
                                        downloadedIds.add(String.valueOf(responseBean.getData().getSectionId()));
                                        if (catalogAdapter != null) {
                                            catalogAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        ToastUtils.show("下载失败");
                                    }
                                } else {
                                    // DoExamActivity receives the questions through this static
                                    // field, so it must be set before the activity is started.
                                    ExamData.questions = questions;

                                    DoExamActivity.ExamTransmitEntity transmitEntity = new DoExamActivity.ExamTransmitEntity(sectionItem.sectionId, sectionItem.sectionName, responseBean.getData().getSectionExamTime());
                                    DoExamActivity.startWithEntity(ExamCatalogActivity.this, 3, transmitEntity);
                                }
                            } else {
                                ToastUtils.show("解析试题失败");
                            }
                        } else {
                            ToastUtils.show(R.string.response_no_data);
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
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                downloading = false;
                ViewUtils.setEnabledState(view, true);
                ExamCatalogActivity.this.hideLoading();
            }
        });
    }

    /**
     * Top-level expandable row (level 0). Its sections live in the inherited mSubItems list,
     * filled by showCatalog through addSubItem.
     */
    class ChapterItem extends AbstractExpandableItem<SectionItem> implements MultiItemEntity {

        int chapterId;
        String chapterName;
        String chapterDesc;

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_CHAPTER;
        }

        public int getSubItemCount() {
            return mSubItems.size();
        }

    }

    /**
     * Child row built from one section entry; sectionId is both the request key and the id
     * compared against downloadedIds.
     */
    static class SectionItem implements MultiItemEntity, Serializable {

        int sectionId;
        String sectionName;
        int examNum;
        int rank;

        @Override
        public int getItemType() {
            return ITEM_TYPE_SECTION;
        }
    }

}
