package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorCode;
import com.bellanix.zr.utils.download.DownloadInfoListener;
import com.bellanix.zr.utils.download.DownloadMediaInfo;
import com.bellanix.zr.utils.download.VideoDownloadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zalnoza.entity.vediodown;

/**
 * 正在下载：表vediodown中未完成的视频及其下载进度；完成的视频从列表移出。
 */
public class DownLoadingActivity extends MyActivity implements DownloadInfoListener {

    RecyclerView rvContent;
    MimgUIEmptyView emptyLayout;
    DownloadingAdapter adapter;
    // 视频地址 -> 进度（%），-1 为下载失败
    final Map<String, Integer> progresses = new HashMap<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownLoadingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloading;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvContent = findViewById(R.id.rvContent);
        emptyLayout = findViewById(R.id.emptyLayout);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter = new DownloadingAdapter());
        VideoDownloadManager.getInstance(this).addDownloadInfoListener(this);
        loadRows();
    }

    private void loadRows() {
        List<vediodown> rows = new ArrayList<>();
        for (vediodown row : LiveZalnozaApplication.getInstance().getDaoSession().getVediodownDao().loadAll()) {
            if (row.getIsDone() == null || !row.getIsDone()) {
                rows.add(row);
            }
        }
        adapter.setNewData(rows);
        if (rows.isEmpty()) {
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "没有正在下载的课件", null, null);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void setProgress(DownloadMediaInfo info, int percent) {
        if (info != null && info.getVideoUrl() != null) {
            progresses.put(info.getVideoUrl(), percent);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProgress(DownloadMediaInfo info, int percent) {
        setProgress(info, percent);
    }

    @Override
    public void onCompletion(DownloadMediaInfo info) {
        // 完成的行由VideoDownloadListener标记，这里重新读表
        rvContent.post(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    loadRows();
                }
            }
        });
    }

    @Override
    public void onError(DownloadMediaInfo info, ErrorCode errorCode, String msg, String requestId) {
        setProgress(info, -1);
    }

    @Override
    public void onPrepared(List<DownloadMediaInfo> infos) {
    }

    @Override
    public void onAdd(DownloadMediaInfo info) {
    }

    @Override
    public void onStart(DownloadMediaInfo info) {
        setProgress(info, 0);
    }

    @Override
    public void onStop(DownloadMediaInfo info) {
    }

    @Override
    public void onWait(DownloadMediaInfo info) {
    }

    @Override
    public void onDelete(DownloadMediaInfo info) {
    }

    @Override
    public void onDeleteAll() {
        loadRows();
    }

    @Override
    public void onFileProgress(DownloadMediaInfo info) {
    }

    @Override
    protected void onDestroy() {
        VideoDownloadManager.getInstance(this).removeDownloadInfoListener(this);
        super.onDestroy();
    }

    class DownloadingAdapter extends BaseQuickAdapter<vediodown, BaseViewHolder> {

        DownloadingAdapter() {
            super(R.layout.item_downloading);
        }

        @Override
        protected void convert(BaseViewHolder helper, vediodown item) {
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), item.getName());
            Integer progress = progresses.get(item.getVedioUrl());
            String state;
            if (progress == null) {
                state = "等待下载";
            } else if (progress < 0) {
                state = "下载失败";
            } else {
                state = "已下载" + progress + "%";
            }
            String chapter = TextUtils.isEmpty(item.getChapterName()) ? "" : item.getChapterName() + "  ";
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvDesc), item.getClassName() + "  " + chapter + state);
            ((ProgressBar) helper.getView(R.id.pbProgress)).setProgress(progress == null || progress < 0 ? 0 : progress);
        }
    }
}
