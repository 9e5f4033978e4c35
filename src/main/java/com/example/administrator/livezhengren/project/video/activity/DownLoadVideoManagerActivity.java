/*
 * Shows the user's finished video downloads grouped by course and then chapter, and counts the
 * unfinished ones in a header. dealData reads every download record from the local table, deletes
 * finished records whose file is gone, and rebuilds the allVideos and courses lists and a fresh
 * adapter; it runs at start, on each refresh event from the bus, and after a clear. Tapping a
 * course posts its chapters as a sticky event and opens the finished-download screen. At start a
 * server request checks for bought courses; if there are none, a dialog the back key cannot
 * dismiss offers to clear all downloads and then closes the screen. A long press on the header's
 * clear text also wipes the downloader queue, the table and the download directory.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnoza.dao.vediodownDao;
import cn.zalnoza.entity.vediodown;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.download.DownloadInitializer;
import com.example.administrator.livezhengren.download.AssetDatabaseCopier;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusDownLoadRefrshEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusDownOverEntity;
import com.example.administrator.livezhengren.model.request.RequestUserBuyCourseTypeEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserBuyedCourseTypeEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.code.MingToolFileHelper;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.MingToolStorageCardHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;
import com.bellanix.zr.utils.download.VideoDownloader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载课件的管理界面
 */
