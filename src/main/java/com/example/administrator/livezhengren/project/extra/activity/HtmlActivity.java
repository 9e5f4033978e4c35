/*
 * Shows a web page in an X5WebView under a title bar with an optional share button, and is started
 * through the static open methods, which put the page data into intent extras. initListeners reads
 * either a serializable ShareEntity or a plain URL and title pair. With an entity the share button
 * is always shown; with the plain pair it is shown only when a boolean extra is true. When the
 * page is scrolled to its end and the screen was opened from news, a score request is posted at
 * most once per activity instance. A page asking for a file through openFileChooser gets one image
 * picked with Matisse after the camera permission check, and onActivityResult hands it back
 * through the stored filePathCallback.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.request.RequestAddScoreEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.project.exam.parser.GlideImageEngine;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.view.X5WebView;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageSizeFilter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.m7.imkfsdk.b_2;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Html界面
 */
public class HtmlActivity extends MyShareActivity {
    /**
     * Passed to Matisse.forResult and checked again in onActivityResult, so only the picker's own
     * result is handed to the page.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 831;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.webView)
    X5WebView webView;

    /**
     * Filled from the TRANSMIT_ENTITY extra. It stays null when the screen is opened with openUrl
     * or openUrlInNewTask, and then a share click does nothing.
     */
    ShareEntity entity;
    //已新增积分
    boolean hasAddedScore = false;

    /**
     * Compared with fromWhere. Only openEntityFrom puts TRANSMIT_FROMWHERE, so every other opener
     * leaves fromWhere at its default 0 and the scroll-to-end scoring stays off.
     */
    public static final int FROM_NEWS = 1;//从新闻来的
    //从哪里来
    int fromWhere;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        fromWhere = getIntent().getIntExtra("TRANSMIT_FROMWHERE", 0);

        entity = (ShareEntity) getIntent().getSerializableExtra("TRANSMIT_ENTITY");

        // An entity takes precedence: the URL, title and share-button extras are read only when no
        // entity was sent.
        if (entity == null) {
            String strTitle = getIntent().getStringExtra("TRANSMIT_STRING");
            String strUrl = getIntent().getStringExtra("TRANSMIT_URL");
            TextViewUtils.setTextSafely(tvTitle, strTitle);
            webView.loadUrl(strUrl);
            // The share button stays hidden unless the caller put true under TRANSMIT_BOOLEAN, and
            // neither openUrl nor openUrlInNewTask puts it.
            boolean showShareButton = getIntent().getBooleanExtra("TRANSMIT_BOOLEAN", false);
            ViewUtils.setVisibilityValue(ivShare, showShareButton ? View.VISIBLE : View.GONE);
        } else {
            TextViewUtils.setTextSafely(tvTitle, entity.title);
            webView.loadUrl(entity.url);
            ViewUtils.setVisibilityValue(ivShare, View.VISIBLE);
        }

