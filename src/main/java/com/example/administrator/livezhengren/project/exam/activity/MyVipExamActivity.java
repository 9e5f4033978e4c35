/*
 * Shows the signed-in user's purchased exam content as a collapsible list and opens an exam or
 * practice session when a section is tapped. requestMyVipExams posts the user id, and on a 200
 * response buildItems turns the resource list and the standalone chapter list into a tree of
 * resource, chapter and section items. ExamAdapter renders that tree, expanding and collapsing
 * rows in place and styling each row by its neighbours so that each group looks like one rounded
 * card. Tapping a section calls startExam, which fetches its questions, stores them in
 * ExamData.questions and starts DoExamActivity. Both requests are posted under TAG, so cancelling
 * by TAG stops whichever one is pending.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestExamEntity;
import com.example.administrator.livezhengren.model.request.RequestMyVipExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseMyVipExamEntity;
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
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

public class MyVipExamActivity extends MyActivity {
    /**
     * Used as the tag for both requests this screen posts; onDestroy and startExam cancel by it.
     */
    public static final String TAG = "MyVipExamActivity";

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Retry puts the empty view back into loading and then re-issues the list request through
     * requestMyVipExams.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestMyVipExams();
        }
    };
    /**
     * Attached to the empty state: it opens VipExamActivity and finishes this screen, so pressing
     * Back does not return to an empty list.
     */
    View.OnClickListener buyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VipExamActivity.start(MyVipExamActivity.this);
            finish();
        }
    };

    @Override
    protected void initListeners() {
        // Status bar setup runs first. requestMyVipExams then starts the initial list request.
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        requestMyVipExams();
    }

    /**
     * Loads the list for the user id stored under SP_USERID in the SP_NAME_USER preferences.
     * Unless the screen is already gone, each outcome ends in one visible state: the built list,
     * an empty view with a buy button, or an error view whose retry calls this method again.
     */
    private void requestMyVipExams() {
        MingToolSPHelper spHelper = MingToolSPHelper.getInstance("SP_NAME_USER");
        int userId = spHelper.getInt("SP_USERID");

        HttpRequester.postJson(new RequestMyVipExamEntity(userId), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the activity is destroyed or its views are
                // unbound, and returning here keeps the code below from touching those views.
                if (ActivityUtils.isDestroyed(MyVipExamActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseMyVipExamEntity responseEntity = MingToolGsonHelper.toBean(result,
                        ResponseMyVipExamEntity.class);
                // A null bean means the result could not be parsed, and a status other than 200
                // gets the same retry view with a different toast; only a 200 with null data
                // counts as having nothing purchased.
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        if (responseEntity.getData() != null) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            buildItems(responseEntity.getData());
                        } else {
                            // The empty state offers a buy button wired to buyListener instead of
                            // a retry.
                            EmptyViewUtils.showEmpty(emptyLayout, buyListener, R.drawable.icon_empty_none, "暂无内容,请逛逛其他栏目", "去购买");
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
                // Network failures use the net-error view rather than the service-error view, but
                // retry through the same listener.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * Builds the top-level list: one ExamResourceItem for each non-null resource, each owning
     * chapter items that own section items, followed by one ExamChapterItem for each standalone
     * chapter. Only these top-level items go into the adapter data; their children are inserted
     * when a row is expanded. Chapters whose section list is null or empty are dropped, and null
     * entries at every level are skipped.
     */
    private void buildItems(ResponseMyVipExamEntity.DataBean data) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (data.getResourcesList() != null && data.getResourcesList().size() > 0) {
            for (int i = 0; i < data.getResourcesList().size(); i++) {
                ResponseMyVipExamEntity.DataBean.ResourcesListBean resourcesListBean = data.getResourcesList().get(i);
                if (resourcesListBean == null) {
                    continue;
                }

                ExamResourceItem item1 = new ExamResourceItem();
                list.add(item1);
                item1.resourceName = resourcesListBean.getResourseName();
                // For 3 chapters and 2 papers the summary is "共3章" plus three spaces, three more
                // from the check below, then "共2套试卷" and six trailing spaces. A zero count leaves
                // its part out, and two zeros give an empty summary.
                StringBuffer stringBuffer = new StringBuffer();
                if (resourcesListBean.getResourseChapterNum() != 0) {
                    stringBuffer.append("共").append(resourcesListBean.getResourseChapterNum()).append("章")
                            .append("   ");
                }
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    stringBuffer.append("   ");
                }
                if (resourcesListBean.getTestPaperNum() != 0) {
                    stringBuffer.append("共").append(resourcesListBean.getTestPaperNum()).append("套试卷").append("   ")
                            .append("   ");
                }
                item1.resourceSummary = stringBuffer.toString();

                // A resource with no usable chapters still gets a card, showing only its name and
                // summary.
                if (resourcesListBean.getResourseChapters() != null && resourcesListBean.getResourseChapters().size() > 0) {
                    for (int j = 0; j < resourcesListBean.getResourseChapters().size(); j++) {
                        ResponseMyVipExamEntity.DataBean.ResourcesListBean.ResourseChaptersBean resourseChaptersBean =
                                resourcesListBean.getResourseChapters().get(j);
                        // A skipped chapter never gets an item, so a resource can end up with no
                        // children and then has nothing to expand.
                        if (resourseChaptersBean == null || resourseChaptersBean.getSectionList() == null || resourseChaptersBean.getSectionList().size() <= 0) {
                            continue;
                        }
                        ExamChapterItem item2 = new ExamChapterItem();
                        // Chapters under a resource keep firstInGroup true and their sections keep
                        // indented true; the adapter reads these flags to inset and round nested
                        // rows differently from standalone ones.
                        item1.addSubItem(item2);
                        item2.chapterName = resourseChaptersBean.getChapterName();
                        int sectionCount = 0;
                        int sectionQuestionCount = 0;
                        for (int k = 0; k < resourseChaptersBean.getSectionList().size(); k++) {
                            ResponseMyVipExamEntity.DataBean.ResourcesListBean.ResourseChaptersBean.SectionListBeanX sectionListBean =
                                    resourseChaptersBean.getSectionList().get(k);
                            if (sectionListBean == null) {
                                continue;
                            }
                            // Only non-null sections are counted, so the chapter summary can show
                            // fewer sections than the list holds.
                            sectionCount++;
                            ExamSectionItem item3 = new ExamSectionItem();
                            item2.addSubItem(item3);
                            item3.sectionId = sectionListBean.getSectionId();
                            item3.sectionName = sectionListBean.getSectionName();
                            sectionQuestionCount += sectionListBean.getSectionExamNum();
                            StringBuffer stringBuffer3 = new StringBuffer();

                            // Chapter type 1 marks its sections as not practice and gives them no
                            // description. Type 2 marks them as practice and appends the attempt
                            // count and the rank when they are non-zero. Any other type leaves
                            // practice false and the description empty.
                            if (resourseChaptersBean.getChapterType() == 1) {
                                item3.practice = false;
                            } else if (resourseChaptersBean.getChapterType() == 2) {
                                item3.practice = true;
                                // For example, 3 attempts and rank 7 give "   累计做过3次   分数排名7".
                                if (sectionListBean.getSectionExamTimes() != 0) {
                                    stringBuffer3.append("   ").append("累计做过")
                                            .append(sectionListBean.getSectionExamTimes())
                                            .append("次");
                                }
                                if (sectionListBean.getSectionRankNum() != 0) {
                                    stringBuffer3.append("   ").append("分数排名").append(sectionListBean.getSectionRankNum());
                                }
                            }
                            item3.description = stringBuffer3.toString();
                        }

                        // Nested chapter summaries carry only the section count, e.g. 4 sections
                        // of type 2 give "共4个单元", and an unknown type gives just "共4".
                        StringBuffer stringBuffer2 = new StringBuffer();
                        stringBuffer2.append("共").append(sectionCount);
                        if (resourseChaptersBean.getChapterType() == 1) {
                            stringBuffer2.append("节");
                        } else if (resourseChaptersBean.getChapterType() == 2) {
                            stringBuffer2.append("个单元");
                        }
                        item2.summary = stringBuffer2.toString();
                    }
                }
            }
        }
        if (data.getChapterList() != null && data.getChapterList().size() > 0) {
            for (int i = 0; i < data.getChapterList().size(); i++) {
                ResponseMyVipExamEntity.DataBean.ChapterListBean chapterListBean = data.getChapterList().get(i);
                if (chapterListBean == null || chapterListBean.getSectionList() == null || chapterListBean.getSectionList().size() <= 0) {
                    continue;
                }

                ExamChapterItem item2 = new ExamChapterItem();
                list.add(item2);
                item2.chapterName = chapterListBean.getChapterName();
                // Standalone chapters sit directly in the list, so they are marked as not nested,
                // and their sections as not indented below.
                item2.firstInGroup = false;
                int sectionCount = 0;
                int sectionQuestionCount = 0;
                for (int k = 0; k < chapterListBean.getSectionList().size(); k++) {
                    ResponseMyVipExamEntity.DataBean.ChapterListBean.SectionListBean sectionListBean =
                            chapterListBean.getSectionList().get(k);
                    if (sectionListBean == null) {
                        continue;
                    }
                    sectionCount++;
                    ExamSectionItem item3 = new ExamSectionItem();
                    item2.addSubItem(item3);
                    item3.sectionId = sectionListBean.getSectionId();
                    item3.sectionName = sectionListBean.getSectionName();
                    item3.indented = false;
                    sectionQuestionCount += sectionListBean.getSectionExamNum();
                    StringBuffer stringBuffer3 = new StringBuffer();
                    // Standalone sections always start with the question count, so 15 questions of
                    // type 2 with 3 attempts and rank 7 read "题量15   累计做过3次   分数排名7".
                    stringBuffer3.append("题量").append(sectionListBean.getSectionExamNum());
                    if (chapterListBean.getChapterType() == 1) {
                        item3.practice = false;
                    } else if (chapterListBean.getChapterType() == 2) {
                        item3.practice = true;
                        if (sectionListBean.getSectionExamTimes() != 0) {
                            stringBuffer3.append("   ").append("累计做过")
                                    .append(sectionListBean.getSectionExamTimes())
                                    .append("次");
                        }
                        if (sectionListBean.getSectionRankNum() != 0) {
                            stringBuffer3.append("   ").append("分数排名").append(sectionListBean.getSectionRankNum());
                        }
                    }
                    item3.description = stringBuffer3.toString();
                }

                StringBuffer stringBuffer2 = new StringBuffer();
                stringBuffer2.append("共").append(sectionCount);
                if (chapterListBean.getChapterType() == 1) {
                    stringBuffer2.append("节");
                } else if (chapterListBean.getChapterType() == 2) {
                    stringBuffer2.append("个单元");
                }
                // Unlike nested chapters, the total question count is appended: two type-1
                // sections of 15 and 25 questions give "共2节   40道题".
                stringBuffer2.append("   ").append(sectionQuestionCount).append("道题");
                item2.summary = stringBuffer2.toString();
            }
        }
        // Filtering can leave nothing even when data was non-null, so the empty state with the buy
        // button is chosen here as well.
        if(list.size() ==0){
            EmptyViewUtils.showEmpty(emptyLayout, buyListener, R.drawable.icon_empty_none,
                    "暂无内容,请逛逛其他栏目", "去购买");
        }else{
            // A new layout manager and a new adapter are set on each build, so a successful retry
            // replaces the previous list outright.
            rvContent.setLayoutManager(new LinearLayoutManager(this));
            ExamAdapter adapter = new ExamAdapter(list);
            rvContent.setAdapter(adapter);
        }
    }

    /**
     * These values serve both as view types and, through getLevel, as expansion levels: resources
     * are level 0 and chapters level 1.
     */
    public static final int TYPE_RESOURCE = 0;
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_SECTION = 2;

    /**
     * Top-level card for a purchased resource; its sub-items are the chapter rows inserted beneath
     * it when it expands.
     */
    class ExamResourceItem extends AbstractExpandableItem<ExamChapterItem> implements MultiItemEntity {
        @Override
        public int getLevel() {
            return TYPE_RESOURCE;
        }

        @Override
        public int getItemType() {
            return TYPE_RESOURCE;
        }

        String resourceName;
        String resourceSummary;
    }

    class ExamChapterItem extends AbstractExpandableItem<ExamSectionItem> implements MultiItemEntity {
        @Override
        public int getLevel() {
            return TYPE_CHAPTER;
        }

        @Override
        public int getItemType() {
            return TYPE_CHAPTER;
        }

        String chapterName;
        String summary;
        /**
         * True for chapters nested inside a resource; buildItems clears it for standalone
         * chapters, which changes their top margin, left padding and background.
         */
        boolean firstInGroup = true;
    }

    /**
     * Leaf row with no sub-items; sectionId picks which questions startExam fetches, and practice
     * picks the value passed to DoExamActivity.
     */
    class ExamSectionItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return TYPE_SECTION;
        }

        int sectionId;
        String sectionName;
        String description;
        boolean practice;
        /**
         * True for sections under a resource's chapter and false for sections of standalone
         * chapters; only the left padding depends on it.
         */
        boolean indented = true;
    }

    /**
     * The adapter is declared without a type parameter, so convert receives Object and casts it to
     * MultiItemEntity before delegating to bindItem.
     */
    class ExamAdapter extends BaseMultiItemQuickAdapter {
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (MultiItemEntity) item);
        }

        public ExamAdapter(List<MultiItemEntity> data) {
            super(data);
            //绑定 layout 对应的 type
            addItemType(TYPE_RESOURCE, R.layout.item_exam_myvip_expandable_lv1);
            addItemType(TYPE_CHAPTER, R.layout.item_exam_myvip_expandable_lv2);
            addItemType(TYPE_SECTION, R.layout.item_exam_myvip_expandable_lv3);
        }

        /**
         * Each branch sets margin, padding, background and visibility in both directions, because
         * a recycled view keeps whatever its previous binding left.
         */
        protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
            // Only the row at the last adapter position gets the 13dp bottom margin; every other
            // row is reset to 0.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                lp.bottomMargin = MingToolDisplayHelper.dp2px(MyVipExamActivity.this, 13);
                helper.itemView.setLayoutParams(lp);
            } else {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                lp.bottomMargin = 0;
                helper.itemView.setLayoutParams(lp);
            }

            // The cases use the raw values of TYPE_RESOURCE, TYPE_CHAPTER and TYPE_SECTION.
            switch (helper.getItemViewType()) {
                case 0:
                    ExamResourceItem resourceItem = (ExamResourceItem) item;
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), resourceItem.resourceName);
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvIntro), resourceItem.resourceSummary);
                    // An expanded resource rounds only its top corners, so its child rows can
                    // continue the same card below it.
                    if (resourceItem.isExpanded()) {
                        helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_top_5_bg);
                    } else {
                        helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_5_bg);
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the row is clicked rather than when it is
                            // bound, because expanding or collapsing earlier rows shifts
                            // positions.
                            int pos = helper.getAdapterPosition();
                            if (resourceItem.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                    break;
                case 1:// 二级目录
                    ExamChapterItem chapterItem = (ExamChapterItem) item;
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), chapterItem.chapterName);
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvIntro), chapterItem.summary);
                    ImageView ivExpand = helper.getView(R.id.ivExpandFlag);
                    View viewDecoration = helper.getView(R.id.viewDecoration);
                    if (chapterItem.isExpanded()) {
                        ivExpand.setImageResource(R.drawable.icon_exam_vip_chapter_open);
                        viewDecoration.setVisibility(View.VISIBLE);
                    } else {
                        ivExpand.setImageResource(R.drawable.icon_exam_vip_chapter_close);
                        viewDecoration.setVisibility(View.INVISIBLE);
                    }
                    // Nested chapter: no top margin and a deeper left inset. It closes the card
                    // with rounded bottom corners only when it is the last row or the next row
                    // starts another resource; otherwise more rows of the same card follow.
                    if (chapterItem.firstInGroup) {
                        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                            layoutParams.topMargin = 0;
                        }
                        if (helper.getAdapterPosition() == getData().size() - 1) {
                            helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_bottom_5_bg);
                        } else {
                            if (getData().get(helper.getAdapterPosition() + 1) instanceof ExamResourceItem) {
                                helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_bottom_5_bg);
                            } else {
                                helper.itemView.setBackgroundResource(R.drawable.shape_white_bg);
                            }
                        }

                        int paddingRight = helper.itemView.getPaddingRight();
                        int paddingTop = helper.itemView.getPaddingTop();
                        int paddingBottom = helper.itemView.getPaddingBottom();
                        int paddingLeft = (int) getResources().getDimension(R.dimen.dp_39);
                        helper.itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    } else {
                        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                            MingToolLogHelper.i(helper.itemView.getLayoutParams().getClass().getSimpleName());
                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_13);
                        }
                        if (chapterItem.isExpanded()) {
                            helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_top_5_bg);
                        } else {
                            helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_5_bg);
                        }

                        int paddingRight = helper.itemView.getPaddingRight();
                        int paddingTop = helper.itemView.getPaddingTop();
                        int paddingBottom = helper.itemView.getPaddingBottom();
                        int paddingLeft = (int) getResources().getDimension(R.dimen.dp_9);
                        helper.itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (chapterItem.isExpanded()) {
                                // Passing false turns off the expand and collapse animation for
                                // chapter rows, while resource rows use the adapter's default.
                                collapse(pos, false);
                            } else {
                                expand(pos, false);
                            }
                        }
                    });
                    break;
                case 2:// 三级目录 section
                    ExamSectionItem sectionItem = (ExamSectionItem) item;
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), sectionItem.sectionName);
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvIntro), sectionItem.description);

                    MingToolLogHelper.i(sectionItem.indented + "============================");
                    // Nested sections line up with nested chapters at dp_39, and standalone
                    // sections use dp_9 like standalone chapters.
                    if (sectionItem.indented) {
                        int paddingRight = helper.itemView.getPaddingRight();
                        int paddingTop = helper.itemView.getPaddingTop();
                        int paddingBottom = helper.itemView.getPaddingBottom();
                        int paddingLeft = (int) getResources().getDimension(R.dimen.dp_39);
                        helper.itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    } else {
                        int paddingRight = helper.itemView.getPaddingRight();
                        int paddingTop = helper.itemView.getPaddingTop();
                        int paddingBottom = helper.itemView.getPaddingBottom();
                        int paddingLeft = (int) getResources().getDimension(R.dimen.dp_9);
                        helper.itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    }
                    // A section ends its card when nothing follows it or the next row is a
                    // resource or a chapter. It then gets rounded bottom corners and hides its
                    // bottom divider; otherwise it keeps a square white background and shows the
                    // divider.
                    if (helper.getAdapterPosition() == getData().size() - 1) {
                        helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_bottom_5_bg);
                        helper.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                    } else {
                        // getData includes the rows inserted by expansion, so position + 1 is the
                        // next row on screen.
                        MultiItemEntity nextItem = (MultiItemEntity) getData().get(helper.getAdapterPosition() + 1);
                        if (nextItem instanceof ExamResourceItem || nextItem instanceof ExamChapterItem) {
                            helper.itemView.setBackgroundResource(R.drawable.shape_white_radius_bottom_5_bg);
                            helper.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                        } else {
                            helper.itemView.setBackgroundResource(R.drawable.shape_white_bg);
                            helper.getView(R.id.viewBottomDecoration).setVisibility(View.VISIBLE);
                        }
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startExam(sectionItem, v);
                        }
                    });
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_myvip;
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before teardown, and the success callbacks also check
        // isDestroyed in case a response is already being delivered.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Launches with no extras; the screen loads everything from the user id held in preferences.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MyVipExamActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Fetches the questions of one section and opens DoExamActivity with them. Any request still
     * pending under TAG is cancelled before the new one is posted.
     */
    private void startExam(ExamSectionItem item2, View view) {
        HttpRequester.cancel(TAG);
        MingToolSPHelper spHelper = MingToolSPHelper.getInstance("SP_NAME_USER");
        // -1 is the fallback when no user id is stored.
        final int userId = spHelper.getInt("SP_USERID", -1);

        HttpRequester.postJson(new RequestExamEntity(item2.sectionId, userId), TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // The tapped row is disabled while the request runs, to block repeat taps;
                // onCancel re-enables it and hides the loading view.
                ViewUtils.setEnabledState(view, false);
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isDestroyed(MyVipExamActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseExamEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseExamEntity.class);
                if (responseEntity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                    return;
                }
                // Only a 200 status with a non-empty exam list that also converts into a non-empty
                // question list opens the exam; every other case just shows a toast.
                if (responseEntity.getStatusCode() == 200) {
                    if (responseEntity.getData() != null && responseEntity.getData().getExamList() != null
                            && responseEntity.getData().getExamList().size() > 0) {
                        ArrayList<ExamQuestion> examQuestions = ExamListConverter.convertExamList(
                                responseEntity.getData().getExamList());
                        if (examQuestions != null && examQuestions.size() > 0) {
                            // The questions are handed over through the static ExamData.questions
                            // rather than the intent, and the transmit entity carries only the
                            // section id, the name and the section exam time.
                            ExamData.questions = examQuestions;
                            DoExamActivity.ExamTransmitEntity examEntity =
                                    new DoExamActivity.ExamTransmitEntity(item2.sectionId, item2.sectionName,
                                            responseEntity.getData().getSectionExamTime());
                            // Practice sections pass 4 to startWithEntity and the others pass 1;
                            // practice was set from the chapter type in buildItems.
                            if (item2.practice) {
                                DoExamActivity.startWithEntity(MyVipExamActivity.this, 4, examEntity);
                            } else {
                                DoExamActivity.startWithEntity(MyVipExamActivity.this, 1, examEntity);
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
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                ViewUtils.setEnabledState(view, true);
                hideLoading();
            }
        });
    }
}
