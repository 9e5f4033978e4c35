/*
 * Shows one course's video study record inside a StudyRecordActivity tab, as a collapsible list of
 * chapters and their sections. initViews picks the course by the position given to newInstance and
 * takes its chapter list from the host activity. It passes that list to showChapterList, which
 * flattens it into ChapterEntity rows that hold SectionEntity children. ClassStudyRecordAdapter
 * draws each chapter and, once the chapter is expanded, its sections, setting card corners and
 * margins from each row's neighbours. Tapping a chapter toggles it, and tapping a section opens
 * PlayVideoActivity for that section.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.response.ResponseClassStudyRecordEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassStudyRecordEntity.DataBean;
import com.example.administrator.livezhengren.project.video.activity.PlayVideoActivity;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownFormatter;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

public class ClassStudyRecordFragment extends MyNormalFragment {

  /**
   * Stores the position under TRANSMIT_POSITION in the arguments, so initViews can read it back
   * even after the fragment is recreated.
   */
  public static ClassStudyRecordFragment newInstance(int position) {
    ClassStudyRecordFragment fragment = new ClassStudyRecordFragment();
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
  /**
   * View type keys for both row kinds: ChapterEntity and SectionEntity return these from
   * getItemType, and the adapter maps each key to its own row layout.
   */
  public static final int TYPE_SECTION = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_recyclerview;
  }

  @Override
  protected void initViews() {
    List<ResponseClassStudyRecordEntity.DataBean.ChapterListBean> chapterList = null;
    // A missing argument reads as -1, which the bounds check below rejects. For example, with
    // three course records, positions 0 to 2 load a chapter list, while 3 or -1 leave it null and
    // showChapterList shows the empty view.
    int showPosition = getArguments().getInt("TRANSMIT_POSITION", -1);
    // The records come from the host activity, not from a request of this fragment. Under any
    // other host the list stays null and the empty state is shown.
    if (getActivity() != null && getActivity() instanceof StudyRecordActivity) {
      StudyRecordActivity activity = (StudyRecordActivity) getActivity();
      List<DataBean> classRecords = activity.getClassRecords();
      if (classRecords != null && showPosition >= 0 && showPosition < classRecords.size() && classRecords.get(showPosition) != null) {
        chapterList = classRecords.get(showPosition).getChapterList();
      }
    }
    showChapterList(chapterList);
  }

  /**
   * 展示所有数据
   */
  private void showChapterList(List<DataBean.ChapterListBean> chapterList) {
    // A null or empty list shows the empty view and leaves the RecyclerView without an adapter.
    if (chapterList == null || chapterList.size() == 0) {
      emptyLayout.show(false, R.drawable.icon_empty_none, null, "没有数据", null, null);
      return;
    }
    EmptyViewUtils.hideEmptyView(emptyLayout);

    // Only chapters go into the top-level list. Their sections are attached as sub-items and
    // become rows only when the adapter expands the chapter.
    List<MultiItemEntity> showList = new ArrayList<>();
    for (int i = 0; i < chapterList.size(); i++) {
      DataBean.ChapterListBean chapterListBean = chapterList.get(i);
      // A chapter with a null or empty section list is skipped outright.
      if (chapterListBean == null || chapterListBean.getSectionList() == null || chapterListBean.getSectionList().size() <= 0) {
        continue;
      }
      ChapterEntity chapter = new ChapterEntity();
      chapter.chapterName = chapterListBean.getChapterName();
      for (int j = 0; j < chapterListBean.getSectionList().size(); j++) {
        DataBean.ChapterListBean.SectionListBean sectionListBean = chapterListBean.getSectionList().get(j);
        // Null sections are skipped, so a chapter can end up with fewer sections than its source
        // list.
        if (sectionListBean == null) {
          continue;
        }
        SectionEntity section = new SectionEntity();
        section.sectionName = sectionListBean.getSectionName();
        section.sectionId = sectionListBean.getSectionId();
        // Each section keeps its total video time, the time studied and the percent studied. The
        // adapter formats the two times as text and feeds the percent to the progress bar.
        section.sectionAllProgress = sectionListBean.getSectionVideoTimes();
        section.sectionLearnedProgress = sectionListBean.getStudyTimes();
        section.sectionProgressPercent = sectionListBean.getStudyProcess();
        section.courseName = sectionListBean.getCourseName();
        section.sectionResourse = sectionListBean.getSectionResourse();
        chapter.addSubItem(section);
      }
      // A chapter whose sections were all null, such as [null, null], has no sub-items and is
      // dropped here.
      if (chapter.getSubItems() != null && chapter.getSubItems().size() > 0) {
        showList.add(chapter);
      }
    }
    if (showList.size() > 0) {
      rvContent.setLayoutManager(new LinearLayoutManager(activity));
      ClassStudyRecordAdapter adapter = new ClassStudyRecordAdapter(showList);
      rvContent.setAdapter(adapter);
    } else {
      // Reached when every chapter was dropped. The empty view hidden above is shown again.
      emptyLayout.show(false, R.drawable.icon_empty_none, null, "没有数据", null, null);
    }
  }

  /**
   * 适配器
   */
  class ClassStudyRecordAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Registers one row layout per view type. The list passed in holds only ChapterEntity items at
     * first.
     */
    public ClassStudyRecordAdapter(List<MultiItemEntity> data) {
      super(data);
      addItemType(TYPE_CHAPTER, R.layout.item_class_studyrecord_chapter);
      addItemType(TYPE_SECTION, R.layout.item_class_studyrecord_section);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
      // The adapter is raw-typed, so items arrive as Object and are cast to MultiItemEntity, which
      // every list entry is.
      convertItem(holder, (MultiItemEntity) item);
    }

    protected void convertItem(final BaseViewHolder holder, MultiItemEntity item) {
      // Margins are set in both branches because views are recycled. A row that was last and got
      // the 13dp bottom margin must lose that margin when it is reused elsewhere.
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
          TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvChapterName), chapter.chapterName);
          ImageView ivExpandFlag = holder.getView(R.id.ivExpandFlag);
          View decoration = holder.getView(R.id.viewDecoration);
          // An expanded chapter gets rounded top corners only, so it joins its sections, whose
          // last row carries the bottom corners. A collapsed chapter is a fully rounded card, and
          // the arrow icon and divider follow the same state.
          if (chapter.isExpanded()) {
            holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_top_5_bg);
            ivExpandFlag.setImageResource(R.drawable.icon_chapter_open);
            decoration.setVisibility(View.VISIBLE);
          } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_white_radius_5_bg);
            ivExpandFlag.setImageResource(R.drawable.icon_chapter_close);
            decoration.setVisibility(View.INVISIBLE);
          }
          // Each chapter except the first is pushed down 13dp to separate the chapter cards. The
          // first chapter sits flush at the top, and the else branch resets a recycled row.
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
            public void onClick(View v) {
              // The position is read at click time rather than captured at bind time, because
              // expanding an earlier chapter shifts this row's position. collapse removes this
              // chapter's section rows below it, and expand inserts them.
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
          // Shows time studied over total time, both passed through CountdownFormatter.
          TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvViedeoProgress), "已学" + CountdownFormatter.format(section.sectionLearnedProgress) + "/" + CountdownFormatter.format(section.sectionAllProgress));
          ProgressBar pbVideoProgress = (ProgressBar) holder.getView(R.id.pbVideoProgress);
          pbVideoProgress.setProgress(section.sectionProgressPercent);

          // 每章的最后一节后不显示分割线
          int position = holder.getAdapterPosition();
          boolean isLastSectionInChapter;
          // A section is last in its chapter when it is the final row or the next row is a
          // chapter. With rows [C1, S1, S2, C2], S2 at position 2 sees C2 at position 3, so it
          // gets the rounded bottom and no divider. S1 sees S2 next, so it keeps the plain
          // background and the divider.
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
          holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The player gets the section's resource and course name, and sectionId is attached
              // as the resource id.
              PlayVideoActivity.PlayArgs playArgs = new PlayVideoActivity.PlayArgs(section.sectionResourse, "", section.courseName, false);
              playArgs.setResourceId(section.sectionId);
              PlayVideoActivity.launch(activity, playArgs);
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
     * Level 0 marks chapters as the top of the expandable tree. Sections are plain MultiItemEntity
     * rows with no children.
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
    int sectionAllProgress;
    int sectionLearnedProgress;
    /**
     * Passed straight to ProgressBar.setProgress, so the value is read against that bar's max.
     */
    int sectionProgressPercent;
    int sectionResourse;
    String courseName;

    @Override
    public int getItemType() {
      return TYPE_SECTION;
    }
  }

}