        // Only onPageEnd acts. The top and general scroll callbacks are left empty.
        webView.setOnScrollChangeListener(new X5WebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                //表示已滚到底部
                MingToolLogHelper.i("滚动到新闻底部");
                // Both conditions must hold. The flag stops any later arrival at the page end from
                // posting a second request for the same activity instance.
                if (!hasAddedScore && fromWhere == FROM_NEWS) {
                    int id = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
                    RequestAddScoreEntity jsonEntity = new RequestAddScoreEntity(id, "news");
                    // The request is posted without a callback, and the flag below is set right
                    // after posting, without waiting for any result.
                    HttpRequester.postJson(jsonEntity);
                    hasAddedScore = true;
                }

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });

        //处理网页中的文件选择
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * On Marshmallow and later this checks the CAMERA runtime permission. Earlier versions grant
     * permissions at install time, so it simply returns true.
     */
    @Override
    public boolean hasStoragePermission() {
        if (!SdkVersionChecker.isPreMarshmallow()) {
            return XXPermissions.isHasPermission(this, new String[]{"android.permission.CAMERA"});
        } else {
            return true;
        }
    }

    /**
     * This is a field initializer, so the client already exists when initListeners passes it to
     * setWebChromeClient. Only the single-Uri openFileChooser request opens the picker.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
            // The callback is stored before the permission check. Both the direct path and the
            // permission-granted path then deliver the chosen image to it later in
            // onActivityResult.
            filePathCallback = uploadFile;
            if (ensureCameraPermission()) {
                openMatisse();
            }
        }

        // Returning false tells the web view that this request is not handled here, so no picker
        // opens and filePathCallback is left untouched.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            return false;
        }

    };

    /**
     * Holds the page's pending file request. It is cleared after each delivered value so the page
     * is answered once.
     */
    ValueCallback<Uri> filePathCallback;

    /**
     * Returns true when the picker may open right away. Otherwise it starts the permission request
     * and returns false, leaving openMatisse to the permission callback.
     */
    private boolean ensureCameraPermission() {
        if (!hasStoragePermission()) {
            requestCameraPermission();
            return false;
        }
        return true;
    }

    /**
     * When every requested permission is granted, the picker opens. On denial the user sees a
     * toast and is sent to the app's permission settings screen.
     */
    private void requestCameraPermission() {
        XXPermissions.with(this)
                .constantRequest()
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> list, boolean allGranted) {
                        if (allGranted) {
                            openMatisse();
                        }
                    }


                    @Override
                    public void noPermission(List<String> list, boolean quick) {
                        ToastUtils.show("您必须打开相机权限，才能选择图片。");
                        XXPermissions.gotoPermissionSettings(HtmlActivity.this);
                    }
                });
    }

    /**
     * Opens Matisse for a single image (maxSelectable 1) with a camera capture option whose files
     * are shared through the fileProvider authority. Thumbnails are scaled to 0.85 and loaded
     * through GlideImageEngine, and the result returns to onActivityResult under
     * REQUEST_CODE_PICK_IMAGE.
     */
    private void openMatisse() {
        Matisse.from(this)
                .choose(MimeType.ofNormalImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.livezhengren.fileProvider"))
                .maxSelectable(1)
                .addFilter(new ImageSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only while a page request is waiting. Without one, picker results
        // are ignored.
        if (filePathCallback != null) {
            // When the picker returns no data intent, for example on cancel, null is delivered so
            // the page is not left waiting and can ask again.
            if (data == null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_PICK_IMAGE) {
                // Only the first path is used, which matches maxSelectable(1). The path is turned
                // into a file Uri before delivery.
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths == null || paths.size() == 0) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                    return;
                }
                Uri uri = Uri.fromFile(new File(paths.get(0)));
                filePathCallback.onReceiveValue(uri);
                filePathCallback = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is released before super.onDestroy so it is let go while the activity is
        // still alive.
        ViewUtils.releaseX5WebView(webView);
        super.onDestroy();
    }

    /**
     * Back closes the screen. Share copies the entity's url, subtitle and desc into the base
     * class's share fields and opens its share dialog.
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                //分享
                if (entity != null) {
                    setShareUrl(entity.url);
                    setShareTitle(entity.subtitle);
                    setShareDesc(entity.desc);
                    // A non-empty shareImage URL wins. Otherwise a non-zero shareType is passed as
                    // the icon resource, and with neither, no picture is set here.
                    if (!TextUtils.isEmpty(entity.shareImage)) {
                        setSharePicUrl(entity.shareImage);
                    } else {
                        if (entity.shareType != 0) {
                            setShareIconRes(entity.shareType);
                        }
                    }
                    showShareDialog();
                }
                break;
        }
    }

    /**
     * Opens a bare URL with a title. No share flag or origin is sent, so the share button is
     * hidden and scoring is off.
     */
    public static void openUrl(Context activity, String url, String title) {
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.putExtra("TRANSMIT_URL", url);
        intent.putExtra("TRANSMIT_STRING", title);
        activity.startActivity(intent);
    }

    /**
     * Opening with an entity shows the share button. No origin is sent, so scoring stays off.
     */
    public static void openEntity(Context activity, ShareEntity entity) {
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", entity);
        activity.startActivity(intent);
    }

    /**
     * The only opener that sets the origin. Passing FROM_NEWS turns on the one-time score request
     * when the page end is reached.
     */
    public static void openEntityFrom(Context activity, ShareEntity entity, int from) {
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", entity);
        intent.putExtra("TRANSMIT_FROMWHERE", from);
        activity.startActivity(intent);
    }

    //以新任务栈启动
    public static void openUrlInNewTask(Context activity, String url, String title) {
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this screen.
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TRANSMIT_URL", url);
        intent.putExtra("TRANSMIT_STRING", title);
        activity.startActivity(intent);
    }

    public static void openCustomerService(Context activity) {
        b_2.a(LiveZalnozaApplication.getInstance()).b();
    }

    /**
     * Serializable so it can travel as an intent extra. Its fields are used as follows: title goes
     * to the title bar, url is loaded and shared, subtitle and desc become the share title and
     * description, shareImage is the share picture URL, and a non-zero shareType is used as the
     * icon resource when shareImage is empty.
     */
    public static class ShareEntity implements Serializable {
        String title;
        String url;
        String subtitle;
        String desc;
        int shareType;
        String shareImage;

        public ShareEntity(String title, String url, String subtitle, String desc, int shareType, String shareImage) {
            this.title = title;
            this.url = url;
            this.subtitle = subtitle;
            this.desc = desc;
            this.shareType = shareType;
            this.shareImage = shareImage;
        }
    }
}