public class DownLoadVideoManagerActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_video_manager;
    }

    /**
     * Opens this screen from any context; it takes no extras because the screen loads all its data
     * from the local table.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DownLoadVideoManagerActivity.class);
        context.startActivity(starter);
    }

    /**
     * allVideos holds only unfinished records and courses holds only finished ones grouped by
     * course; dealData clears and refills both on every call, so nothing else should keep
     * references to their contents.
     */
    ArrayList<vediodown> allVideos = new ArrayList<>();
    ArrayList<CourseItem> courses = new ArrayList<>();
    public static final String TAG = "DownLoadVideoManagerActivity";

    /**
     * The bus is registered before the first dealData call so later refresh events reach this
     * screen; dealData is called with null because it never reads its argument.
     */
    @Override
    protected void initListeners() {
        EventBus.getDefault().register(this);
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        DownloadInitializer.initialize();
        dealData(null);
        checkBuyedCourses();
    }

    // 用户没有已购课程时弹出提示框
    private void checkBuyedCourses() {
        // Falls back to user id 0 when no user id has been stored.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        RequestUserBuyCourseTypeEntity requestUserBuyCourseTypeEntity = new RequestUserBuyCourseTypeEntity(userId);
        HttpRequester.postJson(requestUserBuyCourseTypeEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                // The response can arrive after the screen is destroyed or before its views are
                // bound, so both cases drop the result.
                if (ActivityUtils.isDestroyed(DownLoadVideoManagerActivity.this)) {
                    return;
                }
                if (ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseUserBuyedCourseTypeEntity type = MingToolGsonHelper.toBean(data, ResponseUserBuyedCourseTypeEntity.class);
                if (type == null) {
                    return;
                }

                // A missing or empty list means the user has bought nothing; posting through
                // rvContent runs the dialog code on the main thread.
                if (type.getData() == null || type.getData().size() == 0) {
                    rvContent.post(new Runnable() {
                        @Override
                        public void run() {
                            Dialog dialog = new DownloadNotifyDialog(DownLoadVideoManagerActivity.this).show();
                            if (dialog != null) {
                                // With cancel disabled the dialog closes only through its own
                                // buttons, and each of them finishes this screen.
                                dialog.setCancelable(false);
                            }
                        }
                    });
                }
            }

            // Failures are ignored, so no dialog appears when the request fails.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the free space reflects downloads or clears done on other
        // screens.
        TextViewUtils.setTextSafely(tvSDAvailableSize, "可用空间：" + MingToolStorageCardHelper.getSDAvailableSize(this));
    }

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @BindView(R.id.tvSDAvailableSize)
    TextView tvSDAvailableSize;

    /**
     * Rebuilds the grouping on the main thread. Example: records A (class c1, chapter h1, done), B
     * (c1, h2, done), C (c1, h1, done) and D (not done) give allVideos [D] and courses [c1 with h1
     * {A, C} and h2 {B}], and the header then reads one downloading item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealData(EventBusDownLoadRefrshEntity entity) {
        vediodownDao vediodownDao = LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao();
        List<vediodown> videosTemp = vediodownDao.loadAll();
        MingToolLogHelper.i(videosTemp.size() + "==================下载视频数量=================");
        allVideos.clear();
        courses.clear();
        for (int i = 0; i < videosTemp.size(); i++) {
            vediodown vediodown = videosTemp.get(i);
            // A null done flag counts as not done, so such records go to the downloading count.
            if (vediodown.getIsDone() == null || !vediodown.getIsDone()) {
                allVideos.add(vediodown);
                continue;
            }

            // The record is deleted from the table while the loop runs, so it vanishes from both
            // lists and from later loads.
            if (!MingToolFileHelper.isFileExists(vediodown.getLocationurl())) {
                //下载完成 但是删除了视频
                vediodownDao.delete(vediodown);
                continue;
            }

            //进入这里 说明肯定是已下载的视频了
            //将视频的基本信息归类
            CourseItem course = null;
            //找出对应的课程
            for (int j = 0; j < courses.size(); j++) {
                CourseItem courseItemTemp = courses.get(j);
                if (courseItemTemp.classId.equals(vediodown.getClassId())) {
                    course = courseItemTemp;
                    break;
                }
            }
            // A new course is created with its first chapter and first video at once, so every
            // course in the list has a non-null chapters list.
            if (course == null) {
                //说明没有这门课程
                course = new CourseItem(vediodown.getClassId(), vediodown.getClassName());
                ChapterItem chapterItem = new ChapterItem(vediodown.getChapterId(), vediodown.getChapterName());
                VideoDownloadItem vedioStudy = new VideoDownloadItem(vediodown.getVedioUrl(), vediodown.getName(), vediodown.getLocationurl());
                // A null total size is stored as 0 so the summing in bindItem never unboxes a
                // null.
                if (vediodown.getTotalSize() == null) {
                    vedioStudy.setSize(0);
                } else {
                    vedioStudy.setSize(vediodown.getTotalSize());
                }
                vedioStudy.video = vediodown;
                chapterItem.addSubItem(vedioStudy);
                course.addChapter(chapterItem);
                courses.add(course);
                continue;
            }

            //进入这里 说明课程已经有 现在要找出对应的章节
            ChapterItem chapter = null;
            for (int j = 0; j < course.chapters.size(); j++) {
                ChapterItem chapterTemp = course.chapters.get(j);
                if (chapterTemp.chapterId.equals(vediodown.getChapterId())) {
                    chapter = chapterTemp;
                    break;
                }
            }

            if (chapter == null) {
                //说明没有章节
                chapter = new ChapterItem(vediodown.getChapterId(), vediodown.getChapterName());
                VideoDownloadItem vedioStudy = new VideoDownloadItem(vediodown.getVedioUrl(), vediodown.getName(), vediodown.getLocationurl());
                if (vediodown.getTotalSize() == null) {
                    vedioStudy.setSize(0);
                } else {
                    vedioStudy.setSize(vediodown.getTotalSize());
                }
                vedioStudy.video = vediodown;
                chapter.addSubItem(vedioStudy);
                course.addChapter(chapter);
                continue;
            }
            //进入这里 说明是 有章节 只要直接添加小节就好
            VideoDownloadItem vedioStudy = new VideoDownloadItem(vediodown.getVedioUrl(), vediodown.getName(), vediodown.getLocationurl());
            if (vediodown.getTotalSize() == null) {
                vedioStudy.setSize(0);
            } else {
                vedioStudy.setSize(vediodown.getTotalSize());
            }
            vedioStudy.video = vediodown;
            chapter.addSubItem(vedioStudy);
        }
        // A new layout manager and adapter are set on every call, so the header's downloading
        // count is rebuilt from the current allVideos.
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        VideoManagerAdapter videoManagerAdapter = new VideoManagerAdapter();
        videoManagerAdapter.addHeaderView(createHeaderView());
        rvContent.setAdapter(videoManagerAdapter);
        videoManagerAdapter.setNewData(courses);
        videoManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item != null) {
                    // The adapter's data is the courses list, so each item it returns is a
                    // CourseItem.
                    CourseItem courseItem = (CourseItem) item;
                    ArrayList<ChapterItem> list = courseItem.chapters;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // The chapter list is posted sticky before the next screen starts, so it is
                    // still on the bus when that screen registers. A course with no chapters sends
                    // an empty list, not null.
                    EventBus.getDefault().postSticky(new EventBusDownOverEntity(list));
                    DownLoadOverActivity.start(DownLoadVideoManagerActivity.this);
                }
            }
        });
    }

    /**
     * One course with its chapters in the order they were first met; chapters stays null until
     * addChapter runs.
     */
    class CourseItem {
        String classId;
        String className;
        ArrayList<ChapterItem> chapters;

        public CourseItem(String classId, String className) {
            this.classId = classId;
            this.className = className;
        }

        public void addChapter(ChapterItem chapterItem) {
            if (chapters == null) {
                chapters = new ArrayList<>();
            }
            chapters.add(chapterItem);
        }

        /**
         * Unlike the constructor, both setters store an empty string in place of null.
         */
        public void setClassId(String classId) {
            if (classId == null) {
                classId = "";
            }
            this.classId = classId;
        }

        public void setClassName(String className) {
            if (className == null) {
                className = "";
            }
            this.className = className;
        }
    }

    public static final int TYPE_CHAPTER = 0;// 代表这个是章

    public static final int TYPE_VIDEO = 1;// 代表这个是小节

    /**
     * Level-0 expandable chapter whose sub items are its finished videos; it is the list handed on
     * to the next screen through the sticky event.
     */
    public static class ChapterItem extends AbstractExpandableItem<VideoDownloadItem> implements MultiItemEntity {

        String chapterId;
        String chapterName;

        public ChapterItem(String chapterId, String chapterName) {
            this.chapterId = chapterId;
            this.chapterName = chapterName;
        }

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
     * One finished video; video points back to its record, and size is the value summed and shown
     * with an M suffix in bindItem.
     */
    public static class VideoDownloadItem implements MultiItemEntity {

        vediodown video;
        Integer size;
        String url;
        String name;
        String localPath;

        public void setSize(Integer size) {
            this.size = size;
        }

        public VideoDownloadItem(String url, String name, String localPath) {
            this.url = url;
            this.name = name;
            this.localPath = localPath;
        }

        @Override
        public int getItemType() {
            return TYPE_VIDEO;
        }
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_download_video_manager_headerview, null);
        TextView tvDownloadingNum = headerView.findViewById(R.id.tvDownloadingNum);
        // The count is read once when the header is built, so it changes only when dealData builds
        // a new header.
        TextViewUtils.setTextSafely(tvDownloadingNum, "共" + allVideos.size() + "个课件正在下载");
        headerView.findViewById(R.id.llGoDownloading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the downloading screen only when at least one unfinished record exists.
                if (allVideos.size() == 0) {
                    ToastUtils.show("没有正在下载的课件");
                    return;
                }
                DownLoadingActivity.start(DownLoadVideoManagerActivity.this);
            }
        });
        TextView tvClear = headerView.findViewById(R.id.tvClear);
        // Clearing needs a long press; a plain tap on this text does nothing.
        tvClear.setLongClickable(true);
        tvClear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MingToolLogHelper.i("=============================onLongClick=================");
                clearAllDownloads();
                return true;
            }
        });
        return headerView;
    }

    /**
     * The downloader is cancelled first, then all table rows are deleted, then the download
     * directory. An exception from cancelAll is swallowed, so the table and files are still
     * cleared. The toast appears only when deleteDir reports success, and dealData then rebuilds
     * the now empty lists.
     */
    private void clearAllDownloads() {

        try {
            VideoDownloader.getInstance(getApplicationContext()).cancelAll();
        } catch (Exception e) {
        }
        //清理数据库
        LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao().deleteAll();
        //清理文件
        if (MingToolFileHelper.deleteDir(AssetDatabaseCopier.getDir(DownLoadVideoManagerActivity.this))) {
            ToastUtils.show("清理完成");
        }
        dealData(null);
    }

    class VideoManagerAdapter extends BaseQuickAdapter<CourseItem,BaseViewHolder> {
        public VideoManagerAdapter() {
            super(R.layout.item_download_video_manager);
        }
        @Override
        protected void convert(BaseViewHolder helper, CourseItem item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, CourseItem courseItem) {
            TextView tvName = (TextView) holder.getView(R.id.tvName);
            TextViewUtils.setTextSafely(tvName, courseItem.className);
            // Sums the video count and size over all chapters; chapters sized [100, 50] and [30]
            // give "3课件   180M".
            int countVideoSize = 0;
            int countSlectedVideo = 0;
            for (int i = 0; i < courseItem.chapters.size(); i++) {
                List<VideoDownloadItem> subItems = courseItem.chapters.get(i).getSubItems();
                countSlectedVideo += subItems.size();
                for (int j = 0; j < subItems.size(); j++) {
                    countVideoSize += subItems.get(j).size;
                }
            }

            TextView tvDesc = (TextView) holder.getView(R.id.tvDesc);
            TextViewUtils.setTextSafely(tvDesc, countSlectedVideo + "课件   " + countVideoSize + "M");
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Notice for users with no bought courses. Cancel and close only finish the screen, while
     * confirm first clears every download.
     */
    public class DownloadNotifyDialog extends MingUIBaseDialogBuilder<DownloadNotifyDialog> {

        public DownloadNotifyDialog(Context context) {
            super(context);
        }

        @Override
        protected View builderView(Context context) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_download_notify_dialog, null);

            dialogView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    DownLoadVideoManagerActivity.this.finish();
                }
            });
            dialogView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    DownLoadVideoManagerActivity.this.finish();
                }
            });
            dialogView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearAllDownloads();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    DownLoadVideoManagerActivity.this.finish();
                }
            });
            return dialogView;
        }
    }

    /**
     * Cancelling the tagged request before unregistering keeps its callback and bus events from
     * reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        HttpRequester.cancel(TAG);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
