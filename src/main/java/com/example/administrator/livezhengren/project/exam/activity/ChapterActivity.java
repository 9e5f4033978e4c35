/*
 * Shows an exam catalog of chapters that expand into sections, loaded from one of two server
 * requests chosen by the "TRANSMIT_FROMWHERE" extra read in initListeners. Each JSON reply is
 * parsed and turned into ChapterItem rows that hold SectionItem children, and those rows are
 * handed to ChapterAdapter. An empty, failed or unparsable reply instead switches emptyLayout to a
 * matching state, and its retryListener repeats the request for the same mode. After the list is
 * set, a share-lock overlay covers the screen unless a share flag for this mode and course is
 * stored or the stored purchased-course text contains the course id; onShareComplete removes the
 * overlay and stores that flag. Tapping a section opens ChapterPreDoActivity in normal mode;
 * otherwise it fetches that section's questions, stores them in ExamData.questions and opens
 * DoExamActivity.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.request.RequestEasyErrorEntity;
import com.example.administrator.livezhengren.model.request.RequestExamChapterSectionEntity;
import com.example.administrator.livezhengren.model.request.RequestExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseEasyErrorEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamChapterSectionEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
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
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterActivity extends MyShareActivity {

    /**
     * Also used as the HttpRequester tag for every request this screen sends, so onDestroy can
     * cancel them all with one call.
     */
    public static final String TAG = "ChapterActivity";

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    /**
     * View types returned by ChapterItem and SectionItem from getItemType; ChapterAdapter maps
     * each one to its own row layout.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;

    /**
     * Values of the "TRANSMIT_FROMWHERE" extra passed through start. They select the title, the
     * request, the share-flag key prefix and what a section tap does.
     */
    public static final int FROM_NORMAL = 0;
    public static final int FROM_ERROR = 1;

    /**
     * Set once in initListeners, then read by retryListener, the share-lock key and section
     * clicks.
     */
    int fromWhere;
    /**
     * Selected course from app preferences, or -1 when none is stored. It is sent in the error
     * request and forms the share-flag key "chapter" or "error" followed by this id.
     */
    int courseId;

    /**
     * Kept so onShareComplete can remove the overlay that openPermissionSettings added; both stay
     * null until the overlay is shown.
     */
    ViewGroup rootView;
    View lockView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_catalog;
    }

    @Override
    protected void initListeners() {
        //状态栏透明
        MingToolStatusBarHelper.translucent(this);
        //状态栏字体设为深色
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // A missing extra falls back to FROM_NORMAL. Any value other than the two constants sets
        // no title and sends no request.
        fromWhere = getIntent().getIntExtra("TRANSMIT_FROMWHERE", FROM_NORMAL);
        courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID", -1);

        if (fromWhere == FROM_NORMAL) {
            tvTitle.setText("章节练习");
            requestChapters();
        } else if (fromWhere == FROM_ERROR) {
            tvTitle.setText("疑难易错");
            requestErrorChapters();
        }

    }

    /**
     * 请求疑难易错的章节数据
     */
    private void requestErrorChapters() {
        // Falls back to 0 when no user id is stored; the request is sent anyway.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        HttpRequester.postJson(new RequestEasyErrorEntity(courseId, userId),
                TAG, new ResultCallback() {
                    @Override
                    public void onSuccess(String string) {
                        // The reply can arrive after the activity is finishing or its views are
                        // unbound, so the method returns before touching any of them.
                        if (ActivityUtils.isActivityInvalid(ChapterActivity.this) || ViewUtils.isNull(rvContent)) {
                            return;
                        }
                        // A null bean means the reply could not be parsed. A non-200 status and an
                        // empty data list are handled as separate states, and each one offers
                        // retry.
                        ResponseEasyErrorEntity errorEntity = MingToolGsonHelper.toBean(string, ResponseEasyErrorEntity.class);
                        if (errorEntity != null) {
                            if (errorEntity.getStatusCode() == 200) {
                                if (errorEntity.getData() != null && errorEntity.getData().size() > 0) {
                                    EmptyViewUtils.hideEmptyView(emptyLayout);
                                    showErrorChapters(errorEntity.getData());
                                } else {//没有数据
                                    // Unlike requestChapters, an empty list here shows only the
                                    // empty state and no toast.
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
     * 解析数据并展示
     */
    private void showErrorChapters(List<ResponseEasyErrorEntity.DataBean> dataBeans) {
        // Only chapter rows go into the top-level list. Sections are attached as sub-items and
        // appear only when the adapter expands their chapter, so the list starts fully collapsed.
        List<MultiItemEntity> itemEntities = new ArrayList<>();
        for (int i=0; i<dataBeans.size(); i++) {
            ResponseEasyErrorEntity.DataBean bean = dataBeans.get(i);
            List<ResponseEasyErrorEntity.DataBean.SectionListBean> sectionBeans = bean.getSectionList();
            // A chapter whose section list is null or empty is dropped and never shown.
            if (sectionBeans == null || sectionBeans.size() <= 0) {
                continue;
            }
            ChapterItem chapterItem = new ChapterItem();
            chapterItem.chapterId = bean.getChapterId();
            chapterItem.chapterName = bean.getChapterName();
            // Zero values are left out. For example, 120 questions with a proportion of 0 gives
            // "总题量：120   ", with its trailing spaces and no proportion part.
            StringBuffer desc = new StringBuffer();
            if (bean.getChapterExamNum() != 0) {
                desc.append("总题量：").append(bean.getChapterExamNum()).append("   ");
            }
            if (bean.getChapterExamProportion() != 0) {
                desc.append("考试占比：").append(bean.getChapterExamProportion()).append("分");
            }
            chapterItem.chapterDesc = desc.toString();
            itemEntities.add(chapterItem);

            for (int j=0; j<sectionBeans.size(); j++) {
                ResponseEasyErrorEntity.DataBean.SectionListBean sectionBean = sectionBeans.get(j);
                // Null sections are skipped. A chapter whose list holds only nulls is still shown,
                // but it has no children.
                if (sectionBean != null) {
                    SectionItem sectionItem = new SectionItem();
                    sectionItem.sectionId = sectionBean.getSectionId();
                    sectionItem.sectionName = sectionBean.getSectionName();
                    sectionItem.examNum = sectionBean.getSectionExamNum();
                    sectionItem.finishedNum = sectionBean.getSectionFinishedNum();
                    chapterItem.addSubItem(sectionItem);
                }
            }
        }

        // A new layout manager and adapter are set after each successful load, so any earlier
        // expansion state is discarded.
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        ChapterAdapter adapter = new ChapterAdapter(itemEntities);
        rvContent.setAdapter(adapter);

        // The lock is checked only after the list is on screen, so the overlay is laid over
        // content that has already loaded.
        requestStoragePermission();
    }

    /**
     * 请求章节练习数据
     */
    private void requestChapters() {
        // Reads the same preference key that initListeners used to fill the courseId field.
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID", -1);
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);

        HttpRequester.postJson(new RequestExamChapterSectionEntity(courseId, userId), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String string) {
                if (ActivityUtils.isActivityInvalid(ChapterActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseExamChapterSectionEntity chapterSectionEntity = MingToolGsonHelper.toBean(string, ResponseExamChapterSectionEntity.class);
                if (chapterSectionEntity != null) {
                    if (chapterSectionEntity.getStatusCode() == 200) {
                        if (chapterSectionEntity.getData() != null && chapterSectionEntity.getData().size() > 0) {
                            //有数据
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showChapters(chapterSectionEntity.getData());
                        } else {//没有数据
                            // In this mode an empty list also shows a no-data toast.
                            ToastUtils.show(R.string.response_no_data);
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
     * Shared by every empty state. It shows loading and then repeats the request for the current
     * fromWhere.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            if (fromWhere == FROM_NORMAL) {
                requestChapters();
            } else if (fromWhere == FROM_ERROR) {
                requestErrorChapters();
            }
        }
    };

    /**
     * 展示数据
     */
    private void showChapters(List<ResponseExamChapterSectionEntity.DataBean> dataBeans) {
        List<MultiItemEntity> itemEntities = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            ResponseExamChapterSectionEntity.DataBean chapterBean = dataBeans.get(i);
            List<ResponseExamChapterSectionEntity.DataBean.SectionListBean> sectionBeans = chapterBean.getSectionList();
            if (sectionBeans == null || sectionBeans.size() <= 0) {
                continue;
            }
            ChapterItem chapterItem = new ChapterItem();
            chapterItem.chapterId = chapterBean.getChapterId();
            chapterItem.chapterName = chapterBean.getChapterName();
            // Example: rightRate 80, totalRightRate 0, chapterHard "中" and proportion 10 give
            // "个人：80%   难度：中   考试占比：10分".
            StringBuffer desc = new StringBuffer();
            if (chapterBean.getRightRate() != 0) {
                desc.append("个人：").append(chapterBean.getRightRate()).append("%").append("   ");
            }
            if (chapterBean.getTotalRightRate() != 0) {
                desc.append("全网：").append(chapterBean.getTotalRightRate()).append("%").append("   ");
            }
            if (!TextUtils.isEmpty(chapterBean.getChapterHard())) {
                desc.append("难度：").append(chapterBean.getChapterHard()).append("   ");
            }

            if (chapterBean.getChapterExamProportion() != 0) {
                desc.append("考试占比：").append(chapterBean.getChapterExamProportion()).append("分");
            }

            chapterItem.chapterDesc = desc.toString();
            itemEntities.add(chapterItem);
            for (int j = 0; j < sectionBeans.size(); j++) {
                ResponseExamChapterSectionEntity.DataBean.SectionListBean sectionBean = sectionBeans.get(j);
                if (sectionBean != null) {
                    SectionItem sectionItem = new SectionItem();
                    sectionItem.sectionId = sectionBean.getSectionId();
                    sectionItem.sectionName = sectionBean.getSectionName();
                    sectionItem.examNum = sectionBean.getSectionExamNum();
                    sectionItem.finishedNum = sectionBean.getSectionFinishedNum();
                    chapterItem.addSubItem(sectionItem);
                }
            }
        }

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        ChapterAdapter adapter = new ChapterAdapter(itemEntities);
        rvContent.setAdapter(adapter);

        requestStoragePermission();
    }

    /**
     * 未购买该课程且未分享过时，显示分享解锁层
     */
    private void requestStoragePermission() {
        // Key for this mode and course. For example, courseId 12 in normal mode reads "chapter12";
        // any other mode leaves the key empty.
        String from = "";
        if (fromWhere == FROM_NORMAL) {
            from = "chapter" + courseId;
        } else if (fromWhere == FROM_ERROR) {
            from = "error" + courseId;
        }
        String share = MingToolSPHelper.getInstance("SP_NAME_APP").getString(from);
        String overbuy = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USER_OVERBUY_COURSETYPES");

        // Taken together, the two branches show the lock when no share flag is stored and the
        // purchased-types text is empty or does not contain courseId as text.
        if (TextUtils.isEmpty(overbuy) && TextUtils.isEmpty(share)) {
            openPermissionSettings();
        } else {
            if (!overbuy.contains(String.valueOf(courseId))) {
                if (TextUtils.isEmpty(share)) {
                    openPermissionSettings();
                }
            }
        }
    }

    /**
     * 显示分享解锁层
     */
    private void openPermissionSettings() {
        // android.R.id.content is the activity's content frame, so the added overlay sits on top
        // of the whole layout, list included.
        rootView = (ViewGroup) findViewById(android.R.id.content);

        // Passing rootView with attachToRoot false gives the overlay layout params matching
        // rootView; the view is then added explicitly on the next line.
        lockView = LayoutInflater.from(this).inflate(R.layout.layout_exam_share_lock,
                                                     rootView, false);
        rootView.addView(lockView);

        lockView.findViewById(R.id.ivClose)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing the overlay finishes the activity, so the list behind it stays
                        // unusable without a share.
                        finish();
                    }
                });

        lockView.findViewById(R.id.ivWechat)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // shareId is an inherited field, set before shareTo is called. Both share
                        // buttons use the same value and differ only in the target platform.
                        shareId = 5461368;
                        shareTo(SHARE_MEDIA.WEIXIN);
                    }
                });

        lockView.findViewById(R.id.ivFriendCircle)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareId = 5461368;
                        shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
    }

    @Override
    protected void onShareComplete() {
        // The null check covers a completed share when no overlay was ever added.
        if (rootView != null && lockView != null) {
            rootView.removeView(lockView);
        }

        String from = "";
        if (fromWhere == FROM_NORMAL) {
            from = "chapter" + courseId;
        } else if (fromWhere == FROM_ERROR) {
            from = "error" + courseId;
        }
        // Writes the flag under the same key that requestStoragePermission reads, so later visits
        // skip the lock for this mode and course. The check only needs the value to be non-empty.
        MingToolSPHelper.getInstance("SP_NAME_APP").put(from, "分享成功");
    }

    @Override
    protected void onDestroy() {
        // Cancels this screen's pending requests by TAG before the activity is torn down.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_download, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Entry point for this screen; from should be FROM_NORMAL or FROM_ERROR.
     */
    public static void start(Context context, int from) {
        Intent starter = new Intent(context, ChapterActivity.class);
        starter.putExtra("TRANSMIT_FROMWHERE", from);
        context.startActivity(starter);
    }

    /**
     * Two-level expandable adapter. The constructor registers one row layout per view type, and
     * expand and collapse insert or remove a chapter's SectionItem rows.
     */
    class ChapterAdapter extends BaseMultiItemQuickAdapter {

        public ChapterAdapter(List<MultiItemEntity> data) {
            super(data);

            addItemType(TYPE_CHAPTER, R.layout.item_examcatalog_expandable_lv1);
            addItemType(TYPE_SECTION, R.layout.item_examcatalog_expandable_lv2);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertItem(helper, (MultiItemEntity) item);
        }

        protected void convertItem(BaseViewHolder helper, MultiItemEntity item) {
            // The last row gets a 13dp bottom margin. Every other row is reset to 0 because a
            // recycled view can still carry the margin from an earlier binding.
            final int adapterPosition = helper.getAdapterPosition();
            if (adapterPosition == getItemCount() - 1) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                params.bottomMargin = MingToolDisplayHelper.dp2px(ChapterActivity.this, 13);
                helper.itemView.setLayoutParams(params);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                params.bottomMargin = 0;
                helper.itemView.setLayoutParams(params);
            }

            switch (helper.getItemViewType()) {
                case TYPE_CHAPTER:
                    final ChapterItem chapterItem = (ChapterItem) item;
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), chapterItem.chapterName);
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvDesc), chapterItem.chapterDesc);

                    // The lock icon on chapter rows is always hidden.
                    ViewUtils.setVisibilityValue((ImageView) helper.getView(R.id.ivLock), View.GONE);

                    ImageView ivExpand = (ImageView) helper.getView(R.id.ivExapandFlag);
                    // An expanded chapter uses a top-rounded background and a visible decoration,
                    // so it joins the section rows listed below it as one card.
                    if (chapterItem.isExpanded()) {
                        helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_top_5_bg);
                        helper.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
                        ivExpand.setImageResource(R.drawable.icon_chapter_open);
                    } else {
                        helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_5_bg);
                        helper.getView(R.id.viewDecoration).setVisibility(View.INVISIBLE);
                        ivExpand.setImageResource(R.drawable.icon_chapter_close);
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time rather than at bind time, because
                            // expanding or collapsing other chapters shifts rows after binding.
                            int position = helper.getAdapterPosition();
                            if (chapterItem.isExpanded()) {
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        }
                    });
                    break;
                case TYPE_SECTION:
                    final SectionItem sectionItem = (SectionItem) item;
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), sectionItem.sectionName);
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvExamNum), "题量" + sectionItem.examNum);

                    TextView tvDoNum = (TextView) helper.getView(R.id.tvDoNum);
                    // A count of 0 clears the text instead of showing "已做0".
                    if (sectionItem.finishedNum == 0) {
                        TextViewUtils.setTextSafely(tvDoNum, null);
                    } else {
                        TextViewUtils.setTextSafely(tvDoNum, "已做" + sectionItem.finishedNum);
                    }

                    ((ImageView) helper.getView(R.id.ivDownload))
                            .setImageResource(R.drawable.icon_mine_item_arrow_right_gray);

                    // A section is last in its group when it is the last item in the data or the
                    // next item is a ChapterItem. It then gets a bottom-rounded background and no
                    // divider, which closes the card opened by the expanded chapter's top-rounded
                    // background.
                    boolean hideBottomLine = false;
                    int position = helper.getAdapterPosition();
                    if (position == getData().size() - 1) {
                        hideBottomLine = true;
                    } else if (getData().get(position + 1) instanceof ChapterItem) {
                        hideBottomLine = true;
                    }

                    if (hideBottomLine) {
                        helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_bottom_5_bg);
                        helper.getView(R.id.viewBottomDecoration).setVisibility(View.GONE);
                    } else {
                        helper.itemView.setBackgroundResource(R.drawable.shape_white_bg);
                        helper.getView(R.id.viewBottomDecoration).setVisibility(View.VISIBLE);
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // In normal mode the SectionItem is handed to the pre-exam screen. In
                            // error mode the section's questions are fetched here and the exam
                            // opens at once.
                            if (fromWhere == FROM_NORMAL) {
                                ChapterPreDoActivity.start(ChapterActivity.this,
                                                           sectionItem);
                            } else {
                                startExam(sectionItem, view);
                            }
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Top-level row. getLevel returns 0 to mark it as the outer level for the expandable adapter,
     * and addSubItem holds its sections.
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
            return TYPE_CHAPTER;
        }
    }

    /**
     * Child row. It is static and Serializable because it is passed to ChapterPreDoActivity.start.
     */
    static class SectionItem implements MultiItemEntity, Serializable {
        int sectionId;
        String sectionName;
        int examNum;
        int finishedNum;

        @Override
        public int getItemType() {
            return TYPE_SECTION;
        }
    }

    /**
     * 获取该小节试题并开始考试
     */
    private void startExam(final SectionItem sectionItem, final View view) {
        // Falls back to user id 0 when none is stored.
        final int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        HttpRequester.postJson(new RequestExamEntity(sectionItem.sectionId, userId), TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // Disables the tapped row and shows loading while the request runs, so repeated
                // taps send no extra requests; onCancel undoes both.
                ViewUtils.setEnabledState(view, false);
                showLoading();
            }

            @Override
            public void onSuccess(String string) {
                if (ActivityUtils.isActivityInvalid(ChapterActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseExamEntity examEntity = MingToolGsonHelper.toBean(string, ResponseExamEntity.class);
                if (examEntity != null) {
                    if (examEntity.getStatusCode() == 200) {
                        if (examEntity.getData() != null
                                && examEntity.getData().getExamList() != null
                                && examEntity.getData().getExamList().size() > 0) {
                            //有数据
                            ArrayList<ExamQuestion> allQuestions = ExamListConverter.convertExamList(examEntity.getData().getExamList());
                            // The converter can return null or an empty list. Only a non-empty
                            // result is stored in the static ExamData.questions, and this happens
                            // before DoExamActivity is started.
                            if (allQuestions != null && allQuestions.size() > 0) {
                                ExamData.questions = allQuestions;
                                // The section id, name and time come from the reply, not from the
                                // tapped SectionItem.
                                DoExamActivity.ExamTransmitEntity entity = new DoExamActivity.ExamTransmitEntity(examEntity.getData().getSectionId(), examEntity.getData().getSectionName(), examEntity.getData().getSectionExamTime());
                                DoExamActivity.startWithEntity(ChapterActivity.this, 1, entity);
                            } else {
                                ToastUtils.show("解析试题失败");
                            }
                        } else {//没有数据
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
                // The only place that re-enables the row and hides loading.
                ViewUtils.setEnabledState(view, true);
                hideLoading();
            }
        });
    }
}
