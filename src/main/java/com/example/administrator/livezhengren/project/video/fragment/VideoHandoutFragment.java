/*
 * Shows the PDF handout for a section chosen elsewhere, which arrives as an event bus message.
 * eventHandout clears the current document, shows the loading overlay and posts the section to the
 * handler with a one-second delay. Any earlier pending post is dropped, so quick successive picks
 * load only the last one. The handler calls showHandout, which opens a cached file named after the
 * section or downloads it into the handout directory first; both paths end in showPdf, which loads
 * the file at pageIndex. showError and showHandoutLoading switch the overlay between its two
 * states, and onDestroy recycles the viewer, unregisters, and cancels pending messages and
 * downloads.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.download.AssetDatabaseCopier;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.ralvalor.mingui.util.code.MingToolFileHelper;
import com.ralvalor.mingui.widget.qumui.MingUILoadingView;
import com.shockwave.pdfium.PdfDocument;
import com.yanzhenjie.kalle.download.Callback;
import com.yanzhenjie.kalle.download.Download;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频讲义
 */
public class VideoHandoutFragment extends MyNormalFragment {


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * The page the viewer opens on. It is updated on each page change and reset to 0 when a new
     * section arrives, so a new handout starts at its first page.
     */
    int pageIndex = 0;
    /**
     * Every download shares this tag, so starting one can cancel the previous one and onDestroy
     * can cancel whatever is running.
     */
    private String downloadTag = "handoutDownTag";

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlWarning)
    RelativeLayout rlWarning;
    @BindView(R.id.loadingView)
    MingUILoadingView loadingView;

    public VideoHandoutFragment() {

    }

    public static VideoHandoutFragment newInstance() {
        return new VideoHandoutFragment();
    }

    /**
     * Identifies the delayed section message so it can be removed when a newer section arrives or
     * the fragment is destroyed.
     */
    private int messageWhat = 1221;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with this id and a SectionInfo payload are acted on; anything else is
            // ignored.
            if (msg.what == messageWhat) {
                if (msg.obj != null) {
                    if (msg.obj instanceof ClassDetailCatalogFragment.SectionInfo) {
                        ClassDetailCatalogFragment.SectionInfo section = (ClassDetailCatalogFragment.SectionInfo) msg.obj;
                        showHandout(section);
                    }
                }

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_handout;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
    }

    /**
     * 接收章节数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHandout(ClassDetailCatalogFragment.SectionInfo section) {
        // Sections with no handout URL show the error text instead of a loading state.
        if (section != null && !TextUtils.isEmpty(section.handoutUrl)) {
            showHandoutLoading();
            if (pdfView != null) {
                pdfView.stopFling();
                // The current document is released and hidden at once, so the old handout is not
                // visible during the one-second delay.
                pdfView.recycle();
                pageIndex = 0;
                pdfView.removeAllViews();
                pdfView.setVisibility(View.GONE);
            }
            if (handler != null) {
                // Dropping the pending message first means only the latest section is handled when
                // sections change in quick succession.
                handler.removeMessages(messageWhat);
                Message message = new Message();
                message.what = messageWhat;
                message.obj = section;
                handler.sendMessageDelayed(message, 1000L);
            }

        } else {
            showError("该课程暂时没有讲义信息");
        }
    }

    public void showHandout(ClassDetailCatalogFragment.SectionInfo section) {

        // The cache file is keyed by section name alone, so sections with the same name share one
        // PDF file.
        String name = section.name + ".pdf";
        File file = new File(getHandoutDir().getPath(), name);
        if (MingToolFileHelper.isFileExists(file)) {
            showPdf(file.getPath());
        } else {
            downloadHandout(section.handoutUrl, name);
        }
    }

    private void downloadHandout(String url, String fileName) {
        // Cancelling by tag stops an earlier handout download before the new one starts.
        com.yanzhenjie.kalle.Kalle.Download.cancel(downloadTag);
        com.yanzhenjie.kalle.Kalle.Download.get(url).tag(downloadTag).directory(getHandoutDir().getPath())
                .fileName(fileName).onProgress(new Download.ProgressBar() {
            @Override
            public void onProgress(int progress, long byteCount, long speed) {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
                // Replaces the overlay text with the reported download speed while progress
                // arrives.
                TextViewUtils.setTextSafely(tvEmpty, "" + speed + "kb/s");
            }
        }).perform(new Callback() {
            @Override
            public void onStart() {
                showHandoutLoading();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish(String path) {
                // Receives the saved file's path, and showPdf checks that the file exists before
                // loading it.
                showPdf(path);
            }

            @Override
            public void onException(Exception e) {
                showError("加载讲义失败");
            }

            @Override
            public void onEnd() {

            }
        });


    }

    /**
     * 显示本地讲义PDF
     *
     * @param path
     */
    private void showPdf(String path) {
        // pdfView is null once the views are unbound, so late callbacks return here without
        // touching the screen.
        if (pdfView == null) {
            return;
        }
        // A missing file shows the error instead of being handed to the viewer.
        if (!MingToolFileHelper.isFileExists(path)) {
            showError("加载讲义失败");
            return;
        }
        ViewUtils.setVisibilityValue(rlWarning, View.GONE);
        ViewUtils.setVisibilityValue(pdfView, View.VISIBLE);
        try {
            pdfView.recycle();
            boolean recycled = pdfView.isRecycled();
            if (recycled) {
                pdfView.fromFile(new File(path))
                        .defaultPage(pageIndex)//设置默认显示页
                        .onPageChange(new com.github.barteksc.pdfviewer.listener.OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // Keeps pageIndex equal to the page currently shown.
                                pageIndex = page;
                            }
                        })
                        .enableAnnotationRendering(true)
                        .onError(new com.github.barteksc.pdfviewer.listener.OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // Deleting the file forces a fresh download next time instead of
                                // reopening a damaged cached copy.
                                new File(path).delete();
                                showError("加载讲义失败");
                            }
                        })
                        .onLoad(new com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                if (pdfView != null)
                                    addBookmarks(pdfView.getTableOfContents(), "-");
                            }
                        })
                        .scrollHandle(new DefaultScrollHandle(getContext()))// 设置默认的滚动条手柄
                        .spacing(10)
                        .onPageError(new com.github.barteksc.pdfviewer.listener.OnPageErrorListener() {
                            @Override
                            public void onPageError(int page, Throwable t) {
                                showError("加载讲义失败");
                            }
                        })
                        .load();
            }

        } catch (Exception e) {
            showError("加载讲义失败");
        }
    }

    private void showError(String errText) {
        // Error state: the overlay shows only the message text, with the spinner and progress bar
        // hidden.
        ViewUtils.setVisibilityValue(rlWarning, View.VISIBLE);
        ViewUtils.setVisibilityValue(loadingView, View.GONE);

        ViewUtils.setVisibilityValue(progressBar, View.GONE);
        ViewUtils.setVisibilityValue(tvEmpty, View.VISIBLE);
        TextViewUtils.setTextSafely(tvEmpty, errText);
    }

    private void showHandoutLoading() {

        // Loading state: the overlay covers the viewer with the spinner, progress bar and text all
        // visible.
        ViewUtils.setVisibilityValue(rlWarning, View.VISIBLE);
        ViewUtils.setVisibilityValue(loadingView, View.VISIBLE);

        ViewUtils.setVisibilityValue(progressBar, View.VISIBLE);
        ViewUtils.setVisibilityValue(tvEmpty, View.VISIBLE);
    }



    public void addBookmarks(List<PdfDocument.Bookmark> bookmarks, String levelText) {
        for (PdfDocument.Bookmark bookmark : bookmarks) {
            if (bookmark.hasChildren()) {
                addBookmarks(bookmark.getChildren(), levelText + "-");
            }
        }
    }

    @Override
    public void onDestroy() {
        if (pdfView != null) {
            // Releases the viewer's document before the views go away.
            pdfView.recycle();
        }
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Removes a pending section message so showHandout cannot run after destroy.
            handler.removeMessages(messageWhat);
        }

        // Stops a download that is still running so its callbacks do not update a destroyed
        // fragment.
        com.yanzhenjie.kalle.Kalle.Download.cancel(downloadTag);
        super.onDestroy();
    }


    private File getHandoutDir() {
        File file = null;
        File result;
        File rootDir = AssetDatabaseCopier.getStorageDir();

        // Prefers a pdf folder under the shared storage directory and creates it if absent. When
        // that root is null or not a directory, it falls back to the app's internal files
        // directory.
        if (rootDir != null && rootDir.isDirectory()) {
            file = new File(rootDir, "pdf");
            if (!file.exists()) {
                file.mkdirs();
            }
            result = file;
        } else {
            result = getContext().getFilesDir();
        }
        return result;
    }
}
