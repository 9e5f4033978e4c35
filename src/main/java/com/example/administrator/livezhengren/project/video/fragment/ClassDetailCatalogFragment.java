/*
 * Shows a course's video catalog as an expandable four-level list (course, category, chapter,
 * section) and decides which section plays. Catalog data arrives as sticky EventBus events from
 * the hosting screen. setCatalogData or buildCatalog turn raw course responses into tree items, or
 * a ready-made list of collapsed copies is reused, and each time a new CatalogAdapter is installed
 * over the items list. A section click, a "play first" or "play next" event, or a saved study
 * record leads through playSection and playSectionWithNetworkCheck to selectSection. That method
 * stores currentSection, posts the chosen SectionItem on the bus and redraws the list so the
 * current path is highlighted. The items list and currentSection are shared by all of these paths.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusClassCatalogEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusClassDetailCatalogEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusPlayFirstEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusPlayNextEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusResDataEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassDetailEntity;
import com.example.administrator.livezhengren.project.video.activity.ClassDetailActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayVideoActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownFormatter;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity field used as a context throughout this class is inherited from MyLazyFragment.
 */
public class ClassDetailCatalogFragment extends MyLazyFragment {
    /**
     * These constants double as view types for CatalogAdapter: each tree item class returns one of
     * them from getItemType, and the adapter constructor maps each one to its row layout.
     */
    public static final int ITEM_TYPE_COURSE = 0;
    public static final int ITEM_TYPE_CATEGORY = 1;
    public static final int ITEM_TYPE_CHAPTER = 2;
    public static final int ITEM_TYPE_SECTION = 3;

    /**
     * The empty view and its scroll wrapper are set to GONE whenever a handler receives usable
     * catalog data, which leaves the RecyclerView as the visible content.
     */
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    @BindView(R.id.emptyWrapper)
    NestedScrollView emptyWrapper;

    /**
     * Each catalog event builds a new adapter over the items list. Expanding and collapsing rows,
     * and the inserts in resData, change that same list, so items holds the rows currently shown
     * and not only the top-level entries.
     */
    CatalogAdapter adapter;
    // 展示列表
    ArrayList<MultiItemEntity> items;
    // 为true时仅可播放试听小节
    boolean isBought;
    // 为true时点击小节跳转播放页播放
    boolean autoPlay;

    // 当前播放的小节
    SectionItem currentSection = new SectionItem();

