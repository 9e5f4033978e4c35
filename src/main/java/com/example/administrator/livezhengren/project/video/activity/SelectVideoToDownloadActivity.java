/*
 * Lets the user pick up to six lesson videos from a course catalog and queue them for download. On
 * start it loads saved download records into downloadedUrls, then fetches either a class catalog
 * or a single-resource catalog, chosen by the TransmitEntity in the launching Intent, and turns
 * the server's course, category, chapter and section tree into expandable adapter items. Tapping a
 * section row toggles it in selectedSections, and the download button runs a chain of steps:
 * storage permission, copying an encrypted asset file on a background worker, a free-space check
 * back on the main thread through DownloadHandler, a network check, and a request for temporary
 * credentials. For each selected section a record is saved through the DAO, a VidSts source is
 * handed to the download manager, and downloadedUrls is updated so the row redraws as downloaded.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnoza.dao.vediodownDao;
import cn.zalnoza.entity.vediodown;

import com.aliyun.player.source.VidSts;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.request.RequestClassDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestResDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponsePlayStsEntity;
import com.example.administrator.livezhengren.model.response.ResponseResDetailEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCatalogFragment;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.download.AssetDatabaseCopier;
import com.example.administrator.livezhengren.download.BackgroundWorker;
import com.example.administrator.livezhengren.download.DownloadInitializer;
import com.example.administrator.livezhengren.view.countdown.CountdownFormatter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.bellanix.zr.utils.download.VideoDownloadManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择视频下载
 */
public class SelectVideoToDownloadActivity extends MyActivity {

    /**
     * Used as the request tag for every HttpRequester call here, so onDestroy can cancel all of
     * this screen's pending requests with one call.
     */
    public static final String TAG = "SelectVideoToDownloadActivity";

    /**
     * Launch argument, passed whole as a Serializable Intent extra by launch and read back in
     * initListeners.
     */
    public static class TransmitEntity implements Serializable {
        /**
         * Id sent to whichever endpoint isClassRequest selects; it is also stored as the class id
         * of every download record this screen saves.
         */
        int targetId;
        /**
         * true sends the id to the class-detail request and builds a catalog from several
         * resources; false sends it to the resource-detail request and builds the catalog of one
         * resource.
         */
        boolean isClassRequest = false;  //分类或者班级下载

