/*
 * Lists, by chapter and section, the current user's collected, noted or wrongly answered
 * questions, with the mode taken from an int extra. Each resume requests the chapter list for the
 * user and the selected course, then builds a two-level list in which chapters expand into their
 * sections. Tapping a section fetches that section's questions for the same mode, stores them in
 * ExamData.questions and opens DoExamActivity with the mode. The activity registers with EventBus
 * in initListeners and unregisters in onDestroy; a delete event replaces the view with an empty
 * message.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamDelEntity;
import com.example.administrator.livezhengren.model.request.RequestExamCollNoteErrorExamEntity;
import com.example.administrator.livezhengren.model.request.RequestExamCollectErrorNoteEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamCollectErrorNoteEntity;
import com.example.administrator.livezhengren.model.response.ResponseSignInExamEntity;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收藏、笔记、错题显示
 */
public class CollNoteErrorActivity extends MyActivity {

    /**
     * Chapter requests and question requests share this tag. The cancel in startExam therefore
     * also drops a chapter load that is still running.
     */
    public static final String TAG = "CollNoteErrorActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    /**
     * Mode values read from the intent. The same value is passed on to DoExamActivity.start and
     * also picks the request method names, title and row icon.
     */
    public static final int FROM_COLLECT = 5;
    public static final int FROM_NOTE = 6;
    public static final int FROM_ERROR = 7;

    /**
     * View-type keys. The item classes return them from getItemType, and the adapter maps each one
     * to a layout.
     */
    public static final int ITEM_TYPE_CHAPTER = 0;
    public static final int ITEM_TYPE_SECTION = 1;