    /**
     * Packs the two flags into the fragment arguments under fixed keys, and bindViews reads them
     * back with the same keys, so the keys in both places must stay identical. Storing them as
     * arguments lets the flags survive when the system recreates the fragment.
     */
    public static ClassDetailCatalogFragment newInstance(boolean isBought, boolean isAutoPlay) {
        ClassDetailCatalogFragment fragment = new ClassDetailCatalogFragment();
        Bundle args = new Bundle();
        args.putBoolean("TRANSMIT_BOOLEAN", isBought);
        args.putBoolean("TRANSMIT_BOOLEAN2", isAutoPlay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide the rvContent, emptyLayout and emptyWrapper views bound above.
        return R.layout.fragment_recyclerview_half;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // register also hands any sticky events of the subscribed types that were already posted
        // to the sticky handlers below. Those handlers can therefore run during this call, before
        // the two flags are read on the next lines.
        EventBus.getDefault().register(this);
        isBought = getArguments().getBoolean("TRANSMIT_BOOLEAN");
        autoPlay = getArguments().getBoolean("TRANSMIT_BOOLEAN2");
    }

    @Override
    protected void initViews() {

    }

    /**
     * Receives the catalog list built by the autoPlay path of playSection, which holds copies of
     * the top-level entries, together with the section chosen there, and shows that list without
     * rebuilding it. The event is ignored on ClassDetailActivity. It is also ignored unless a
     * section and a non-empty list are both present, and in that case the sticky event stays in
     * place, because removal happens only on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void finalData(EventBusClassCatalogEntity event) {
        // 课程详情页中不处理
        if (getActivity() instanceof ClassDetailActivity) {
            return;
        }

        if (event != null && event.prePlaySection != null && event.datas != null && event.datas.size() != 0) {
            // 展示recyclerview
            ViewUtils.setVisibilityValue(emptyLayout, View.GONE);
            ViewUtils.setVisibilityValue(emptyWrapper, View.GONE);
            // 设置播放过的视频
            currentSection = event.prePlaySection;
            // The cast requires the list held by the event to be an ArrayList at runtime.
            items = (ArrayList<MultiItemEntity>) event.datas;
            rvContent.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new CatalogAdapter(items);
            rvContent.setAdapter(adapter);
            // 移除粘性事件
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Builds the catalog from a list of course responses, one top-level entry per course, but only
     * while no catalog is shown yet. A later event with data leaves the existing items and adapter
     * untouched. A null event or an empty list shows the empty view instead. Unlike the other
     * non-sticky handlers, this one also runs on ClassDetailActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void classData(EventBusClassDetailCatalogEntity event) {
        // 异常时
        if (event == null) {
            if (emptyLayout != null) {
                // Shows the empty view with the "no chapters linked yet" message, the same view
                // used below for an empty list.
                emptyLayout.show(false, R.drawable.icon_empty_none, null, "章节尚未关联，敬请期待", null, null);
            }
        } else {
            // 获取到目录集合信息
            ArrayList<ResponseClassDetailEntity.DataBean.ListBean> catalogDatas = event.catalogDatas;
            if (catalogDatas == null || catalogDatas.size() <= 0) {
                if (emptyLayout != null) {
                    emptyLayout.show(false, R.drawable.icon_empty_none, null, "章节尚未关联，敬请期待", null, null);
                }
            } else {
                ViewUtils.setVisibilityValue(emptyLayout, View.GONE);
                ViewUtils.setVisibilityValue(emptyWrapper, View.GONE);
                // 数据类型不符时不处理
                if (catalogDatas.get(0) != null && !(catalogDatas.get(0) instanceof ResponseClassDetailEntity.DataBean.ListBean)) {
                    EventBus.getDefault().removeStickyEvent(event);
                    return;
                }

                // 加载目录
                if (items == null || items.size() == 0) {
                    // 设置目录
                    setCatalogData(catalogDatas);
                    // 展示
                    rvContent.setLayoutManager(new LinearLayoutManager(activity));
                    adapter = new CatalogAdapter(items);
                    rvContent.setAdapter(adapter);
                }
            }
            // 移除粘性事件
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Builds the catalog for a single course and, when entity.recordSectionId is non-zero, reopens
     * the path to that recorded section and starts playing it. Unlike classData, it rebuilds on
     * every event and replaces both items and the adapter. A null entity shows the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void resData(EventBusResDataEntity entity) {
        if (entity != null) {
            // 展示recyclerview
            ViewUtils.setVisibilityValue(emptyLayout, View.GONE);
            ViewUtils.setVisibilityValue(emptyWrapper, View.GONE);
            // 构建目录
            ResponseClassDetailEntity.DataBean.ListBean bookinfo = entity.resData;
            // After this call, items holds a single CourseItem, a single course-level
            // CategoryItem, or nothing, so the search below has at most one top-level entry to
            // scan.
            buildCatalog(bookinfo);
            // 判断上次看过的记录
            if (entity.recordSectionId != 0) {
                // 复制一份，遍历时可向原列表插入
                ArrayList<MultiItemEntity> resourceDatas = new ArrayList<>();
                resourceDatas.addAll(items);
                // The search walks the item tree rather than the visible rows, because every entry
                // is still collapsed and its children are not yet in items. At the first section
                // whose ID matches, each ancestor is expanded by inserting its child list into
                // items just after the parent's current index. Example: items [C]; C holds
                // categories [A, B]; the section is in chapter X of B, which holds chapters [X,
                // Y], and X holds [s1, s2]. The three inserts give [C, A, B], then [C, A, B, X,
                // Y], then [C, A, B, X, s1, s2, Y].
                search:
                for (int i = 0; i < resourceDatas.size(); i++) {
                    MultiItemEntity courseItem = resourceDatas.get(i);
                    if (courseItem instanceof CourseItem) {
                        CourseItem course = (CourseItem) courseItem;
                        if (course.getSubItems() != null && course.getSubItems().size() > 0) {
                            for (int j = 0; j < course.getSubItems().size(); j++) {
                                CategoryItem category = course.getSubItems().get(j);
                                if (category.getSubItems() != null && category.getSubItems().size() > 0) {
                                    for (int l = 0; l < category.getSubItems().size(); l++) {
                                        ChapterItem chapter = category.getSubItems().get(l);
                                        if (chapter.getSubItems() != null && chapter.getSubItems().size() > 0) {
                                            for (int k = 0; k < chapter.getSubItems().size(); k++) {
                                                SectionItem section = chapter.getSubItems().get(k);
                                                if (section.sectionId == entity.recordSectionId) {
                                                    currentSection = section;
                                                    // 播放上次播放的小节
                                                    playSectionWithNetworkCheck(section);
                                                    // Each expanded flag is set together with the insert
                                                    // of that parent's children, so a later click on the
                                                    // row takes the collapse branch in the click handler
                                                    // instead of inserting the children a second time.
                                                    course.setExpanded(true);
                                                    items.addAll(i + 1, course.getSubItems());
                                                    category.setExpanded(true);
                                                    items.addAll(items.indexOf(category) + 1, category.getSubItems());
                                                    chapter.setExpanded(true);
                                                    items.addAll(items.indexOf(chapter) + 1, chapter.getSubItems());
                                                    break search;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (courseItem instanceof CategoryItem) {
                        // A course shown directly as a course-level CategoryItem has one level
                        // fewer to open, so only the category and the chapter are expanded, and
                        // the category's children go right after index i.
                        CategoryItem category = (CategoryItem) courseItem;
                        if (category.getSubItems() != null && category.getSubItems().size() > 0) {
                            for (int l = 0; l < category.getSubItems().size(); l++) {
                                ChapterItem chapter = category.getSubItems().get(l);
                                if (chapter.getSubItems() != null && chapter.getSubItems().size() > 0) {
                                    for (int k = 0; k < chapter.getSubItems().size(); k++) {
                                        SectionItem section = chapter.getSubItems().get(k);
                                        if (section.sectionId == entity.recordSectionId) {
                                            currentSection = section;
                                            // 播放上次播放的小节
                                            playSectionWithNetworkCheck(section);
                                            category.setExpanded(true);
                                            items.addAll(i + 1, category.getSubItems());
                                            chapter.setExpanded(true);
                                            items.addAll(items.indexOf(chapter) + 1, chapter.getSubItems());
                                            break search;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 展示
            rvContent.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new CatalogAdapter(items);
            rvContent.setAdapter(adapter);
        } else {
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "章节尚未关联，敬请期待", null, null);
        }
        // 移除粘性事件
        EventBus.getDefault().removeStickyEvent(entity);
    }

    /**
     * Starts playback from the first top-level entry by descending through the first child at each
     * level until it reaches a section. The event is ignored on ClassDetailActivity. A missing or
     * empty catalog only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void findFirstItem(EventBusPlayFirstEntity event) {
        if (getActivity() instanceof ClassDetailActivity) {
            return;
        }

        if (items != null && items.size() > 0) {
            // items.get(0) is always a top-level entry, a CourseItem or a course-level
            // CategoryItem, because expansion only inserts rows after their parent.
            playItem(items.get(0));
        } else {
            ToastUtils.show("本课程尚未关联章节");
        }
    }

    /**
     * Plays the section that follows currentSection within the same chapter, going through
     * playSection so the purchase and autoPlay rules apply. The recorded-section path in resData
     * instead calls playSectionWithNetworkCheck directly. A missing or empty catalog returns
     * silently. When no next section is found, a toast reports it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playNextItem(EventBusPlayNextEntity entity) {
        if (getActivity() instanceof ClassDetailActivity) {
            return;
        }

        // 是否有下一节
        if (items == null || items.size() <= 0) {
            return;
        }

        SectionItem nextSection = findNextSection();
        if (nextSection != null) {
            playSection(nextSection);
        } else {
            ToastUtils.show("没有下一节");
        }
    }

    /**
     * Finds currentSection's chapter through the course, category and chapter IDs stored on the
     * section, scanning only top-level entries and their child lists, and never moves on to the
     * next chapter. A course-level CategoryItem carries the course resource ID as its id, so it is
     * compared with courseId instead of categoryId. The result is null when the current section is
     * the last one in its chapter or no chapter matches.
     */
    private SectionItem findNextSection() {
        // 在当前小节所在的章中查找下一节
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity courseItem = items.get(i);
            if (courseItem instanceof CourseItem) {
                CourseItem course = (CourseItem) courseItem;
                if (course.id == currentSection.courseId) {
                    for (int s = 0; s < course.getSubItems().size(); s++) {
                        CategoryItem category = course.getSubItems().get(s);
                        if (category.id == currentSection.categoryId) {
                            for (int j = 0; j < category.getSubItems().size(); j++) {
                                ChapterItem chapter = category.getSubItems().get(j);
                                if (chapter.id == currentSection.chapterId) {
                                    // getSubItemPosition finds the section by list lookup, and
                                    // SectionItem keeps Object's equals, so currentSection must be
                                    // the very object stored in this chapter. If it is not found,
                                    // the position is -1 and the chapter's first section is
                                    // returned. Example: in a chapter of three sections,
                                    // currentSection at index 1 yields index 2; at index 2, the
                                    // value 3 is not below 3 and the scan continues.
                                    int index = chapter.getSubItemPosition(currentSection);
                                    if (index + 1 < chapter.getSubItemCount()) {
                                        return chapter.getSubItem(index + 1);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (courseItem instanceof CategoryItem) {
                CategoryItem category = (CategoryItem) courseItem;
                int id = currentSection.categoryId;
                if (category.isCourse) {
                    id = currentSection.courseId;
                }
                if (category.id == id) {
                    for (int j = 0; j < category.getSubItems().size(); j++) {
                        ChapterItem chapter = category.getSubItems().get(j);
                        if (chapter.id == currentSection.chapterId) {
                            int index = chapter.getSubItemPosition(currentSection);
                            if (index + 1 < chapter.getSubItemCount()) {
                                return chapter.getSubItem(index + 1);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Walks down from an expandable entry through the first child at each level, marking each
     * entry on the way as expanded, until it reaches a section. The final cast treats anything
     * that is not expandable as a SectionItem, which holds for the item classes here because
     * SectionItem is the only one that does not extend AbstractExpandableItem. A section without a
     * video URL only produces a toast.
     */
    private void playItem(Object object) {
        if (object != null) {
            if (object instanceof AbstractExpandableItem) {
                // 播放第一个
                AbstractExpandableItem item = ((AbstractExpandableItem) object);
                item.setExpanded(true);
                // A null first child ends the descent at the null check at the top of the
                // recursive call.
                playItem(item.getSubItem(0));
            } else {
                // 播放小节
                // 可播放的条件
                SectionItem section = (SectionItem) object;
                if (TextUtils.isEmpty(section.videoUrl)) {
                    ToastUtils.show("该节视频尚未更新,敬请关注");
                    return;
                }

                // The section goes straight to the network check, without the isBought and
                // isAudition rules that playSection applies.
                playSectionWithNetworkCheck(section);
                // 再展开第一个
                if (adapter != null) {
                    // The recursion only set the expanded flags and never inserted any child rows.
                    // Clearing the flag of the first entry lets adapter.expand treat it as
                    // collapsed and insert its children. The nested entries keep the expanded
                    // flags the descent gave them. Index 0 is taken to be the entry the descent
                    // started from, which holds when this is called from findFirstItem.
                    MultiItemEntity firstEntity = items.get(0);
                    if (firstEntity instanceof AbstractExpandableItem) {
                        AbstractExpandableItem firstExpandableItem = ((AbstractExpandableItem) firstEntity);
                        firstExpandableItem.setExpanded(false);
                    }
                    adapter.expand(0, false, true);
                }
            }
        }
    }

    /**
     * Uses the same build path as resData but does not restore a recorded section. It subscribes
     * to the raw course bean class itself, so any sticky post of that class arrives here. A null
     * bean leaves the current catalog in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void recordResData(ResponseClassDetailEntity.DataBean.ListBean recordCourse) {
        if (recordCourse != null) {
            // 构建目录
            buildCatalog(recordCourse);
            // 展示
            rvContent.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new CatalogAdapter(items);
            rvContent.setAdapter(adapter);
        }
        // 移除粘性事件
        EventBus.getDefault().removeStickyEvent(recordCourse);
    }

    /**
     * Converts each course response into one top-level entry in a new items list. A course whose
     * only category has isVisible 0 becomes a course-level CategoryItem (isCourse true, id set to
     * the resource ID) that holds the chapters directly, so the hidden category level is skipped.
     * Any other course becomes a CourseItem with one CategoryItem per category. Empty input
     * returns without touching items.
     */
    private void setCatalogData(ArrayList<ResponseClassDetailEntity.DataBean.ListBean> catalogDatas) {
        if (catalogDatas == null || catalogDatas.size() == 0) {
            return;
        }
        items = new ArrayList<>();
        for (int i = 0; i < catalogDatas.size(); i++) {
            ResponseClassDetailEntity.DataBean.ListBean course = catalogDatas.get(i);
            if (course != null) {
                List<ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean> categorys = course.getCourseCategoryList();
                // These pruning rules hold throughout: a chapter is added only if it has at least
                // one section, a category only if it has a chapter list, and a top-level entry
                // only if it has categories, or chapters in the hidden case. An entry can still
                // end up without children when none of its chapters has sections.
                if (categorys != null && categorys.size() > 0) {
                    // 属于哪一层级
                    if (categorys.size() == 1 && categorys.get(0) != null && categorys.get(0).getIsVisible() == 0) {
                        CategoryItem categoryItem = new CategoryItem();
                        categoryItem.id = course.getResourseId();
                        categoryItem.name = course.getResourseName();
                        categoryItem.isBuy = course.getIsBuy();
                        categoryItem.isCourse = true;
                        categoryItem.chapterNum = course.getChapterNum();
                        categoryItem.sectionNum = course.getSectionNum();
                        // 唯一的隐藏分类
                        ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean category = categorys.get(0);
                        if (category.getChapterList() != null && category.getChapterList().size() > 0) {
                            for (int j = 0; j < category.getChapterList().size(); j++) {
                                ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean chapter = category.getChapterList().get(j);
                                if (chapter != null) {
                                    ChapterItem chapterItem = new ChapterItem();
                                    chapterItem.id = chapter.getChapterId();
                                    chapterItem.name = chapter.getChapterName();
                                    if (chapter.getSectionList() != null && chapter.getSectionList().size() > 0) {
                                        for (int k = 0; k < chapter.getSectionList().size(); k++) {
                                            // 小节信息
                                            ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean.SectionListBean section = chapter.getSectionList().get(k);
                                            if (section != null) {
                                                SectionItem sectionItem = new SectionItem();
                                                sectionItem.sectionId = section.getId();
                                                sectionItem.sectionName = section.getSectionName();
                                                sectionItem.videoUrl = section.getSectionVideoUrl2();
                                                sectionItem.videoTimes = section.getSectionVideoTimes();
                                                sectionItem.isAudition = section.getIsAudition();
                                                sectionItem.courseId = course.getResourseId();
                                                // In the flattened case, categoryId still holds the
                                                // hidden category's ID while the CategoryItem row
                                                // carries the course ID. For that reason,
                                                // findNextSection and the adapter compare
                                                // course-level rows against courseId.
                                                sectionItem.categoryId = category.getId();
                                                sectionItem.chapterId = chapter.getChapterId();
                                                sectionItem.studyTime = section.getStudyTime();
                                                sectionItem.docUrl = section.getSectionDocUrl();
                                                chapterItem.addSubItem(sectionItem);
                                            }
                                        }
                                        categoryItem.addSubItem(chapterItem);
                                    }
                                }
                            }
                            items.add(categoryItem);
                        }
                    } else {
                        CourseItem courseItem = new CourseItem();
                        courseItem.id = course.getResourseId();
                        courseItem.name = course.getResourseName();
                        courseItem.isBuy = course.getIsBuy();
                        courseItem.chapterNum = course.getChapterNum();
                        courseItem.sectionNum = course.getSectionNum();
                        // 分类列表
                        if (course.getCourseCategoryList() != null && course.getCourseCategoryList().size() > 0) {
                            for (int j = 0; j < course.getCourseCategoryList().size(); j++) {
                                ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean category = course.getCourseCategoryList().get(j);
                                if (category != null) {
                                    CategoryItem categoryItem = new CategoryItem();
                                    categoryItem.id = category.getId();
                                    categoryItem.name = category.getCategoryName();
                                    categoryItem.chapterNum = category.getChapterNum();
                                    categoryItem.sectionNum = category.getSectionNum();
                                    if (category.getChapterList() != null && category.getChapterList().size() > 0) {
                                        for (int k = 0; k < category.getChapterList().size(); k++) {
                                            ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean chapter = category.getChapterList().get(k);
                                            if (chapter != null) {
                                                ChapterItem chapterItem = new ChapterItem();
                                                chapterItem.id = chapter.getChapterId();
                                                chapterItem.name = chapter.getChapterName();
                                                if (chapter.getSectionList() != null && chapter.getSectionList().size() > 0) {
                                                    for (int l = 0; l < chapter.getSectionList().size(); l++) {
                                                        ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean.SectionListBean section = chapter.getSectionList().get(l);
                                                        if (section != null) {
                                                            SectionItem sectionItem = new SectionItem();
                                                            sectionItem.sectionId = section.getId();
                                                            sectionItem.sectionName = section.getSectionName();
                                                            sectionItem.videoUrl = section.getSectionVideoUrl2();
                                                            sectionItem.videoTimes = section.getSectionVideoTimes();
                                                            sectionItem.isAudition = section.getIsAudition();
                                                            sectionItem.courseId = course.getResourseId();
                                                            sectionItem.categoryId = category.getId();
                                                            sectionItem.chapterId = chapter.getChapterId();
                                                            sectionItem.studyTime = section.getStudyTime();
                                                            sectionItem.docUrl = section.getSectionDocUrl();
                                                            chapterItem.addSubItem(sectionItem);
                                                        }
                                                    }
                                                    categoryItem.addSubItem(chapterItem);
                                                }
                                            }
                                        }
                                        courseItem.addSubItem(categoryItem);
                                    }
                                }
                            }
                            items.add(courseItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Performs the same conversion as setCatalogData for a single course and produces at most one
     * top-level entry. items is replaced with a new list before the category check, so a course
     * without categories leaves an empty catalog. A null course leaves items as it was.
     */
    public void buildCatalog(ResponseClassDetailEntity.DataBean.ListBean recordCourse) {
        if (recordCourse != null) {
            items = new ArrayList<>();
            List<ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean> categorys = recordCourse.getCourseCategoryList();
            if (categorys != null && categorys.size() > 0) {
                // 属于哪一层级
                if (categorys.size() == 1 && categorys.get(0) != null && categorys.get(0).getIsVisible() == 0) {
                    CategoryItem categoryItem = new CategoryItem();
                    categoryItem.id = recordCourse.getResourseId();
                    categoryItem.name = recordCourse.getResourseName();
                    categoryItem.isBuy = recordCourse.getIsBuy();
                    categoryItem.isCourse = true;
                    categoryItem.chapterNum = recordCourse.getChapterNum();
                    categoryItem.sectionNum = recordCourse.getSectionNum();
                    // 唯一的隐藏分类
                    ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean category = categorys.get(0);
                    if (category.getChapterList() != null && category.getChapterList().size() > 0) {
                        for (int j = 0; j < category.getChapterList().size(); j++) {
                            ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean chapter = category.getChapterList().get(j);
                            if (chapter != null) {
                                ChapterItem chapterItem = new ChapterItem();
                                chapterItem.id = chapter.getChapterId();
                                chapterItem.name = chapter.getChapterName();
                                if (chapter.getSectionList() != null && chapter.getSectionList().size() > 0) {
                                    for (int k = 0; k < chapter.getSectionList().size(); k++) {
                                        // 小节信息
                                        ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean.SectionListBean section = chapter.getSectionList().get(k);
                                        if (section != null) {
                                            SectionItem sectionItem = new SectionItem();
                                            sectionItem.sectionId = section.getId();
                                            sectionItem.sectionName = section.getSectionName();
                                            sectionItem.videoUrl = section.getSectionVideoUrl2();
                                            sectionItem.videoTimes = section.getSectionVideoTimes();
                                            sectionItem.isAudition = section.getIsAudition();
                                            sectionItem.courseId = recordCourse.getResourseId();
                                            sectionItem.categoryId = category.getId();
                                            sectionItem.chapterId = chapter.getChapterId();
                                            sectionItem.studyTime = section.getStudyTime();
                                            sectionItem.docUrl = section.getSectionDocUrl();
                                            chapterItem.addSubItem(sectionItem);
                                        }
                                    }
                                    categoryItem.addSubItem(chapterItem);
                                }
                            }
                        }
                        items.add(categoryItem);
                    }
                } else {
                    CourseItem courseItem = new CourseItem();
                    // Logs the resource ID of a course that is built as a full CourseItem.
                    MingToolLogHelper.i(recordCourse.getResourseId() + "==============资源id==================");
                    courseItem.id = recordCourse.getResourseId();
                    courseItem.name = recordCourse.getResourseName();
                    courseItem.isBuy = recordCourse.getIsBuy();
                    courseItem.chapterNum = recordCourse.getChapterNum();
                    courseItem.sectionNum = recordCourse.getSectionNum();
                    // 分类列表
                    if (recordCourse.getCourseCategoryList() != null && recordCourse.getCourseCategoryList().size() > 0) {
                        for (int j = 0; j < recordCourse.getCourseCategoryList().size(); j++) {
                            ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean category = recordCourse.getCourseCategoryList().get(j);
                            if (category != null) {
                                CategoryItem categoryItem = new CategoryItem();
                                categoryItem.id = category.getId();
                                categoryItem.name = category.getCategoryName();
                                categoryItem.chapterNum = category.getChapterNum();
                                categoryItem.sectionNum = category.getSectionNum();
                                if (category.getChapterList() != null && category.getChapterList().size() > 0) {
                                    for (int k = 0; k < category.getChapterList().size(); k++) {
                                        ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean chapter = category.getChapterList().get(k);
                                        if (chapter != null) {
                                            ChapterItem chapterItem = new ChapterItem();
                                            chapterItem.id = chapter.getChapterId();
                                            chapterItem.name = chapter.getChapterName();
                                            if (chapter.getSectionList() != null && chapter.getSectionList().size() > 0) {
                                                for (int l = 0; l < chapter.getSectionList().size(); l++) {
                                                    ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean.SectionListBean section = chapter.getSectionList().get(l);
                                                    if (section != null) {
                                                        SectionItem sectionItem = new SectionItem();
                                                        sectionItem.sectionId = section.getId();
                                                        sectionItem.sectionName = section.getSectionName();
                                                        sectionItem.videoUrl = section.getSectionVideoUrl2();
                                                        sectionItem.videoTimes = section.getSectionVideoTimes();
                                                        sectionItem.isAudition = section.getIsAudition();
                                                        sectionItem.courseId = recordCourse.getResourseId();
                                                        sectionItem.categoryId = category.getId();
                                                        sectionItem.chapterId = chapter.getChapterId();
                                                        sectionItem.studyTime = section.getStudyTime();
                                                        sectionItem.docUrl = section.getSectionDocUrl();
                                                        chapterItem.addSubItem(sectionItem);
                                                    }
                                                }
                                                categoryItem.addSubItem(chapterItem);
                                            }
                                        }
                                    }
                                    courseItem.addSubItem(categoryItem);
                                }
                            }
                        }
                        items.add(courseItem);
                    }
                }
            }
        }
    }

    /**
     * Unregisters before the base teardown so that no handler runs on a fragment being destroyed.
     * The matching registration is in bindViews.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Declared as an inner class so that row binding can read currentSection and isBought and call
     * playSection directly. Because it is declared raw, convert receives Object and casts it. The
     * getLevel values of the item classes (0 course, 1 category, 2 chapter) give the nesting depth
     * that the library's expand and collapse work with.
     */
    class CatalogAdapter extends BaseMultiItemQuickAdapter {

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertItem(helper, (MultiItemEntity) item);
        }

        /**
         * Each item type gets its own row layout, so a new item class needs both a type constant
         * and an entry here.
         */
        public CatalogAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(ITEM_TYPE_COURSE, R.layout.item_classdetail_expandable_lv1);
            addItemType(ITEM_TYPE_CATEGORY, R.layout.item_classdetail_expandable_part);
            addItemType(ITEM_TYPE_CHAPTER, R.layout.item_classdetail_expandable_lv2);
            addItemType(ITEM_TYPE_SECTION, R.layout.item_classdetail_expandable_lv3);
        }

        /**
         * Binds one row according to its view type. The name gets the highlight colour when the
         * row lies on currentSection's path, judged by IDs for courses, categories and chapters
         * and by sectionId for sections. The click listeners read the position at click time
         * through getAdapterPosition, because expanding or collapsing earlier rows shifts every
         * later position after binding.
         */
        protected void convertItem(final BaseViewHolder helper, MultiItemEntity baseItem) {
            switch (helper.getItemViewType()) {
                case ITEM_TYPE_COURSE:
                    // 课程
                    final CourseItem course = (CourseItem) baseItem;
                    TextView tvCourseName = helper.getView(R.id.tvName);
                    TextViewUtils.setTextSafely(tvCourseName, course.name);

                    if (currentSection.courseId == course.id) {
                        tvCourseName.setTextColor(Color.parseColor("#02C260"));
                    } else {
                        tvCourseName.setTextColor(Color.parseColor("#333333"));
                    }

                    TextView tvCourseDesc = helper.getView(R.id.tvDesc);
                    // Course rows show the lesson total reported by the response (sectionNum),
                    // while chapter rows count the section children they actually hold.
                    TextViewUtils.setTextSafely(tvCourseDesc, "共" + course.sectionNum + "课时");

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (course.isExpanded()) {
                                //折叠
                                collapse(pos);
                            } else {
                                // 展开
                                expand(pos);
                            }
                        }
                    });
                    break;
                case ITEM_TYPE_CATEGORY:
                    final CategoryItem category = (CategoryItem) baseItem;
                    View viewDecoration = helper.getView(R.id.viewDecoration);
                    // A course-level category sits at the top of the list, so it gets the narrow 9
                    // dp left inset, a white background and no decoration. A real category nested
                    // under a course is indented by 41 dp, with the grey background and its
                    // decoration shown. Both use a 22 dp top inset, and the right and bottom
                    // insets are 0.
                    if (category.isCourse) {
                        helper.itemView.setPadding(MingToolDisplayHelper.dp2px(ClassDetailCatalogFragment.this.getContext(), 9),
                                MingToolDisplayHelper.dp2px(ClassDetailCatalogFragment.this.getContext(), 22),
                                0, 0);
                        helper.itemView.setBackgroundColor(Color.WHITE);
                        ViewUtils.setVisibilityValue(viewDecoration, View.GONE);
                    } else {
                        helper.itemView.setPadding(MingToolDisplayHelper.dp2px(ClassDetailCatalogFragment.this.getContext(), 41),
                                MingToolDisplayHelper.dp2px(ClassDetailCatalogFragment.this.getContext(), 22),
                                0, 0);
                        helper.itemView.setBackgroundColor(Color.parseColor("#F8F8F8"));
                        ViewUtils.setVisibilityValue(viewDecoration, View.VISIBLE);
                    }

                    TextView tvCateGoryName = helper.getView(R.id.tvName);
                    TextViewUtils.setTextSafely(tvCateGoryName, category.name);
                    // A course-level category carries the course ID as its id, so it is matched
                    // against currentSection.courseId, while a real category is matched against
                    // categoryId.
                    if ((category.isCourse ? currentSection.courseId : currentSection.categoryId) == category.id) {
                        tvCateGoryName.setTextColor(Color.parseColor("#02C260"));
                    } else {
                        tvCateGoryName.setTextColor(Color.parseColor("#333333"));
                    }
                    TextView tvCateGoryDesc = helper.getView(R.id.tvDesc);
                    // Course-level rows describe their lesson count as a course row does, while
                    // real categories show their chapter count.
                    if (category.isCourse) {
                        TextViewUtils.setTextSafely(tvCateGoryDesc, "共" + category.sectionNum + "课时");
                    } else {
                        TextViewUtils.setTextSafely(tvCateGoryDesc, "共" + category.chapterNum + "章");
                    }

                    ImageView iVIcon = helper.getView(R.id.ivExpandFlag);
                    // The course-level category always uses the fixed catalog icon and shows no
                    // open or closed state. Real categories choose their icon from isExpanded at
                    // bind time.
                    if (category.isCourse) {
                        iVIcon.setImageResource(R.drawable.icon_classdetail_catalog);
                    } else {
                        if (category.isExpanded()) {
                            iVIcon.setImageResource(R.drawable.icon_catalog_part_close);
                        } else {
                            iVIcon.setImageResource(R.drawable.icon_catalog_part_open);
                        }
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (category.isExpanded()) {
                                //折叠
                                collapse(pos, false);
                            } else {
                                // 展开
                                expand(pos, false);
                            }
                        }
                    });
                    break;
                case ITEM_TYPE_CHAPTER:
                    final ChapterItem chapter = (ChapterItem) baseItem;
                    TextView tvChapterName = helper.getView(R.id.tvName);
                    TextViewUtils.setTextSafely(tvChapterName, chapter.name);
                    if (currentSection.chapterId == chapter.id) {
                        tvChapterName.setTextColor(Color.parseColor("#02C260"));
                    } else {
                        tvChapterName.setTextColor(Color.parseColor("#333333"));
                    }
                    TextView tvChapterDesc = helper.getView(R.id.tvDesc);
                    // The figure shown is the real number of sections the chapter holds.
                    TextViewUtils.setTextSafely(tvChapterDesc, chapter.getSubItemCount() + "课时");

                    ImageView iVChapterIcon = helper.getView(R.id.ivExpandFlag);
                    if (chapter.isExpanded()) {
                        iVChapterIcon.setImageResource(R.drawable.icon_catalog_chapter_open);
                        helper.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
                    } else {
                        iVChapterIcon.setImageResource(R.drawable.icon_catalog_chapter_close);
                        helper.getView(R.id.viewDecoration).setVisibility(View.GONE);
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (chapter.isExpanded()) {
                                //折叠
                                collapse(pos, false);
                            } else {
                                // 展开
                                expand(pos, false);
                            }
                        }
                    });
                    break;
                case ITEM_TYPE_SECTION:
                    final SectionItem sectionItem = (SectionItem) baseItem;
                    TextView tvSectionName = helper.getView(R.id.tvName);
                    TextViewUtils.setTextSafely(tvSectionName, sectionItem.sectionName);
                    // currentSection starts as a blank SectionItem whose sectionId is -1, so
                    // before any selection no section row with a real ID is highlighted.
                    if (currentSection.sectionId == sectionItem.sectionId) {
                        tvSectionName.setTextColor(Color.parseColor("#02C260"));
                    } else {
                        tvSectionName.setTextColor(Color.parseColor("#333333"));
                    }

                    TextView tvSectionTime = helper.getView(R.id.tvLength);
                    // A duration of 0 hides the length label instead of showing a zero time.
                    if (sectionItem.videoTimes != 0) {
                        tvSectionTime.setVisibility(View.VISIBLE);
                        TextViewUtils.setTextSafely(tvSectionTime, CountdownFormatter.formatTime(sectionItem.videoTimes));
                    } else {
                        tvSectionTime.setVisibility(View.GONE);
                    }

                    ImageView ivCourse = helper.getView(R.id.ivPlayFlag);
                    TextView tvCourse = helper.getView(R.id.tvNotify);
                    // When isBought is true, a section with isAudition 1 shows the play flag if it
                    // has a video URL and the "not updated" text if it has none, and any other
                    // isAudition value shows the grey lock. When isBought is false, only the URL
                    // decides. These states match the checks that playSection applies on click.
                    if (isBought) {
                        if (sectionItem.isAudition == 1) {
                            // 判断是否更新了
                            if (TextUtils.isEmpty(sectionItem.videoUrl)) {
                                ivCourse.setVisibility(View.GONE);
                                tvCourse.setVisibility(View.VISIBLE);
                                tvCourse.setText("未更新");
                            } else {
                                ivCourse.setVisibility(View.VISIBLE);
                                tvCourse.setVisibility(View.GONE);
                                ivCourse.setImageResource(R.drawable.icon_classdetail_canplay_flag);
                            }
                        } else {
                            tvCourse.setVisibility(View.GONE);
                            ivCourse.setVisibility(View.VISIBLE);
                            ivCourse.setImageResource(R.drawable.icon_lock_gray);
                        }
                    } else {
                        // 判断是否更新了
                        if (TextUtils.isEmpty(sectionItem.videoUrl)) {
                            ivCourse.setVisibility(View.GONE);
                            tvCourse.setVisibility(View.VISIBLE);
                            tvCourse.setText("未更新");
                        } else {
                            ivCourse.setVisibility(View.VISIBLE);
                            tvCourse.setVisibility(View.GONE);
                            ivCourse.setImageResource(R.drawable.icon_classdetail_canplay_flag);
                        }
                    }

                    // 如果是最后一个或下一项不是小节，则不显示分割线
                    int pos = helper.getAdapterPosition();
                    if (pos == getData().size() - 1) {
                        helper.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                    } else {
                        if (getData().get(pos + 1) instanceof SectionItem) {
                            helper.getView(R.id.viewBottomDecoration).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.viewBottomDecoration).setVisibility(View.INVISIBLE);
                        }
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 如果是当前播放的，不允许重复播放
                            if (currentSection == sectionItem) {
                                ToastUtils.show("该视频正在播放");
                                return;
                            }

                            playSection(sectionItem);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies the playback rules to a user's choice. When isBought is true, the section needs
     * isAudition 1 and a video URL; it is then handed to the player screen when autoPlay is set,
     * and otherwise goes through the network check in this fragment. When isBought is false, any
     * section with a video URL may play. Each refusal shows a toast and changes nothing else.
     */
    private void playSection(SectionItem sectionItem) {
        if (isBought) {
            // 能否播放
            if (sectionItem.isAudition == 1) {
                // 判断是否更新了
                if (TextUtils.isEmpty(sectionItem.videoUrl)) {
                    ToastUtils.show("该节视频尚未更新,敬请关注");
                    return;
                }

                if (autoPlay) {
                    // The autoPlay hand-off builds a fresh top-level list for the player screen's
                    // catalog. Only CourseItem and course-level CategoryItem entries are copied,
                    // so rows inserted by expansion (real categories, chapters and sections) are
                    // skipped. Each copy is deep and has its top entry collapsed, so the other
                    // screen can expand it without touching these rows. currentSection is not
                    // changed on this path.
                    List<MultiItemEntity> entitys = adapter.getData();
                    if (entitys == null || entitys.size() == 0) {
                        return;
                    }
                    ArrayList<MultiItemEntity> target = new ArrayList<>();
                    for (int m = 0; m < entitys.size(); m++) {
                        MultiItemEntity item = items.get(m);
                        if (item instanceof CourseItem) {
                            CourseItem fakeItem = ((CourseItem) item).copy();
                            fakeItem.setExpanded(false);
                            target.add(fakeItem);
                        } else if (item instanceof CategoryItem) {
                            CategoryItem categoryItem = (CategoryItem) item;
                            if (categoryItem.isCourse) {
                                CategoryItem fakeItem = categoryItem.copy();
                                fakeItem.setExpanded(false);
                                target.add(fakeItem);
                            }
                        }
                    }

                    // The event is posted sticky so it waits until a subscriber such as finalData
                    // registers, and finalData removes it after use. The section passed along is
                    // the original object, not one of the copies in target.
                    EventBus.getDefault().postSticky(new EventBusClassCatalogEntity(sectionItem, target));
                    // 立即播放
                    PlayVideoActivity.PlayArgs args = new PlayVideoActivity.PlayArgs(0, "", "", true);
                    args.setPlayNow(true);
                    PlayVideoActivity.launchWithSection(activity, args, sectionItem);
                } else {
                    playSectionWithNetworkCheck(sectionItem);
                }
            } else {
                // The refusal tells the user to buy the course first.
                ToastUtils.show("您还未购买该课程,请先购买");
            }
        } else {
            // 判断是否更新了
            if (TextUtils.isEmpty(sectionItem.videoUrl)) {
                // Without a purchase requirement, a missing video URL is the only reason to
                // refuse.
                ToastUtils.show("该节视频尚未更新,敬请关注");
                return;
            }

            playSectionWithNetworkCheck(sectionItem);
        }
    }

    /**
     * Gates selection on connectivity. With no network, only a toast is shown. On Wi-Fi, the
     * section is selected at once. On any other connection, the stored SP_IS_ALLOW_PHONENET_PLAY
     * setting decides: if it is off, a confirmation dialog opens and the section is selected only
     * from onConfirm, so selection happens later or not at all; if it is on, a reminder toast is
     * shown and the section is selected.
     */
    private void playSectionWithNetworkCheck(SectionItem sectionItem) {
        // 有无网络
        if (!MingToolNetHelper.isNetworkConnected(activity)) {
            ToastUtils.show("网络不可用，请检查网络连接。");
            return;
        }
        if (!MingToolNetHelper.isWifiConnected(activity)) {
            // 运营商网络，检查是否设置了运营商网络播放
            boolean isAllowPhoneNetPlay = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY");
            // 判断是否允许手机流量播放
            if (!isAllowPhoneNetPlay) {
                new NotifyDialog2(activity)
                        .setTitle("温馨提示")
                        .setContent("您现在未处于wifi状态，是否允许播放？")
                        .setListener(new NotifyDialog2.NotifyListener() {
                            @Override
                            public void onConfirm(View view) {
                                // Capturing sectionItem here requires the parameter to stay
                                // effectively final, so reassigning it anywhere in this method
                                // would not compile.
                                selectSection(sectionItem);
                            }
                        })
                        .show();
            } else {
                ToastUtils.show("您已允许手机流量播放视频，如需关闭请在我的-->设置中关闭");
                selectSection(sectionItem);
            }
        } else {
            // wifi状态，可以播放
            selectSection(sectionItem);
        }
    }

    /**
     * Every choice takes effect here. The method records the section as current and posts the
     * SectionItem itself as a non-sticky event, which reaches only subscribers registered at that
     * moment. It then redraws every row so the highlight moves to the new path.
     */
    private void selectSection(SectionItem sectionItem) {
        currentSection = sectionItem;
        // 发送选中的小节
        EventBus.getDefault().post(sectionItem);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // 课程
    public static class CourseItem extends AbstractExpandableItem<CategoryItem> implements MultiItemEntity, Cloneable {
        // 课程id
        public int id;
        // 资源名称
        public String name;
        // 是否购买
        public int isBuy;
        // 总章节数
        public int chapterNum;
        // 总课时
        public int sectionNum;

        /**
         * Returns the deep copy instead of Object's field copy. copy calls super.clone, which
         * reaches Object.clone and not this override, so the two methods do not recurse.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public int getLevel() {
            // Level 0 marks a top-level row for the expandable adapter.
            return 0;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_COURSE;
        }

        /**
         * Object.clone copies only fields, so the clone would share its sub-item list with the
         * original. This method gives the clone a new list of copied categories, recursively down
         * to sections. The expanded flag is copied as it is. If cloning fails, an empty CourseItem
         * with default fields and no children is returned instead.
         */
        public CourseItem copy() {
            CourseItem target;
            try {
                target = (CourseItem) super.clone();
                List<CategoryItem> items = target.getSubItems();
                if (items != null) {
                    ArrayList<CategoryItem> datas = new ArrayList<>();
                    for (int q = 0; q < items.size(); q++) {
                        datas.add(items.get(q).copy());
                    }
                    target.setSubItems(datas);
                }
            } catch (CloneNotSupportedException e) {
                target = new CourseItem();
            }
            return target;
        }
    }

    // 分类
    public static class CategoryItem extends AbstractExpandableItem<ChapterItem> implements MultiItemEntity, Cloneable {
        // id
        public int id;
        // 资源名称
        public String name;
        // 是否购买了课程
        public int isBuy;
        // 是否代表整个课程（课程下只有一个隐藏分类）
        public boolean isCourse;
        // 总章数
        public int chapterNum;
        // 总课时
        public int sectionNum;

        /**
         * Delegates to copy in the same way as CourseItem.clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public int getLevel() {
            // Level 1 is used both for a real category under a course and for a course-level
            // category at the top of the list.
            return 1;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_CATEGORY;
        }

        /**
         * Makes a deep copy like CourseItem.copy: the chapter list is rebuilt from copied
         * chapters, while isCourse, the IDs and the counts come along with the field copy.
         */
        public CategoryItem copy() {
            CategoryItem target;
            try {
                target = ((CategoryItem) super.clone());
                List<ChapterItem> items = target.getSubItems();
                if (items != null) {
                    ArrayList<ChapterItem> datas = new ArrayList<>();
                    for (int q = 0; q < items.size(); q++) {
                        datas.add(items.get(q).copy());
                    }
                    target.setSubItems(datas);
                }
            } catch (CloneNotSupportedException e) {
                target = new CategoryItem();
            }
            return target;
        }
    }

    // 章
    public static class ChapterItem extends AbstractExpandableItem<SectionItem> implements MultiItemEntity, Cloneable {
        // id
        public int id;
        // 章名称
        public String name;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public int getLevel() {
            return 2;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_CHAPTER;
        }

        /**
         * Reads the inherited list directly. Chapters built by setCatalogData and buildCatalog
         * always hold at least one section, because chapters without sections are never added.
         */
        public int getSubItemCount() {
            return mSubItems.size();
        }

        /**
         * Gives the copy its own list of copied sections. Since SectionItem fields are primitives
         * and Strings, original and copy then share no list at any level.
         */
        public ChapterItem copy() {
            ChapterItem target;
            try {
                target = (ChapterItem) super.clone();
                List<SectionItem> items = target.getSubItems();
                if (items != null) {
                    ArrayList<SectionItem> datas = new ArrayList<>();
                    for (int q = 0; q < items.size(); q++) {
                        datas.add(items.get(q).copy());
                    }
                    target.setSubItems(datas);
                }
            } catch (CloneNotSupportedException e) {
                target = new ChapterItem();
            }
            return target;
        }
    }

    // 讲义信息：播放页选中小节时发给讲义页
    public static class SectionInfo {
        /**
         * A plain holder that pairs a section's name with its handout URL.
         */
        public String name;
        public String handoutUrl;

        public SectionInfo(String name, String handoutUrl) {
            this.name = name;
            this.handoutUrl = handoutUrl;
        }
    }

    // 小节
    public static class SectionItem implements MultiItemEntity, Serializable, Cloneable {
        // 小节id
        public int sectionId = -1;
        // 小节名称
        public String sectionName;
        // 视频地址
        public String videoUrl;
        // 视频时长
        public int videoTimes;
        // 是否可用
        public int isAudition;
        // 课程id
        public int courseId;
        // 分类id
        public int categoryId;
        // 章id
        public int chapterId;
        // 章名称（下载记录用）
        public String chapterName;
        public String extra;
        // 上次记录
        public int studyTime;
        // 课程资料
        public String docUrl;

        /**
         * Delegates to copy, whose super.clone call reaches Object.clone, so there is no
         * recursion.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Returns an empty string in place of null. The playability checks in this file test the
         * field with TextUtils.isEmpty, which treats null and empty alike.
         */
        public String getVideoUrl() {
            return videoUrl == null ? "" : videoUrl;
        }

        /**
         * Sections are leaves: SectionItem does not extend AbstractExpandableItem, and playItem
         * relies on that to tell it apart from the upper levels.
         */
        @Override
        public int getItemType() {
            return ITEM_TYPE_SECTION;
        }

        /**
         * A field copy is enough here because every field is a primitive or an immutable String.
         * The result is a distinct object, so the identity checks in the click handler and in
         * getSubItemPosition never match it against the original.
         */
        protected SectionItem copy() {
            SectionItem target;
            try {
                target = (SectionItem) super.clone();
            } catch (CloneNotSupportedException e) {
                target = new SectionItem();
            }
            return target;
        }
    }

}