        public TransmitEntity(int targetId, boolean isClassRequest) {
            this.targetId = targetId;
            this.isClassRequest = isClassRequest;
        }
    }



    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.tvSelectNum)
    TextView tvSelectNum;
    @BindView(R.id.tvDownLoad)
    TextView tvDownLoad;

    /**
     * Filled by whichever build method runs last and copied into every saved download record, so
     * it is null until a catalog has loaded.
     */
    String className;//视频分类的名字

    TransmitEntity transmitEntity;
    /**
     * Top-level rows only; children sit inside each item as sub items and enter the adapter's list
     * only when a row is expanded.
     */
    ArrayList<MultiItemEntity> catalogItems;
    CatalogAdapter catalogAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectvideo_download;
    }

    /**
     * Given to every error and empty view. It shows the loading state and repeats the same kind of
     * request the screen started with; the null check covers a tap before initListeners has read
     * the extra.
     */
    View.OnClickListener retryListener = v -> {
        if (transmitEntity != null) {
            EmptyViewUtils.showLoading(emptyLayout);
            if (transmitEntity.isClassRequest) {
                requestClassDetail();
            } else {
                requestResourceDetail();
            }
        }
    };

    /**
     * Doubles as the screen's start-up routine. Downloaded URLs must be loaded before the catalog
     * request, because section rows check downloadedUrls when they bind and would show a checkbox
     * for videos that are already downloaded.
     */
    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // The DAO is kept in a field because requestStsAndDownload saves a new record through it
        // for each video it queues.
        downloadDao = LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao();
        //取出来下载过的内容
        List<vediodown> downloadedMovieInfo = downloadDao.loadAll();
        for (vediodown downloadRecord : downloadedMovieInfo) {
            downloadedUrls.add(downloadRecord.getVedioUrl());
        }

        //获取下载器
        downloader = VideoDownloadManager.getInstance(getApplicationContext());
        // The key must match the one launch writes. A missing extra leaves transmitEntity null,
        // and the next line then throws.
        transmitEntity = (TransmitEntity) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
        if (transmitEntity.isClassRequest) {
            requestClassDetail();
        } else {
            requestResourceDetail();
        }
        // Also called again after storage permission is granted in requestStoragePermission.
        DownloadInitializer.initialize();
    }

    /*根据资源id获取章列表数据*/
    private void requestResourceDetail() {
        // The user id is read from the user SharedPreferences file and sent with the resource id.
        int userid = MingToolSPHelper
                .getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(
                new RequestResDetailEntity(transmitEntity.targetId, userid), TAG, new ResultCallback() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        // The response can arrive after the user has left the screen; returning
                        // here keeps the callback away from finished or unbound views.
                        if (ActivityUtils.isActivityFinished(SelectVideoToDownloadActivity.this)
                                || ViewUtils.isNull(rvContent)) {
                            return;
                        }

                        // 解析
                        ResponseResDetailEntity entity = MingToolGsonHelper.toBean(jsonStr, ResponseResDetailEntity.class);

                        // Four outcomes: parse failure, a non-200 status, a 200 with no data, and
                        // success. Only success hides the empty view and builds the list; each
                        // other outcome leaves a retry path through retryListener.
                        if (entity != null) {
                            if (entity.getStatusCode() == 200) {//成功
                                if (entity.getData() != null) {
                                    // 显示数据
                                    EmptyViewUtils.hideEmptyView(emptyLayout);
                                    buildCatalogFromResource(entity.getData());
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
                        // Any transport failure shows the exception message and the network-error
                        // state; a retry tap repeats this same request.
                        ToastUtils.show(e.getMessage());
                        EmptyViewUtils.showNetError(emptyLayout, retryListener);
                    }
                });
    }

    /*构建动态分类数据源*/
    private void buildCatalogFromResource(ResponseClassDetailEntity.DataBean.ListBean listBean) {
        if (listBean != null) {

            className = listBean.getResourseName();
            catalogItems = new ArrayList<>();
            List<ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean> courseCategoryLists = listBean.getCourseCategoryList();
            // Example: a resource with categories [A(isVisible 0)] takes the flat branch below,
            // while [A(isVisible 0), B] or [A(isVisible 1)] takes the CourseItem branch.
            if (courseCategoryLists != null && courseCategoryLists.size() > 0) {
                //只有一个分类并且是不可见的
                if (courseCategoryLists.size() == 1 && courseCategoryLists.get(0) != null
                        && courseCategoryLists.get(0).getIsVisible() == 0) {
                    //直接构建category列表
                    ClassDetailCatalogFragment.CategoryItem categoryItem = new ClassDetailCatalogFragment.CategoryItem();
                    // In the flat shape the category row takes the resource's id, name, purchase
                    // flag and counts, not those of the hidden category.
                    categoryItem.id = listBean.getResourseId();
                    categoryItem.name = listBean.getResourseName();
                    categoryItem.isBuy = listBean.getIsBuy();
                    // isCourse changes how the adapter draws this row: 9dp indent, white
                    // background, a section count instead of a chapter count, and a fixed icon.
                    categoryItem.isCourse = true;
                    categoryItem.chapterNum = listBean.getChapterNum();
                    categoryItem.sectionNum = listBean.getSectionNum();
                    ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean courseCategory =
                            courseCategoryLists.get(0);
                    // The category row is added to catalogItems only inside this check, so a
                    // hidden category with no chapters produces an empty catalog.
                    if (courseCategory.getChapterList() != null && courseCategory.getChapterList().size() > 0) {
                        //构建章数据
                        for (int j = 0; j < courseCategory.getChapterList().size(); j++) {
                            ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean chapterList =
                                    courseCategory.getChapterList().get(j);
                            if (chapterList != null) {
                                ClassDetailCatalogFragment.ChapterItem chapterItem = new ClassDetailCatalogFragment.ChapterItem();
                                chapterItem.id = chapterList.getChapterId();
                                chapterItem.name = chapterList.getChapterName();
                                // Chapters with a null or empty section list are dropped, because
                                // the chapter is attached to its category only inside this check.
                                if (chapterList.getSectionList() != null && chapterList.getSectionList().size() > 0) {
                                    //构建节数据
                                    for (int k = 0; k < chapterList.getSectionList().size(); k++) {
                                        ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean.SectionListBean sectionList =
                                                chapterList.getSectionList().get(k);
                                        if (sectionList != null) {
                                            ClassDetailCatalogFragment.SectionItem sectionItem = new ClassDetailCatalogFragment.SectionItem();
                                            // Each section copies its ancestors' ids and chapter
                                            // name, so requestStsAndDownload can build a download
                                            // record from the selected section alone.
                                            sectionItem.sectionId = sectionList.getId();
                                            sectionItem.sectionName = sectionList.getSectionName();
                                            // The video URL decides the section row's state: an
                                            // empty value shows it as not yet updated with no
                                            // checkbox, and a value already in downloadedUrls
                                            // shows it as downloaded.
                                            sectionItem.videoUrl = sectionList.getSectionVideoUrl2();//每节视频url
                                            sectionItem.videoTimes = sectionList.getSectionVideoTimes();
                                            sectionItem.isAudition = sectionList.getIsAudition();
                                            sectionItem.courseId = listBean.getResourseId();
                                            sectionItem.categoryId = courseCategory.getId();
                                            sectionItem.chapterId = chapterList.getChapterId();
                                            sectionItem.chapterName = chapterList.getChapterName();
                                            chapterItem.addSubItem(sectionItem);
                                        }
                                    }

                                    categoryItem.addSubItem(chapterItem);
                                }
                            }

                        }
                        //课程集合中增加分类
                        catalogItems.add(categoryItem);
                    }
                } else {
                    //构建course数据
                    ClassDetailCatalogFragment.CourseItem courseItem = new ClassDetailCatalogFragment.CourseItem();

                    MingToolLogHelper.i(listBean.getResourseId() + "==============资源id==================");
                    courseItem.id = listBean.getResourseId();
                    courseItem.name = listBean.getResourseName();
                    courseItem.isBuy = listBean.getIsBuy();
                    courseItem.chapterNum = listBean.getChapterNum();
                    courseItem.sectionNum = listBean.getSectionNum();
                    // The outer check already guarantees a non-empty category list, so the course
                    // row is always added in this branch; categories without chapters and chapters
                    // without sections are still dropped.
                    if (listBean.getCourseCategoryList() != null && listBean.getCourseCategoryList().size() > 0) {
                        //构建category数据
                        for (int i = 0; i < listBean.getCourseCategoryList().size(); i++) {
                            ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean courseCategoryList =
                                    listBean.getCourseCategoryList().get(i);
                            if (courseCategoryList != null) {
                                ClassDetailCatalogFragment.CategoryItem categoryItem = new ClassDetailCatalogFragment.CategoryItem();
                                // Unlike the flat shape, each category row here carries the
                                // category's own id, name and counts, and isCourse keeps its
                                // default value.
                                categoryItem.id = courseCategoryList.getId();
                                categoryItem.name = courseCategoryList.getCategoryName();
                                categoryItem.chapterNum = courseCategoryList.getChapterNum();
                                categoryItem.sectionNum = courseCategoryList.getSectionNum();

                                if (courseCategoryList.getChapterList() != null && courseCategoryList.getChapterList().size() > 0) {
                                    //构建章数据
                                    for (int j = 0; j < courseCategoryList.getChapterList().size(); j++) {
                                        ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean chapterList =
                                                courseCategoryList.getChapterList().get(j);
                                        if (chapterList != null) {
                                            ClassDetailCatalogFragment.ChapterItem chapterItem = new ClassDetailCatalogFragment.ChapterItem();
                                            chapterItem.id = chapterList.getChapterId();
                                            chapterItem.name = chapterList.getChapterName();
                                            if (chapterList.getSectionList() != null && chapterList.getSectionList().size() > 0) {
                                                //构建节数据
                                                for (int k = 0; k < chapterList.getSectionList().size(); k++) {
                                                    ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean.SectionListBean sectionList =
                                                            chapterList.getSectionList().get(k);
                                                    if (sectionList != null) {
                                                        ClassDetailCatalogFragment.SectionItem sectionItem = new ClassDetailCatalogFragment.SectionItem();
                                                        sectionItem.sectionId = sectionList.getId();
                                                        sectionItem.sectionName = sectionList.getSectionName();
                                                        sectionItem.videoUrl = sectionList.getSectionVideoUrl2();
                                                        sectionItem.videoTimes = sectionList.getSectionVideoTimes();
                                                        sectionItem.isAudition = sectionList.getIsAudition();
                                                        // courseId is always the resource id, whichever
                                                        // shape the catalog takes.
                                                        sectionItem.courseId = listBean.getResourseId();
                                                        sectionItem.categoryId = courseCategoryList.getId();
                                                        sectionItem.chapterId = chapterList.getChapterId();
                                                        sectionItem.chapterName = chapterList.getChapterName();
                                                        chapterItem.addSubItem(sectionItem);
                                                    }
                                                }

                                                categoryItem.addSubItem(chapterItem);
                                            }
                                        }

                                    }
                                    //课程item中增加分类
                                    courseItem.addSubItem(categoryItem);
                                }
                            }
                        }
                        //课程集合中增加课程
                        catalogItems.add(courseItem);
                    }

                }
            }
            // A new layout manager and adapter are created on every successful load, so a retry
            // replaces the whole list, and catalogAdapter then points at the new adapter.
            rvContent.setLayoutManager(new LinearLayoutManager(this));
            catalogAdapter = new CatalogAdapter(catalogItems);
            rvContent.setAdapter(catalogAdapter);
        }
    }

    /*根据 classId 获取章列表数据*/
    private void requestClassDetail() {
        // Same flow as requestResourceDetail, except that it posts a class-detail request and
        // hands the data to buildCatalogFromClass.
        int userid = MingToolSPHelper
                .getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(
                new RequestClassDetailEntity(transmitEntity.targetId, userid), TAG, new ResultCallback() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        // Same guard as in the resource request: skip when the activity is
                        // finishing or the list view is gone.
                        if (ActivityUtils.isActivityFinished(SelectVideoToDownloadActivity.this)
                                || ViewUtils.isNull(rvContent)) {
                            return;
                        }

                        // 解析
                        ResponseClassDetailEntity entity = MingToolGsonHelper.toBean(jsonStr, ResponseClassDetailEntity.class);

                        // Same four outcomes as the resource request; only a parsed 200 with data
                        // builds the catalog.
                        if (entity != null) {
                            if (entity.getStatusCode() == 200) {//成功
                                if (entity.getData() != null) {
                                    // 显示数据
                                    EmptyViewUtils.hideEmptyView(emptyLayout);
                                    buildCatalogFromClass(entity.getData());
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

    /*构建动态分类数据源*/
    private void buildCatalogFromClass(ResponseClassDetailEntity.DataBean dataBean) {
        // The cast assumes getList returns an ArrayList; any other List implementation throws
        // ClassCastException here.
        ArrayList<ResponseClassDetailEntity.DataBean.ListBean> listBeans = (ArrayList<ResponseClassDetailEntity.DataBean.ListBean>) dataBean.getList();
        // An empty or null list returns before className, catalogItems or the adapter are set, so
        // those keep their earlier values.
        if (listBeans == null || listBeans.size() == 0) {
            return;
        }
        // Here the name comes from the class, not from a resource, so saved records group under
        // the class name.
        className = dataBean.getClassName();
        catalogItems = new ArrayList<>();
        // Each resource in the class goes through the same two-shape logic as
        // buildCatalogFromResource, and all results are appended to one catalogItems list in
        // server order. Example: resources R1 with one hidden category and R2 with two visible
        // categories produce [CategoryItem(R1, isCourse), CourseItem(R2)].
        for (int i = 0; i < listBeans.size(); i++) {
            ResponseClassDetailEntity.DataBean.ListBean listBean = listBeans.get(i);
            if (listBean != null) {
                List<ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean> courseCategoryLists = listBean.getCourseCategoryList();
                if (courseCategoryLists != null && courseCategoryLists.size() > 0) {
                    //只有一个分类并且是不可见的
                    if (courseCategoryLists.size() == 1 && courseCategoryLists.get(0) != null
                            && courseCategoryLists.get(0).getIsVisible() == 0) {
                        //直接构建category列表
                        ClassDetailCatalogFragment.CategoryItem categoryItem = new ClassDetailCatalogFragment.CategoryItem();
                        // As in the single-resource case, the flat row takes the resource's own
                        // id, name, purchase flag and counts.
                        categoryItem.id = listBean.getResourseId();
                        categoryItem.name = listBean.getResourseName();
                        categoryItem.isBuy = listBean.getIsBuy();
                        categoryItem.isCourse = true;
                        categoryItem.chapterNum = listBean.getChapterNum();
                        categoryItem.sectionNum = listBean.getSectionNum();
                        ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean courseCategory =
                                courseCategoryLists.get(0);
                        if (courseCategory.getChapterList() != null && courseCategory.getChapterList().size() > 0) {
                            //构建章数据
                            for (int j = 0; j < courseCategory.getChapterList().size(); j++) {
                                ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean chapterList =
                                        courseCategory.getChapterList().get(j);
                                if (chapterList != null) {
                                    ClassDetailCatalogFragment.ChapterItem chapterItem = new ClassDetailCatalogFragment.ChapterItem();
                                    chapterItem.id = chapterList.getChapterId();
                                    chapterItem.name = chapterList.getChapterName();
                                    if (chapterList.getSectionList() != null && chapterList.getSectionList().size() > 0) {
                                        //构建节数据
                                        for (int k = 0; k < chapterList.getSectionList().size(); k++) {
                                            ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean.SectionListBean sectionList =
                                                    chapterList.getSectionList().get(k);
                                            if (sectionList != null) {
                                                ClassDetailCatalogFragment.SectionItem sectionItem = new ClassDetailCatalogFragment.SectionItem();
                                                sectionItem.sectionId = sectionList.getId();
                                                sectionItem.sectionName = sectionList.getSectionName();
                                                sectionItem.videoUrl = sectionList.getSectionVideoUrl2();//每节视频url
                                                sectionItem.videoTimes = sectionList.getSectionVideoTimes();
                                                sectionItem.isAudition = sectionList.getIsAudition();
                                                // courseId records the resource each section belongs
                                                // to, which differs from the class id stored in
                                                // transmitEntity.
                                                sectionItem.courseId = listBean.getResourseId();
                                                sectionItem.categoryId = courseCategory.getId();
                                                sectionItem.chapterId = chapterList.getChapterId();
                                                sectionItem.chapterName = chapterList.getChapterName();
                                                chapterItem.addSubItem(sectionItem);
                                            }
                                        }

                                        // A chapter is kept only when it has at least one
                                        // non-null-list section entry, as in the resource builder.
                                        categoryItem.addSubItem(chapterItem);
                                    }
                                }

                            }
                            //课程集合中增加分类
                            catalogItems.add(categoryItem);
                        }
                    } else {
                        //构建course数据
                        ClassDetailCatalogFragment.CourseItem courseItem = new ClassDetailCatalogFragment.CourseItem();

                        courseItem.id = listBean.getResourseId();
                        courseItem.name = listBean.getResourseName();
                        courseItem.isBuy = listBean.getIsBuy();
                        courseItem.chapterNum = listBean.getChapterNum();
                        courseItem.sectionNum = listBean.getSectionNum();
                        // Always true here because of the outer size check, so every resource in
                        // this branch adds exactly one CourseItem.
                        if (listBean.getCourseCategoryList() != null && listBean.getCourseCategoryList().size() > 0) {
                            //构建category数据
                            for (int j = 0; j < listBean.getCourseCategoryList().size(); j++) {
                                ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean courseCategoryList =
                                        listBean.getCourseCategoryList().get(j);
                                if (courseCategoryList != null) {
                                    ClassDetailCatalogFragment.CategoryItem categoryItem = new ClassDetailCatalogFragment.CategoryItem();
                                    categoryItem.id = courseCategoryList.getId();
                                    categoryItem.name = courseCategoryList.getCategoryName();
                                    categoryItem.chapterNum = courseCategoryList.getChapterNum();
                                    categoryItem.sectionNum = courseCategoryList.getSectionNum();

                                    if (courseCategoryList.getChapterList() != null && courseCategoryList.getChapterList().size() > 0) {
                                        //构建章数据
                                        for (int k = 0; k < courseCategoryList.getChapterList().size(); k++) {
                                            ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean chapterList =
                                                    courseCategoryList.getChapterList().get(k);
                                            if (chapterList != null) {
                                                ClassDetailCatalogFragment.ChapterItem chapterItem = new ClassDetailCatalogFragment.ChapterItem();
                                                chapterItem.id = chapterList.getChapterId();
                                                chapterItem.name = chapterList.getChapterName();
                                                if (chapterList.getSectionList() != null && chapterList.getSectionList().size() > 0) {
                                                    //构建节数据
                                                    for (int x = 0; x < chapterList.getSectionList().size(); x++) {
                                                        ResponseClassDetailEntity.DataBean.ListBean.CourseCategoryListBean.ChapterListBean.SectionListBean sectionList =
                                                                chapterList.getSectionList().get(x);
                                                        if (sectionList != null) {
                                                            ClassDetailCatalogFragment.SectionItem sectionItem = new ClassDetailCatalogFragment.SectionItem();
                                                            sectionItem.sectionId = sectionList.getId();
                                                            sectionItem.sectionName = sectionList.getSectionName();
                                                            sectionItem.videoUrl = sectionList.getSectionVideoUrl2();
                                                            sectionItem.videoTimes = sectionList.getSectionVideoTimes();
                                                            sectionItem.isAudition = sectionList.getIsAudition();
                                                            sectionItem.courseId = listBean.getResourseId();
                                                            sectionItem.categoryId = courseCategoryList.getId();
                                                            sectionItem.chapterId = chapterList.getChapterId();
                                                            sectionItem.chapterName = chapterList.getChapterName();
                                                            chapterItem.addSubItem(sectionItem);
                                                        }
                                                    }

                                                    // Chapters without sections are not attached, so the
                                                    // chapter row's section count never shows zero.
                                                    categoryItem.addSubItem(chapterItem);
                                                }
                                            }

                                        }
                                        //课程item中增加分类
                                        courseItem.addSubItem(categoryItem);
                                    }
                                }
                            }
                            //课程集合中增加课程
                            catalogItems.add(courseItem);
                        }

                    }
                }
            }
        }


        // Set after the loop, so an adapter is installed even if every resource was skipped; it
        // then shows an empty list.
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        catalogAdapter = new CatalogAdapter(catalogItems);
        rvContent.setAdapter(catalogAdapter);
    }

    /**
     * View types for BaseMultiItemQuickAdapter. Each catalog item reports one of these through
     * getItemType, and the adapter uses it to choose the row layout; convertItem casts by the same
     * value, so an item's reported type must match its class.
     */
    public final static int ITEM_TYPE_CLASS = 0;  //班级
    public final static int ITEM_TYPE_PART = 1;   //部
    public final static int ITEM_TYPE_CHAPTER = 2;  //章
    public final static int ITEM_TYPE_SECTION = 3;  //节

    /**
     * Sections the user has ticked, at most six. contains and remove rely on SectionItem equality.
     * The list is cleared only after a successful credential response queues the downloads.
     */
    ArrayList<ClassDetailCatalogFragment.SectionItem> selectedSections = new ArrayList<>();
    /**
     * URLs from the local download table plus URLs queued during this session. Rows whose URL is
     * in this list show as downloaded and cannot be selected. Lookups are linear, and the same URL
     * can appear more than once.
     */
    ArrayList<String> downloadedUrls = new ArrayList<>();//下载过的地址
    vediodownDao downloadDao;

    /**
     * Expandable adapter over catalogItems. Expanding a row inserts its sub items after it in the
     * adapter's data list, so getData holds whatever is currently visible at every level.
     */
    class CatalogAdapter extends BaseMultiItemQuickAdapter {

        public CatalogAdapter(List<MultiItemEntity> data) {
            super(data);
            // Maps each view type to its row layout; a type with no mapping here has no layout to
            // inflate.
            addItemType(ITEM_TYPE_CLASS, R.layout.item_classdetail_expandable_lv1);
            addItemType(ITEM_TYPE_PART, R.layout.item_classdetail_expandable_part);
            addItemType(ITEM_TYPE_CHAPTER, R.layout.item_classdetail_expandable_lv2);
            addItemType(ITEM_TYPE_SECTION, R.layout.item_classdetail_expandable_lv3);
        }

        /**
         * The adapter is declared without a generic type, so items arrive as Object and are cast
         * before the typed binding.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            MultiItemEntity multiItemEntity = (MultiItemEntity) item;
            convertItem(helper, multiItemEntity);
        }

        protected void convertItem(BaseViewHolder helper, MultiItemEntity item) {
            // Switches on the holder's view type rather than instanceof. That is safe only while
            // each item class reports the matching constant.
            switch (helper.getItemViewType()) {
                case ITEM_TYPE_CLASS:
                    final ClassDetailCatalogFragment.CourseItem courseItem = (ClassDetailCatalogFragment.CourseItem) item;
                    // 名字
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), courseItem.name);
                    // 共几课时
                    TextView tvDesc = helper.getView(R.id.tvDesc);
                    // The lesson count is the server's sectionNum, not the number of sections
                    // actually built, so it can differ from the rows shown after expanding.
                    TextViewUtils.setTextSafely(tvDesc, "共" + courseItem.sectionNum + "课时");
                    // 点击事件监听，实现展开和收起
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, not at bind time, because
                            // expanding or collapsing rows above this one shifts it.
                            int position = helper.getAdapterPosition();
                            if (courseItem.isExpanded()) {
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        }
                    });
                    break;
                // Category row. With isCourse set it acts as a top-level row standing in for a
                // hidden category; otherwise it is a second-level row under a course.
                case ITEM_TYPE_PART:
                    final ClassDetailCatalogFragment.CategoryItem categoryItem = (ClassDetailCatalogFragment.CategoryItem) item;
                    View viewDecoration = helper.getView(R.id.viewDecoration);
                    if (categoryItem.isCourse) { //不可见的一级Item
                        helper.itemView.setPadding(MingToolDisplayHelper.dp2px(SelectVideoToDownloadActivity.this, 9),
                                MingToolDisplayHelper.dp2px(SelectVideoToDownloadActivity.this, 22), 0, 0);
                        helper.itemView.setBackgroundColor(Color.WHITE);
                        ViewUtils.setVisibilityValue(viewDecoration, View.GONE);
                    } else {
                        // A nested category row is indented 41dp with a light grey background and
                        // a visible decoration, which sets it apart from the top-level flat form.
                        helper.itemView.setPadding(MingToolDisplayHelper.dp2px(SelectVideoToDownloadActivity.this, 41),
                                MingToolDisplayHelper.dp2px(SelectVideoToDownloadActivity.this, 22), 0, 0);
                        helper.itemView.setBackgroundColor(Color.parseColor("#F8F8F8"));
                        ViewUtils.setVisibilityValue(viewDecoration, View.VISIBLE);
                    }

                    // 名字
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), categoryItem.name);
                    // 共几章、几课时
                    TextView tvDesc2 = helper.getView(R.id.tvDesc);
                    // Example: the flat form with sectionNum 12 shows 共12课时, and a nested category
                    // with chapterNum 3 shows 共3章.
                    if (categoryItem.isCourse) {
                        TextViewUtils.setTextSafely(tvDesc2, "共" + categoryItem.sectionNum + "课时");
                    } else {
                        TextViewUtils.setTextSafely(tvDesc2, "共" + categoryItem.chapterNum + "章");
                    }
                    // 展开 or 收起
                    ImageView ivExpandFlag = helper.getView(R.id.ivExpandFlag);
                    // The flat form keeps a fixed catalog icon whatever its expanded state; only
                    // nested categories swap between open and closed icons.
                    if (categoryItem.isCourse) {
                        ivExpandFlag.setImageResource(R.drawable.icon_classdetail_catalog);
                    } else {
                        if (categoryItem.isExpanded()) {
                            ivExpandFlag.setImageResource(R.drawable.icon_catalog_part_close);
                        } else {
                            ivExpandFlag.setImageResource(R.drawable.icon_catalog_part_open);
                        }
                    }

                    // 点击事件监听，实现展开和收起
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = helper.getAdapterPosition();
                            if (categoryItem.isExpanded()) {
                                // The false argument asks the library to expand or collapse
                                // without animation, unlike the course row, which uses the
                                // default.
                                collapse(position, false);
                            } else {
                                expand(position, false);
                            }
                        }
                    });
                    break;
                case ITEM_TYPE_CHAPTER:
                    final ClassDetailCatalogFragment.ChapterItem chapterItem = (ClassDetailCatalogFragment.ChapterItem) item;
                    // 名字
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), chapterItem.name);
                    // 共几节课
                    TextView tvDesc3 = helper.getView(R.id.tvDesc);
                    // Counts the sections actually attached to the chapter, so skipped null
                    // sections are not counted, unlike the server counts used on higher rows.
                    TextViewUtils.setTextSafely(tvDesc3, chapterItem.getSubItemCount() + "节课程");
                    // 展开 or 收起
                    ImageView ivExpandFlag2 = helper.getView(R.id.ivExpandFlag);
                    // The expanded state controls both the arrow icon and a decoration view that
                    // is shown only while the chapter is open.
                    if (chapterItem.isExpanded()) {
                        ivExpandFlag2.setImageResource(R.drawable.icon_catalog_chapter_close);
                        helper.getView(R.id.viewDecoration).setVisibility(View.VISIBLE);
                    } else {
                        ivExpandFlag2.setImageResource(R.drawable.icon_catalog_chapter_open);
                        helper.getView(R.id.viewDecoration).setVisibility(View.GONE);
                    }

                    // 点击事件监听，实现展开和收起
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = helper.getAdapterPosition();
                            if (chapterItem.isExpanded()) {
                                collapse(position, false);
                            } else {
                                expand(position, false);
                            }
                        }
                    });
                    break;
                // Section row: leaf level, and the only level that can be selected for download.
                case ITEM_TYPE_SECTION:
                    final ClassDetailCatalogFragment.SectionItem sectionItem = (ClassDetailCatalogFragment.SectionItem) item;
                    // 名字
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), sectionItem.sectionName);
                    // 课时
                    TextView tvDesc4 = helper.getView(R.id.tvLength);
                    // A zero duration hides the length label; any other value is formatted by
                    // CountdownFormatter.
                    if (sectionItem.videoTimes != 0) {
                        tvDesc4.setVisibility(View.VISIBLE);
                        TextViewUtils.setTextSafely(tvDesc4, CountdownFormatter.formatTime(sectionItem.videoTimes));
                    } else {
                        tvDesc4.setVisibility(View.GONE);
                    }

                    //播放状态标志
                    helper.getView(R.id.ivPlayFlag).setVisibility(View.GONE);
                    TextView tvNotify = helper.getView(R.id.tvNotify);
                    CheckBox checkbox = helper.getView(R.id.checkbox);
                    // Three exclusive states, checked in order: no URL means not yet updated, a
                    // known URL means already downloaded, and otherwise the checkbox shows whether
                    // the section is in selectedSections. Rows are recycled, so the checkbox is
                    // always set explicitly, never left from a previous bind.
                    if (TextUtils.isEmpty(sectionItem.videoUrl)) {
                        tvNotify.setVisibility(View.VISIBLE);
                        tvNotify.setText("未更新");
                        checkbox.setVisibility(View.GONE);
                    } else if (downloadedUrls.contains(sectionItem.videoUrl)) {
                        tvNotify.setVisibility(View.VISIBLE);
                        tvNotify.setText("已下载");
                        checkbox.setVisibility(View.GONE);
                    } else {
                        tvNotify.setVisibility(View.GONE);
                        checkbox.setVisibility(View.VISIBLE);
                        if (selectedSections.contains(sectionItem)) {
                            checkbox.setChecked(true);
                        } else {
                            checkbox.setChecked(false);
                        }
                    }

                    // 设置底部线条的状态
                    int sPosition = helper.getAdapterPosition();
                    // The bottom line is drawn only when the next row in the visible list is also
                    // a section. Example: the last section of an open chapter followed by another
                    // chapter row gets no line, and the last row in the data gets none either.
                    if (sPosition == (getData().size() - 1)) {
                        helper.getView(R.id.viewBottomDecoration)
                                .setVisibility(View.INVISIBLE);
                    } else {
                        MultiItemEntity nextItem = (MultiItemEntity) getData().get(sPosition + 1);
                        if (nextItem instanceof ClassDetailCatalogFragment.SectionItem) {
                            helper.getView(R.id.viewBottomDecoration)
                                    .setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.viewBottomDecoration)
                                    .setVisibility(View.INVISIBLE);
                        }
                    }

                    // 点击事件监听，选中或取消选中当前视频
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The checkbox's visibility doubles as the selectable flag, so taps on
                            // undownloadable or downloaded rows do nothing.
                            if (checkbox.getVisibility() != View.GONE) {
                                if (selectedSections.contains(sectionItem)) {
                                    selectedSections.remove(sectionItem);
                                } else {
                                    // Caps the selection at six. Example: with six selected, 6 + 1
                                    // > 6 triggers the toast and the seventh section is not added.
                                    // Removing an item is never blocked.
                                    if (selectedSections.size() + 1 > 6) {
                                        ToastUtils.show("每次最多只能选中6节视频");
                                        return;
                                    }
                                    selectedSections.add(sectionItem);
                                }
                                //选中个数
                                TextViewUtils.setTextSafely(tvSelectNum, selectedSections.size() + "节视频");
                                // Redraws every row so this row's checkbox reflects the new
                                // selection state.
                                notifyDataSetChanged();
                            }
                        }
                    });
                    break;
            }
        }
    }



    /**
     * ButterKnife routes both buttons here. The download path needs a non-empty selection and
     * storage permission before prepareDownloadFiles starts the chain.
     */
    @OnClick({R.id.ivBack, R.id.tvDownLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDownLoad:
                if (selectedSections.size() == 0) {
                    ToastUtils.show("请选择要下载的视频");
                    return;
                }
                // When permission is missing this returns false and the request's grant callback
                // continues the flow instead, so prepareDownloadFiles is not called twice.
                if (checkPermissionThenDownload()) {
                    prepareDownloadFiles();
                }
                break;
        }
    }

    /**
     * 点击下载执行
     */
    private boolean checkPermissionThenDownload() {
        // Starts the asynchronous permission request and reports false so the caller stops; the
        // rest of the flow runs from the callback.
        if (!hasStoragePermission()) {
            requestStoragePermission();
            return false;
        }
        return true;
    }

    private void requestStoragePermission() {
        XXPermissions
                .with(SelectVideoToDownloadActivity.this)
                .constantRequest()
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean all) {
                        // Continues only when every permission in the storage group is granted; a
                        // partial grant leaves the screen waiting with no message.
                        if (all) {
                            DownloadInitializer.initialize();
                            prepareDownloadFiles();
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean never) {
                        // On refusal the user is told why and taken to the app's system permission
                        // settings.
                        ToastUtils.show("下载必须您同意存取内存卡权限");
                        XXPermissions.gotoPermissionSettings(SelectVideoToDownloadActivity.this);
                    }
                });
    }

    public boolean hasStoragePermission() {
        // Before Android 6.0, permissions are granted at install time, so there is nothing to
        // check at runtime.
        if (SdkVersionChecker.isPreMarshmallow()) {
            return true;
        }

        return XXPermissions.isHasPermission(SelectVideoToDownloadActivity.this, Permission.Group.STORAGE);
    }

    private void prepareDownloadFiles() {
        // Disables the download button for the whole chain to block repeated taps; each path that
        // stops before the credential request re-enables it.
        ViewUtils.setEnabledState(tvDownLoad, false);
        // Checking for and copying the asset file is disk work, so it runs on the background
        // worker, and the result goes back to the main thread either through the handler or
        // through runOnUiThread.
        BackgroundWorker.post(new Runnable() {
            @Override
            public void run() {
                if (!AssetDatabaseCopier.getEncryptFile().exists()) {
                    // Copy the encrypted file from assets.
                    boolean copyOk = AssetDatabaseCopier.copyFromAssets(getAssets());
                    if (copyOk) {
                        // Both branches continue through the handler, so the storage check and
                        // everything after it run on the main thread.
                        handler.sendEmptyMessage(MSG_CHECK_STORAGE);
                    } else {
                        // The toast and the button belong to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("下载加密文件失败，请重试");
                                ViewUtils.setEnabledState(tvDownLoad, true);
                            }
                        });
                    }
                } else {
                    handler.sendEmptyMessage(MSG_CHECK_STORAGE);
                }
            }
        });
    }

    /**
     * Message code for the free-space step; DownloadHandler handles this code only and ignores
     * other codes.
     */
    public static final int MSG_CHECK_STORAGE = 1002;
    /**
     * Built as a field while the activity is constructed on the main thread, so it binds to the
     * main looper and messages posted from the background worker are handled there.
     */
    Handler handler = new DownloadHandler();
    /**
     * Shared download manager, set in initListeners; requestStsAndDownload hands it one source per
     * selected section.
     */
    VideoDownloadManager downloader;

    class DownloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_STORAGE:
                    // On low space the chain stops here and the button is re-enabled so the user
                    // can try again after freeing space.
                    if (hasEnoughStorage()) {
                        checkNetworkThenDownload();
                    } else {
                        ToastUtils.show("内存卡空间不足，请删除部分文件后下载");
                        ViewUtils.setEnabledState(tvDownLoad, true);
                    }
                    break;
            }
        }
    }

    /**
     * Three cases: no network stops the flow, Wi-Fi downloads right away, and a mobile network
     * needs either the saved allow-mobile setting or confirmation in a dialog.
     */
    private void checkNetworkThenDownload() {
        if (!MingToolNetHelper.isNetworkConnected(this)) {
            ToastUtils.show("请检查您的网络是否开启。");
            ViewUtils.setEnabledState(tvDownLoad, true);
        } else if (MingToolNetHelper.isWifiConnected(this)) {
            requestStsAndDownload();
        } else {
            // Re-enabled before the dialog, so cancelling it leaves the button usable; if the
            // request goes ahead, its onStart disables the button again.
            ViewUtils.setEnabledState(tvDownLoad, true);
            // Defaults to false when the preference has never been saved, so the first
            // mobile-network download always asks.
            boolean isAllowDownloadInPhoneNet = MingToolSPHelper
                    .getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_DOWNLOAD", false);
            if (!isAllowDownloadInPhoneNet) {
                new NotifyDialog2(this)
                            .setTitle("网络提示")
                            .setContent("下载视频需要大量的流量，您现在未处于wifi状态，是否直接下载？")
                            .setListener(new NotifyDialog2.NotifyListener() {
                                @Override
                                public void onConfirm(View view) {
                                    // Only confirming continues; the dialog exposes no other
                                    // callback here, so dismissing it simply ends the chain.
                                    requestStsAndDownload();
                                }
                            })
                            .show();
                } else {
                    requestStsAndDownload();
                }
            }
    }

    /**
     * Reports whether external storage has more than 100 MB free. If StatFs or the directory
     * lookup throws, the result stays true and the download goes ahead.
     */
    private boolean hasEnoughStorage() {
        boolean hasEnoughtStorage = true;
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // The block product is computed in long before the float conversion. Example:
            // 4096-byte blocks × 51200 free blocks = 209715200 bytes, and dividing by 1024 twice
            // gives 200 MB, which passes the check.
            float availableSize = blockSize * availableBlocks * 1.0f / 1024 / 1024;
            hasEnoughtStorage = (availableSize > 100);
        } catch (Exception e) {
            // ignore
        }
        return hasEnoughtStorage;
    }

    /*下载选中的多个视频*/
    private void requestStsAndDownload() {

        // Returns without a request when nothing is selected, which also covers a confirmation
        // that arrives after the selection was cleared.
        if (selectedSections == null || selectedSections.size() == 0) {
            return;
        }

        // One set of temporary credentials is requested for the whole batch and shared by every
        // selected section.
        HttpRequester.postString("https://video.example/getTmpInfo",
                TAG, new ResultCallback() {
                    @Override
                    public void onStart() {
                        // 禁用UI
                        ViewUtils.setEnabledState(tvDownLoad, false);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String jsonStr) {
                        if (ActivityUtils.isActivityFinished(SelectVideoToDownloadActivity.this)
                                || ViewUtils.isNull(rvContent)) {
                            return;
                        }

                        // 解析
                        ResponsePlayStsEntity entity = MingToolGsonHelper.toBean(jsonStr, ResponsePlayStsEntity.class);

                        // Only a parsed response with status 200 queues downloads; any other
                        // result shows an error toast and keeps the selection so the user can
                        // retry.
                        if (entity != null && entity.statusCode == 200) {
                            for (int i = 0; i < selectedSections.size(); i++) {
                                ClassDetailCatalogFragment.SectionItem sectionItem = selectedSections.get(i);
                                vediodown downloadEntity = new vediodown();
                                // The record's class id is always the launch target id, so in
                                // resource mode it holds the resource id.
                                downloadEntity.setClassName(className);
                                downloadEntity.setClassId(transmitEntity.targetId + "");
                                downloadEntity.setChapterId(sectionItem.chapterId+"");
                                downloadEntity.setChapterName(sectionItem.chapterName);
                                downloadEntity.setName(sectionItem.sectionName);
                                downloadEntity.setVedioUrl(sectionItem.videoUrl);//sectionVideoUrl2
                                // The record is saved before the download is queued, and the URL
                                // is added to downloadedUrls, so the row shows as downloaded on
                                // the next redraw even while the file is still being fetched.
                                downloadDao.save(downloadEntity);
                                downloadedUrls.add(sectionItem.videoUrl);

                                VidSts vidSts = new VidSts();
                                // The section's URL is passed as the video id; the three
                                // credential fields come from the same response for every section
                                // in the batch.
                                vidSts.setVid(sectionItem.videoUrl);// vid
                                vidSts.setAccessKeyId(entity.access_key_id);
                                vidSts.setAccessKeySecret(entity.access_key_secret);
                                vidSts.setSecurityToken(entity.security_token);
                                downloader.addDownload(vidSts);
                            }
                            // Clearing the selection and refreshing the adapter turns the queued
                            // rows into downloaded labels and resets the selection count text.
                            selectedSections.clear();
                            if (catalogAdapter != null) {
                                catalogAdapter.notifyDataSetChanged();
                            }
                            TextViewUtils.setTextSafely(tvSelectNum, "");
                        } else {
                            ToastUtils.show("请求sts错误");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed credential request only shows the message; the selection stays
                        // intact for another attempt.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCancel() {
                        // 解禁UI
                        ViewUtils.setEnabledState(tvDownLoad, true);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // 取消网络相关
        HttpRequester.cancel(TAG);
        // Cancels every request tagged with TAG before the activity is torn down, so callbacks are
        // not delivered into a destroyed screen.
        super.onDestroy();
    }

    /**
     * Entry point for other screens. The extra key must match the one initListeners reads, and
     * targetId is interpreted according to isClassRequest.
     */
    public static void launch(Context context, TransmitEntity transmitEntity) {
        Intent intent = new Intent(context, SelectVideoToDownloadActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", transmitEntity);
        context.startActivity(intent);
    }
}