    /**
     * fromWhere is set once from the intent. totalLabel is set in loadChapters and read by the
     * adapter, so it is assigned before any chapter row binds.
     */
    int fromWhere;
    String totalLabel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coll_note_error;
    }

    @Override
    protected void initListeners() {
        EventBus.getDefault().register(this);
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // A missing extra falls back to the collect mode.
        fromWhere = getIntent().getIntExtra("TRANSMIT_FROMWHERE", FROM_COLLECT);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, including when the user returns from the question
        // screen, and each load installs a new adapter.
        loadChapters();

    }

    /**
     * Chooses the title, request method and label for the mode. For example, FROM_NOTE gives the
     * method QueryNoteChapter with the label 共加入笔记.
     */
    private void loadChapters() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        // Stays null for an unknown mode, which leads to the empty view instead of a request.
        RequestExamCollectErrorNoteEntity requestEntity = null;
        if (fromWhere == FROM_COLLECT) {
            tvTitle.setText("收藏");
            requestEntity = new RequestExamCollectErrorNoteEntity(userId, "QueryCollectChapter");
            totalLabel = "共收藏";
        } else if (fromWhere == FROM_NOTE) {
            tvTitle.setText("笔记");
            requestEntity = new RequestExamCollectErrorNoteEntity(userId, "QueryNoteChapter");
            totalLabel = "共加入笔记";
        } else if (fromWhere == FROM_ERROR) {
            tvTitle.setText("错题");
            requestEntity = new RequestExamCollectErrorNoteEntity(userId, "QueryErrorChapter");
            totalLabel = "共有错题";
        }

        if (requestEntity != null) {
            // The course id comes from the app preference store, so the list is scoped to the
            // currently selected course.
            requestEntity.setCourseId(MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID"));
            requestChapters(requestEntity);
        } else {
            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
        }
    }

    // 点击后重新请求
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadChapters();
        }
    };

    private void requestChapters(RequestExamCollectErrorNoteEntity entity) {
        // Only success and failure are handled here. The chapter load has no loading overlay or
        // cancel handling.
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                // A late response after the activity has finished, or after its views are cleared,
                // is ignored.
                if (ActivityUtils.isActivityUnavailable(CollNoteErrorActivity.this) || ViewUtils.isNull(rvContent))
                    return;

                ResponseExamCollectErrorNoteEntity responseEntity = MingToolGsonHelper.toBean(s, ResponseExamCollectErrorNoteEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        // A 200 response with null or empty data shows the no-content view, which
                        // still carries the retry listener.
                        if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showChapters(responseEntity.getData());
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);  // 请求失败
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);  // 请求失败
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showServiceError(emptyLayout, retryListener);  // 请求失败
            }
        });

    }

    /**
     * Turns the response into a list of chapter rows only, with sections attached as sub-items.
     * Chapters therefore start collapsed, and sections enter the list only when a chapter is
     * expanded.
     */
    private void showChapters(List<ResponseExamCollectErrorNoteEntity.DataBean> beanList) {
        List<MultiItemEntity> chapterList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            ResponseExamCollectErrorNoteEntity.DataBean bean = beanList.get(i);
            List<ResponseExamCollectErrorNoteEntity.DataBean.SectionListBean> sectionList = bean.getSectionList();
            // A chapter with a null or empty section list gets no row. For example, 3 chapters
            // where one has no sections give 2 rows.
            if (sectionList == null || sectionList.size() <= 0) // 不添加该一级目录
                continue;

            ChapterItem chapterItem = new ChapterItem();
            chapterItem.chapterId = bean.getChapterId();
            chapterItem.chapterName = bean.getChapterName();
            chapterItem.examNum = bean.getChapterExamNum();
            chapterList.add(chapterItem);

            for (int j = 0; j < sectionList.size(); j++) {
                ResponseExamCollectErrorNoteEntity.DataBean.SectionListBean sectionListBean = sectionList.get(j);
                // Null section entries are skipped. Only the section id and name are kept per
                // section.
                if (sectionListBean == null)
                    continue;

                SectionItem sectionItem = new SectionItem();
                sectionItem.sectionId = sectionListBean.getSectionId();
                sectionItem.sectionName = sectionListBean.getSectionName();
                chapterItem.addSubItem(sectionItem);
            }
        }

        // A new adapter replaces any previous one, so expansion state resets on each reload.
        CollNoteAdapter adapter = new CollNoteAdapter(chapterList);
        rvContent.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Runs on the main thread. The event's fields are not read, and any delete event swaps in the
     * "试题为空" empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEmpty(EventBusExamDelEntity example) {
        if (emptyLayout != null) {
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "试题为空", null, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in initListeners, and the cancel stops a
        // response from arriving for this tag after destruction.
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, CollNoteErrorActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", from);
        context.startActivity(intent);
    }

    /**
     * Inner class, so rows can read fromWhere and totalLabel. The multi-type base adapter picks
     * each row's layout from its getItemType value.
     */
    class CollNoteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public CollNoteAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(ITEM_TYPE_CHAPTER, R.layout.item_exam_collectionlist);
            addItemType(ITEM_TYPE_SECTION, R.layout.item_exam_collectionlist_section);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            bindItem(helper, item);
        }

        /**
         * Holders are recycled, so the margin is set on every bind. The last row gets 13dp and all
         * others are reset to 0; without the reset a reused holder would keep the extra margin.
         */
        protected void bindItem(BaseViewHolder holder, MultiItemEntity item) {
            // 特殊处理最后一项的底部
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                params.bottomMargin = MingToolDisplayHelper.dp2px(CollNoteErrorActivity.this, 13);
                holder.itemView.setLayoutParams(params);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                params.bottomMargin = 0;
                holder.itemView.setLayoutParams(params);
            }

            switch (holder.getItemViewType()) {
                case ITEM_TYPE_CHAPTER: // 一级目录，章节标题
                    final ChapterItem chapterItem = (ChapterItem) item;
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvName), chapterItem.chapterName);
                    // For example, the collect label with examNum 12 reads 共收藏12道题.
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvDesc), totalLabel + chapterItem.examNum + "道题");
                    if (fromWhere == FROM_COLLECT) // 试题类型
                        holder.setImageResource(R.id.iv_flag, R.drawable.icon_exam_collectlist_flag);
                    else if (fromWhere == FROM_NOTE)
                        holder.setImageResource(R.id.iv_flag, R.drawable.icon_exam_notelist_flag);
                    else if (fromWhere == FROM_ERROR)
                        holder.setImageResource(R.id.iv_flag, R.drawable.icon_exam_errorlist_flag);

                    // An expanded chapter uses a top-rounded background and shows its divider so
                    // that it joins its sections. A collapsed one is rounded on all corners with
                    // the divider hidden.
                    if (chapterItem.isExpanded()) {
                        holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_top_5_bg);
                        holder.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_5_bg);
                        holder.getView(R.id.viewDecoration).setVisibility(View.INVISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time, not at bind time, because
                            // expanding or collapsing other chapters shifts the positions.
                            int position = holder.getAdapterPosition();
                            if (chapterItem.isExpanded())
                                collapse(position);
                            else
                                expand(position);
                        }
                    });
                    break;
                case ITEM_TYPE_SECTION: // 二级目录，节
                    final SectionItem sectionItem = (SectionItem) item;
                    TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvName), sectionItem.sectionName);

                    // A section is the last one of its chapter when it is the final row or the
                    // next row is a ChapterItem. That row gets bottom-rounded corners and no
                    // bottom divider.
                    boolean islast = false;
                    if (holder.getAdapterPosition() == getData().size() - 1) {
                        islast = true;
                    } else if (getData().get(holder.getAdapterPosition() + 1) instanceof ChapterItem)
                        islast = true;
                    if (islast) {
                        holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_bottom_5_bg);
                        holder.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.shape_white_bg);
                        holder.getView(R.id.viewBottomDecoration).setVisibility(View.VISIBLE);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row itself is passed along, so that it can be disabled while the
                            // questions load.
                            startExam(sectionItem, view);
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Fetches the questions of one section for the current mode. A successful result replaces
     * ExamData.questions before DoExamActivity.start is called with fromWhere.
     */
    private void startExam(SectionItem sectionItem, View view) {
        HttpRequester.cancel(TAG);

        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestExamCollNoteErrorExamEntity requestEntity = new RequestExamCollNoteErrorExamEntity(userId, sectionItem.sectionId);
        // The section-level method names follow the same mode split as the chapter-level ones in
        // loadChapters.
        if (fromWhere == FROM_COLLECT) { // 试题类型
            requestEntity.setMethod("QueryCollectExam");
        } else if (fromWhere == FROM_NOTE) {
            requestEntity.setMethod("QueryNoteExam");
        } else if (fromWhere == FROM_ERROR) {
            requestEntity.setMethod("QueryErrorExam");
        }

        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                ViewUtils.setEnabledState(view, false);
                showLoading();
            }

            @Override
            public void onSuccess(String s) {
                if (ActivityUtils.isActivityUnavailable(CollNoteErrorActivity.this) || ViewUtils.isNull(rvContent))
                    return;

                ResponseSignInExamEntity responseEntity = MingToolGsonHelper.toBean(s, ResponseSignInExamEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        // The data here is the question list itself. Null or empty data stops with
                        // a no-data toast.
                        if (!(responseEntity.getData() != null && responseEntity.getData().size() > 0)) { // 正常判断，判断后台返回的有效数据
                            ToastUtils.show(R.string.response_no_data);
                            return;
                        }

                        ArrayList<ExamQuestion> questions = ExamListConverter.convertExamList(responseEntity.getData());
                        // The conversion can still yield nothing from non-empty data, which gives
                        // a parse-failure toast and no launch.
                        if (questions == null || questions.size() <= 0) {
                            ToastUtils.show("解析试题失败");
                            return;
                        }
                        ExamData.questions = questions;

                        DoExamActivity.start(CollNoteErrorActivity.this, fromWhere);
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
                // Re-enables the tapped row and hides the loading indicator shown in onStart.
                ViewUtils.setEnabledState(view, true);
                hideLoading();
            }
        });

    }

    /**
     * Top-level row with level 0. Its sections are held in the base class's mSubItems, which the
     * adapter's expand and collapse use.
     */
    class ChapterItem extends AbstractExpandableItem<SectionItem> implements MultiItemEntity {
        int chapterId;
        String chapterName;
        int examNum;

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_CHAPTER;
        }

        /**
         * Returns the size of mSubItems, the list that showChapters fills with addSubItem.
         */
        public int getSubItemCount() {
            return mSubItems.size();
        }
    }

    /**
     * Leaf row that holds only the id and name needed for the question request.
     */
    class SectionItem implements MultiItemEntity {
        int sectionId; // 节 id
        String sectionName; // 节 name
        @Override
        public int getItemType() {
            return ITEM_TYPE_SECTION;
        }
    }


}
