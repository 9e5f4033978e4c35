/*
 * Shows one course's exam record inside a StudyRecordActivity tab, as collapsible chapters whose
 * sections list best score, attempt count and ranking. initViews picks the course by position from
 * the host activity's exam records, as ClassStudyRecordFragment does for video. showChapterList
 * keeps only chapters that have at least one non-null section, and ExamStudyRecordAdapter styles
 * each row by its neighbours. The PK button on a section calls requestExam, which fetches that
 * section's questions, stores them in ExamData.questions and starts DoExamActivity. All requests
 * share the fragment's tag, so a new tap or onDestroy cancels the one still pending.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.request.RequestExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamStudyRecordEntity.DataBean;
import com.example.administrator.livezhengren.model.response.ResponseExamStudyRecordEntity.DataBean.ChapterListBean;
import com.example.administrator.livezhengren.model.response.ResponseExamStudyRecordEntity.DataBean.ChapterListBean.SectionListBean;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.parser.ExamListConverter;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

public class ExamStudyRecordFragment extends MyNormalFragment {

  /**
   * Keeps the position in the arguments so it survives recreation of the fragment.
   */
  public static ExamStudyRecordFragment newInstance(int position) {
    ExamStudyRecordFragment fragment = new ExamStudyRecordFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("TRANSMIT_POSITION", position);
    fragment.setArguments(bundle);
    return fragment;
  }

  // UI
  @BindView(R.id.emptyLayout)
  MimgUIEmptyView emptyLayout;
  @BindView(R.id.rvContent)
  RecyclerView rvContent;

  // Data
  public static final int TYPE_CHAPTER = 0;
  public static final int TYPE_SECTION = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_recyclerview;
  }

  @Override
  protected void initViews() {
    List<ChapterListBean> chapterList = null;
    // A missing argument reads as -1 and fails the bounds check. For example, with two exam
    // records, only positions 0 and 1 load a chapter list, and anything else leaves it null.
    int showPosition = getArguments().getInt("TRANSMIT_POSITION", -1);
    // Under any host other than StudyRecordActivity there is no source of records, so the empty
    // state is shown.
    if (getActivity() != null && getActivity() instanceof StudyRecordActivity) {
      StudyRecordActivity activity = (StudyRecordActivity) getActivity();
      List<DataBean> examRecords = activity.getExamRecords();
      if (examRecords != null && showPosition >= 0 && showPosition < examRecords.size() && examRecords.get(showPosition) != null) {
        chapterList = examRecords.get(showPosition).getChapterList();
      }
    }
    showChapterList(chapterList);
  }

  /**
   * 展示所有数据
   */
  private void showChapterList(List<ChapterListBean> chapterList) {
    // A null or empty list shows the empty view and sets no adapter.
    if (chapterList == null || chapterList.size() == 0) {
      emptyLayout.show(false, R.drawable.icon_empty_none, null, "没有数据", null, null);
      return;
    }
    EmptyViewUtils.hideEmptyView(emptyLayout);

    // The top-level list holds chapters only. Sections sit as sub-items until a chapter is
    // expanded.
    List<MultiItemEntity> showList = new ArrayList<>();
    for (int i = 0; i < chapterList.size(); i++) {
      ChapterListBean chapterListBean = chapterList.get(i);
      // Chapters with a null or empty section list are skipped.
      if (chapterListBean == null || chapterListBean.getSectionList() == null || chapterListBean.getSectionList().size() <= 0) {
        continue;
      }
      ChapterEntity chapter = new ChapterEntity();
      chapter.chapterName = chapterListBean.getChapterName();
      for (int j = 0; j < chapterListBean.getSectionList().size(); j++) {
        SectionListBean sectionListBean = chapterListBean.getSectionList().get(j);
        // Null sections are skipped. If every section of a chapter is null, the check below drops
        // the chapter.
        if (sectionListBean == null) {
          continue;
        }
        SectionEntity section = new SectionEntity();
        section.sectionName = sectionListBean.getSectionName();
        section.sectionId = sectionListBean.getSectionId();
        // Best score, number of attempts and rank are carried over as ints for the three text
        // fields of the section row.
        section.sectionHighestScore = sectionListBean.getSectionExamScore();
        section.sectionDoNum = sectionListBean.getSectionExamTimes();
        section.sectionRankNum = sectionListBean.getSectionRankNum();
        chapter.addSubItem(section);
      }
      if (chapter.getSubItems() != null && chapter.getSubItems().size() > 0) {
        showList.add(chapter);
      }
    }
    if (showList.size() > 0) {
      rvContent.setLayoutManager(new LinearLayoutManager(activity));
      ExamStudyRecordAdapter adapter = new ExamStudyRecordAdapter(showList);
      rvContent.setAdapter(adapter);
    } else {
      // Every chapter was dropped, so the empty view hidden above is shown again.
      emptyLayout.show(false, R.drawable.icon_empty_none, null, "没有数据", null, null);
    }
  }

  /**
   * 适配器
   */
  class ExamStudyRecordAdapter extends BaseMultiItemQuickAdapter {

    /**
     * The initial list holds ChapterEntity items only. Section rows appear through expand.
     */
    public ExamStudyRecordAdapter(List<MultiItemEntity> data) {
      super(data);
      addItemType(TYPE_CHAPTER, R.layout.item_exam_studyrecord_chapter);
      addItemType(TYPE_SECTION, R.layout.item_exam_studyrecord_section);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
      // The raw-typed adapter hands items over as Object. Every entry is a MultiItemEntity.
      convertItem(holder, (MultiItemEntity) item);
    }

    protected void convertItem(final BaseViewHolder holder, MultiItemEntity item) {
      // Recycled rows need the bottom margin reset. Only the last row keeps 13dp below it.
      if (holder.getAdapterPosition() == getItemCount() - 1) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.bottomMargin = MingToolDisplayHelper.dp2px(activity, 13);
        holder.itemView.setLayoutParams(layoutParams);
      } else {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        holder.itemView.setLayoutParams(layoutParams);
      }
      switch (holder.getItemViewType()) {
        case TYPE_CHAPTER:
          final ChapterEntity chapter = (ChapterEntity) item;
          TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvChapterName), ((ChapterEntity) item).chapterName);
          // Chapter rows here have no expand arrow. Only the background corners and the divider
          // follow the expanded state.
          if (chapter.isExpanded()) {
            holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_top_5_bg);
            holder.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
          } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_5_bg);
            holder.getView(R.id.viewDecoration).setVisibility(View.INVISIBLE);
          }
          // Adds 13dp above every chapter except the first, and resets the margin on a recycled
          // first row.
          if (holder.getAdapterPosition() != 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = MingToolDisplayHelper.dp2px(activity, 13);
            holder.itemView.setLayoutParams(layoutParams);
          } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
          }
          holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Reads the current position at click time, since expanding an earlier chapter moves
              // this row.
              int pos = holder.getAdapterPosition();
              if (chapter.isExpanded()) {
                collapse(pos);
              } else {
                expand(pos);
              }
            }
          });
          break;
        case TYPE_SECTION:
          final SectionEntity section = (SectionEntity) item;
          TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvSectionName), section.sectionName);
          TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvHighestScore), section.sectionHighestScore);
          TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvDoNum), section.sectionDoNum);
          TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvMyRanking), section.sectionRankNum);

          // 每章的最后一节后不显示分割线
          int position = holder.getAdapterPosition();
          boolean isLastSectionInChapter;
          // With rows [C1, S1, S2, C2], S2 is followed by a chapter, so it takes the rounded
          // bottom and hides its divider. S1 is followed by S2, so it stays plain with a divider.
          // The final row of the list is always treated as last.
          if (position == getData().size() - 1) {
            isLastSectionInChapter = true;
          } else {
            isLastSectionInChapter = getData().get(position + 1) instanceof ChapterEntity;
          }
          if (isLastSectionInChapter) { // 底部带弧度
            holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_bottom_5_bg);
            holder.getView(R.id.viewBottomDecoration).setVisibility(View.GONE);
          } else { // 中部不带弧度
            holder.itemView.setBackgroundResource(R.drawable.shape_white_bg);
            holder.getView(R.id.viewBottomDecoration).setVisibility(View.VISIBLE);
          }

          // pk按钮
          holder.getView(R.id.tvPK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The tapped button is passed along so requestExam can disable it while the request
              // runs.
              requestExam(section.sectionId, view);
            }
          });
          break;
      }
    }
  }

  /**
   * 实体类
   */
  class ChapterEntity extends AbstractExpandableItem<SectionEntity> implements MultiItemEntity {

    String chapterName;

    /**
     * Level 0 makes chapters the top level of the expandable tree that expand and collapse work
     * on.
     */
    @Override
    public int getLevel() {
      return 0;
    }

    @Override
    public int getItemType() {
      return TYPE_CHAPTER;
    }
  }

  class SectionEntity implements MultiItemEntity {

    int sectionId;
    String sectionName;
    int sectionHighestScore;
    int sectionDoNum;
    int sectionRankNum;

    @Override
    public int getItemType() {
      return TYPE_SECTION;
    }
  }

  /**
   * 获取做题列表
   */
  private void requestExam(int sectionId, final View view) {
    // Cancels any request still pending under this fragment's tag. Tapping PK on a second section
    // before the first one answers therefore leaves only the latest request live.
    HttpRequester.cancel(tag);
    // The user id comes from the user preferences and defaults to -1 when none is stored.
    int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
    HttpRequester.postJson(new RequestExamEntity(sectionId, userId), tag, new ResultCallback() {
      @Override
      public void onStart() {
        // The button stays disabled while the request runs, which blocks repeat taps. onCancel
        // enables it again when a later tap or onDestroy cancels this request.
        ViewUtils.setEnabledState(view, false);
      }

      @Override
      public void onCancel() {
        ViewUtils.setEnabledState(view, true);
      }

      @Override
      public void onSuccess(String response) {
        // A reply that arrives after the fragment is gone or its views are unbound is dropped.
        if (ActivityUtils.isUnavailable(ExamStudyRecordFragment.this) || ViewUtils.isNull(rvContent)) {
          return;
        }
        ResponseExamEntity parser = MingToolGsonHelper.toBean(response, ResponseExamEntity.class);
        // A reply that cannot be parsed gives null and is ignored.
        if (parser == null) {
          return;
        }
        // Only a 200 status with a non-empty exam list leads on. Any other reply ends here without
        // a message.
        if (parser.getStatusCode() == 200 && parser.getData() != null && parser.getData().getExamList() != null && parser.getData().getExamList().size() > 0) {
          ArrayList<ExamQuestion> examQuestions = ExamListConverter.convertExamList(parser.getData().getExamList());
          if (examQuestions != null && examQuestions.size() > 0) {
            // The questions travel through the static ExamData.questions, set before
            // DoExamActivity is started. Only the section id, name and exam time go into the
            // transmit entity.
            ExamData.questions = examQuestions;
            DoExamActivity.ExamTransmitEntity transmitEntity = new DoExamActivity.ExamTransmitEntity(parser.getData().getSectionId(), parser.getData().getSectionName(), parser.getData().getSectionExamTime());
            DoExamActivity.startWithEntity(activity, 2, transmitEntity);
          } else {
            // The exam list was present but converted to no questions.
            ToastUtils.show("解析试题失败");
          }
        }
      }

      @Override
      public void onFailure(Exception ex) {
        ToastUtils.show(ex.getMessage());
      }
    });
  }

  @Override
  public void onDestroy() {
    // Cancels the tagged request before super.onDestroy, so a late reply cannot start
    // DoExamActivity for a destroyed fragment.
    HttpRequester.cancel(tag);
    super.onDestroy();
  }

}
