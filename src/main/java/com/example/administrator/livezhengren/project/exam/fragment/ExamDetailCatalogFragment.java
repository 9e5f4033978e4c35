/*
 * Shows an exam's chapters and sections as a two-level expandable list. The chapter list arrives
 * through the fragment arguments set by newInstance. initViews reads it back, and showChapters
 * turns it into ChapterItem rows that hold their SectionItem rows as sub-items, or shows the empty
 * view when there is nothing to list. CatalogAdapter binds both kinds of row by item type. Only
 * chapters sit in the adapter data at first, and tapping a chapter row expands or collapses its
 * sections in place.
 */
package com.example.administrator.livezhengren.project.exam.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.response.ResponseVipExamDetailEntity;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

public class ExamDetailCatalogFragment extends MyLazyFragment {

    /**
     * Item type codes returned by ChapterItem and SectionItem; CatalogAdapter maps each one to its
     * row layout and switches on them in convert.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;
    /**
     * These view fields are filled by ExamDetailCatalogFragment_ViewBinding and set back to null
     * by its unbind, so they are only usable between those two points.
     */
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyWrapper)
    NestedScrollView emptyWrapper;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    /**
     * Create the fragment through this method, because initViews reads the list back under the
     * same TRANSMIT_LIST key and calls getArguments without a null check. A null list is stored as
     * it is and later shows the empty state.
     */
    public static ExamDetailCatalogFragment newInstance(ArrayList<ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean> mList) {
        ExamDetailCatalogFragment catalogFragment = new ExamDetailCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("TRANSMIT_LIST", mList);
        catalogFragment.setArguments(bundle);
        return catalogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_half;
    }

    @Override
    protected void initViews() {
        ArrayList<ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean> mList = getArguments().getParcelableArrayList("TRANSMIT_LIST");
        showChapters(mList);
    }

    private void showChapters(ArrayList<ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean> mList) {
        // Null and zero-length input both show the empty message and return before any adapter is
        // attached, so rvContent has no adapter in that case.
        if (mList == null || mList.size() == 0) {
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "章节尚未关联，敬请期待", null, null);
            return;
        }
        // Both the empty view and its scroll wrapper are hidden, so only the list remains on
        // screen.
        ViewUtils.setVisibilityValue(emptyLayout, View.GONE);
        ViewUtils.setVisibilityValue(emptyWrapper, View.GONE);

        // This list holds only ChapterItem rows. Sections live inside their chapter and enter the
        // adapter data only while that chapter is expanded.
        ArrayList<MultiItemEntity> retList = new ArrayList<>();
        for (int index = 0; index < mList.size(); index++) {
            ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean chaptersBean = mList.get(index);
            if (chaptersBean == null) {
                continue;
            }
            List<ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean.SectionListBean> sectionList = chaptersBean.getSectionList();
            // A chapter with no sections is dropped entirely and never appears. If every chapter
            // is dropped this way, the list is attached with no rows while the empty view stays
            // hidden.
            if (sectionList == null || sectionList.size() <= 0) {
                continue;
            }
            ChapterItem chapterItem = new ChapterItem();
            chapterItem.chapterId = chaptersBean.getChapterId();
            chapterItem.chapterName = chaptersBean.getChapterName();
            chapterItem.examNum = chaptersBean.getChapterExamNum();
            chapterItem.chapterType = chaptersBean.getChapterType();
            retList.add(chapterItem);
            for (int i = 0; i < sectionList.size(); i++) {
                ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean.SectionListBean sectionListBean = sectionList.get(i);
                // Null sections are skipped, so the chapter's sub-item count, which its
                // description shows, counts only non-null sections.
                if (sectionListBean == null) {
                    continue;
                }
                SectionItem sectionItem = new SectionItem();
                sectionItem.sectionId = sectionListBean.getSectionId();
                sectionItem.sectionName = sectionListBean.getSectionName();
                sectionItem.examNum = sectionListBean.getSectionExamNum();
                chapterItem.addSubItem(sectionItem);
            }
        }
        // The vertical linear layout gives one full-width row per chapter or visible section.
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        CatalogAdapter catalogAdapter = new CatalogAdapter(retList);
        rvContent.setAdapter(catalogAdapter);
    }

    /**
     * The adapter uses the raw BaseMultiItemQuickAdapter type, so convert receives Object and
     * casts it. The row layout is chosen from the item type that each entity reports.
     */
    class CatalogAdapter extends BaseMultiItemQuickAdapter {

        public CatalogAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(TYPE_CHAPTER, R.layout.item_examvipcatalog_expandable_lv1);
            addItemType(TYPE_SECTION, R.layout.item_examvipcatalog_expandable_lv2);
        }

        @Override
        protected void convert(final BaseViewHolder helper, Object item) {
            // getItemViewType returns the value that the entity's getItemType reported, so the
            // casts below line up with TYPE_CHAPTER and TYPE_SECTION.
            MultiItemEntity multiItemData = (MultiItemEntity) item;
            switch (helper.getItemViewType()) {
                case TYPE_CHAPTER:
                    final ChapterItem chapterItem = (ChapterItem) multiItemData;
                    TextView tvChapterName = helper.getView(R.id.tvName);
                    TextViewUtils.setTextSafely(tvChapterName, chapterItem.chapterName);
                    TextView tvChapterDesc = helper.getView(R.id.tvDesc);
                    // Example: a type 1 chapter with 3 sub-items and examNum 40 gives the prefix,
                    // 3, the type 1 unit word, three spaces, the question label and 40. Types
                    // other than 1 and 2 get no unit word after the count.
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("共")
                            .append(chapterItem.getSubItemCount());
                    if (chapterItem.chapterType == 1) {
                        stringBuffer.append("节");
                    } else if (chapterItem.chapterType == 2) {
                        stringBuffer.append("套试卷");
                    }
                    stringBuffer.append("   ")
                            .append("题量")
                            .append(chapterItem.examNum);
                    TextViewUtils.setTextSafely(tvChapterDesc, stringBuffer.toString());
                    final ImageView ivExpandFlag = helper.getView(R.id.ivExpandFlag);
                    // The icon and top decoration follow the current expanded state, which expand
                    // or collapse changes and the row shows again when it is rebound.
                    if (chapterItem.isExpanded()) {
                        ivExpandFlag.setImageResource(R.drawable.icon_exam_vip_chapter_open);
                        helper.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
                    } else {
                        ivExpandFlag.setImageResource(R.drawable.icon_exam_vip_chapter_close);
                        helper.getView(R.id.viewDecoration).setVisibility(View.INVISIBLE);
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than at bind time, because
                            // expanding or collapsing an earlier chapter shifts this row.
                            int adapterPosition = helper.getAdapterPosition();
                            if (chapterItem.isExpanded()) {
                                CatalogAdapter.this.collapse(adapterPosition);
                            } else {
                                CatalogAdapter.this.expand(adapterPosition);
                            }
                        }
                    });
                    break;
                case TYPE_SECTION:
                    SectionItem sectionItem = (SectionItem) multiItemData;
                    TextView tvSectionName = helper.getView(R.id.tvName);
                    TextViewUtils.setTextSafely(tvSectionName, sectionItem.sectionName);
                    TextView tvExamCount = helper.getView(R.id.tvDesc);
                    TextViewUtils.setTextSafely(tvExamCount, "题量" + sectionItem.examNum);

                    // the bottom divider only shows when the next row is a section of the same chapter
                    int adapterPosition = helper.getAdapterPosition();
                    // Example: with data [chapter A, section 1, section 2, chapter B], section 1
                    // shows the divider and section 2 hides it. A section in the final row hides
                    // it as well. The size check keeps get(adapterPosition + 1) in range.
                    if (adapterPosition == getData().size() - 1) {
                        helper.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                    } else {
                        MultiItemEntity nextMultiItemData = (MultiItemEntity) getData().get(adapterPosition + 1);
                        if (nextMultiItemData instanceof ExamDetailCatalogFragment.SectionItem) {
                            helper.getView(R.id.viewBottomDecoration).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                        }
                    }

                    // Section rows never show the arrow view from their layout.
                    ViewUtils.setVisibilityValue(helper.getView(R.id.ivArrow), View.INVISIBLE);
                    break;
            }
        }

    }

    /**
     * This is the top-level row. Its sub-items are the SectionItems added in showChapters, which
     * the adapter inserts after it on expand and removes on collapse.
     */
    class ChapterItem extends AbstractExpandableItem<SectionItem> implements MultiItemEntity {
        int chapterId;
        String chapterName;
        int examNum;
        //章节类型
        int chapterType;

        @Override
        public int getItemType() {
            return TYPE_CHAPTER;
        }

        @Override
        public int getLevel() {
            // Level 0 marks chapters as the outermost expandable level.
            return 0;
        }

        /**
         * Counts the sections added with addSubItem, which is the number the chapter description
         * shows.
         */
        public int getSubItemCount() {
            return mSubItems.size();
        }

    }

    /**
     * A leaf row: it is not expandable and is present in the adapter data only while its chapter
     * is expanded.
     */
    class SectionItem implements MultiItemEntity {
        int sectionId;
        String sectionName;
        int examNum;

        @Override
        public int getItemType() {
            return TYPE_SECTION;
        }
    }

}
