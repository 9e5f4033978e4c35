/*
 * Activity base that shares a web link through Umeng social sharing. shareApp and shareTo need a
 * non-zero shareId and storage permission; they then post a share request under SHARE_TAG, whose
 * reply may overwrite the default link, title, description and picture fields. After that,
 * shareApp opens the platform picker dialog and shareTo shares straight to one platform. doShare
 * builds the Umeng web card from whatever those fields hold at that moment, and after a successful
 * share it posts an add-score request for a logged-in user. Subclasses react through the empty
 * hooks, and onDestroy dismisses the dialog, cancels the pending request and releases Umeng.
 */
package com.example.administrator.livezhengren.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.dialog.ShareDialogBuilder;
import com.example.administrator.livezhengren.model.request.RequestAddScoreEntity;
import com.example.administrator.livezhengren.model.request.RequestShareEntity;
import com.example.administrator.livezhengren.model.response.ResponseShareEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.UrlEncoder;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public abstract class MyShareActivity extends MyActivity {
    /**
     * Tag for every share request, so that a new request and onDestroy can cancel the one still
     * pending by the same tag.
     */
    public static final String SHARE_TAG = "share";
    /** 分享类型ID */
    public int shareId;
    /** 内容ID */
    public int contentId;
    /** 是否可取消，默认={@code true} */
    public boolean cancelable = true;
    /** 选择平台后是否保持弹窗不关闭，默认={@code false} */
    public boolean keepDialog = false;
    /** 分享链接 */
    private String shareUrl = "http://m.share.example/app/app.html";
    /** 分享标题 */
    private String shareTitle = "示例平台-医学人的网上家园";
    /** 分享描述 */
    private String shareDesc = "你信任，我们绝不辜负；你坚持，我们全力以赴；拼一年，赢一生";
    /** 分享远程图片路径 */
    private String sharePicUrl;
    /** 分享图片 */
    private int shareIconRes = R.drawable.icon_shareimg;
    /** 对话框 */
    QMUIBottomSheet shareDialog;


    /**
     * Hooks left empty for subclasses. On a successful share, doShare's callback calls
     * onShareComplete and then onShareSuccess. A cancelled share calls onShareCancel, and each
     * dismissal of the picker calls onShareDialogDismiss. An error calls none of them.
     */
    protected void onShareSuccess() {

    }
    protected void onShareComplete() {

    }

    public void onShareCancel() {

    }

    protected void onShareDialogDismiss() {

    }

    /**
     * Each setter ignores null or empty input, and setShareIconRes ignores 0, so these setters
     * cannot clear a default. A value set here can still be replaced by a later server reply
     * before doShare reads it.
     */
    public void setShareUrl(String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            this.shareUrl = shareUrl;
        }
    }

    public void setShareTitle(String shareTitle) {
        if (!TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }
    }

    public void setShareDesc(String shareDesc) {
        if (!TextUtils.isEmpty(shareDesc)) {
            this.shareDesc = shareDesc;
        }
    }

    public void setSharePicUrl(String sharePicUrl) {
        if (!TextUtils.isEmpty(sharePicUrl)) {
            this.sharePicUrl = sharePicUrl;
        }
    }

    public void setShareIconRes(int shareIconRes) {
        if (shareIconRes != 0) {
            this.shareIconRes = shareIconRes;
        }
    }

    /**
     * Returns quietly when shareId is 0. When storage permission is missing, it starts the
     * permission request and returns false through ensureStoragePermission. The grant callback is
     * empty, so the share request is sent only by a later call made once permission is held.
     */
    public void shareApp() {
        if (shareId == 0) {
            return;
        }

        if (!ensureStoragePermission()) {
            return;
        }

        requestShare();
    }

    private void requestShare() {
        // Cancelling by SHARE_TAG before posting ties this request to the same tag that onDestroy
        // and later share calls cancel.
        HttpRequester.cancel(SHARE_TAG);
        RequestShareEntity entity = new RequestShareEntity(shareId);
        entity.setId(contentId);
        HttpRequester.postJson(entity, SHARE_TAG, new ResultCallback() {
            @Override public void onStart() {
                showLoading();
            }

            @Override public void onSuccess(String json) {
                // A reply that arrives while the activity is finishing is dropped, so no picker
                // opens on a closing window.
                if (ActivityUtils.isFinishing(MyShareActivity.this)) {
                    return;
                }
                ResponseShareEntity entity = MingToolGsonHelper.toBean(json, ResponseShareEntity.class);
                if (entity != null && entity.getData() != null) {
                    ResponseShareEntity.DataBean data = entity.getData();
                    if (!TextUtils.isEmpty(data.getShareUrl())
                            && (data.getShareUrl().startsWith("http://") || data.getShareUrl().startsWith("https://"))) {
                        shareUrl = data.getShareUrl();
                    }
                    if (!TextUtils.isEmpty(data.getShareName())) {
                        shareTitle = data.getShareName();
                    }
                    if (!TextUtils.isEmpty(data.getShareDesc())) {
                        shareDesc = data.getShareDesc();
                    }
                    if (!TextUtils.isEmpty(data.getSharePic())
                            && (data.getSharePic().startsWith("http://") || data.getSharePic().startsWith("https://"))) {
                        sharePicUrl = data.getSharePic();
                    }
                }
                showShareDialog();
            }

            // A failed request still opens the picker, which shares with the current field values.
            @Override public void onFailure(Exception e) {
                showShareDialog();
            }

            @Override public void onCancel() {
                hideLoading();
            }
        });
    }

    /**
     * Picker callback. The dialog closes before sharing only when it is cancelable and keepDialog
     * is false. When cancelable is false, the dialog stays open after a pick whatever keepDialog
     * says.
     */
    ShareDialogBuilder.OnShareListener shareDialogListener = new ShareDialogBuilder.OnShareListener() {
        @Override
        public void onShare(SHARE_MEDIA platform) {
            if (cancelable && !keepDialog) {
                dismissShareDialog();
            }
            doShare(platform);
        }
    };

    /**
     * Same preconditions as shareApp, but it shares directly to the given platform without the
     * picker.
     */
    public void shareTo(SHARE_MEDIA shareMedia) {
        // Same shareId and permission gates as shareApp, including the request that does not
        // resume the share after a grant.
        if (shareId == 0) {
            return;
        }

        if (!ensureStoragePermission()) {
            return;
        }

        requestAndShare(shareMedia);
    }

    /**
     * Sends the same request and applies the same field updates as requestShare. A successful
     * reply, unless the activity is finishing, shares straight to shareMedia. A failed request
     * falls back to opening the picker dialog instead.
     */
    protected void requestAndShare(final SHARE_MEDIA shareMedia) {
        HttpRequester.cancel(SHARE_TAG);
        final RequestShareEntity entity = new RequestShareEntity(shareId);
        entity.setId(contentId);
        HttpRequester.postJson(entity, SHARE_TAG, new ResultCallback() {
            @Override public void onStart() {
                showLoading();
            }

            @Override public void onSuccess(String json) {
                if (ActivityUtils.isFinishing(MyShareActivity.this)) {
                    return;
                }
                ResponseShareEntity entity = MingToolGsonHelper.toBean(json, ResponseShareEntity.class);
                if (entity != null && entity.getData() != null) {
                    ResponseShareEntity.DataBean data = entity.getData();
                    if (!TextUtils.isEmpty(data.getShareUrl())
                            && (data.getShareUrl().startsWith("http://") || data.getShareUrl().startsWith("https://"))) {
                        shareUrl = data.getShareUrl();
                    }
                    if (!TextUtils.isEmpty(data.getShareName())) {
                        shareTitle = data.getShareName();
                    }
                    if (!TextUtils.isEmpty(data.getShareDesc())) {
                        shareDesc = data.getShareDesc();
                    }
                    if (!TextUtils.isEmpty(data.getSharePic())
                            && (data.getSharePic().startsWith("http://") || data.getSharePic().startsWith("https://"))) {
                        sharePicUrl = data.getSharePic();
                    }
                }
                doShare(shareMedia);
            }

            @Override public void onFailure(Exception e) {
                showShareDialog();
            }

            @Override public void onCancel() {
                hideLoading();
            }
        });
    }

    /**
     * Builds a new picker on each call and keeps only the latest in shareDialog, so
     * dismissShareDialog and onDestroy reach only that one. When cancelable is false, the close
     * button is hidden and, once set after show, back-key cancelling is blocked.
     */
    public void showShareDialog() {
        shareDialog = new ShareDialogBuilder(this)
                .setCloseVisible(cancelable)
                .setOnShareListener(shareDialogListener).build();
        shareDialog.show();
        shareDialog.setCancelable(cancelable);
        // Every dismissal of this dialog, whether from a pick or a cancel, reaches
        // onShareDialogDismiss.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MyShareActivity.this.onShareDialogDismiss();
            }
        });
    }

    public void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    public void doShare(final SHARE_MEDIA platform) {
        // Stops with a toast when the target platform's app is not installed, so no card is built
        // and no hook runs.
        if (!UMShareAPI.get(this).isInstall(this, platform)) {
            ToastUtils.show("您还未安装该平台，请先安装。");
            return;
        }
        UMImage image;
        // The thumbnail is the remote sharePicUrl, URL-encoded, when one is set; otherwise it is
        // the local shareIconRes drawable.
        if (TextUtils.isEmpty(sharePicUrl)) {
            image = new UMImage(this, shareIconRes);
        } else {
            image = new UMImage(this, UrlEncoder.encodeWithDefaultCharset(sharePicUrl));
        }
        // Link, title and description are read from the fields as they stand, so setters or a
        // server reply must have run before this call.
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(image);
        umWeb.setDescription(shareDesc);
        new ShareAction(this).withMedia(umWeb)
                .setPlatform(platform)
                .setCallback(new UMShareListener() {
                    @Override public void onStart(SHARE_MEDIA share_media) {
                        MingToolLogHelper.i("============分享开始================");
                    }

                    @Override public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.show("分享成功");
                        onShareComplete();
                        onShareSuccess();
                        // The add-score request goes out only when the stored user id is above 0.
                        // It is posted with no callback passed, so its outcome is not handled
                        // here.
                        int userId= MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
                        if (userId<=0){
                            return;
                        }
                        HttpRequester.postJson(new RequestAddScoreEntity(userId,"share"));
                    }

                    // Errors only toast and log; no subclass hook is called.
                    @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.show("分享失败");
                        MingToolLogHelper.i("============分享失败================" + throwable.getMessage());
                    }

                    @Override public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.show("分享取消");
                        onShareCancel();
                    }
                }).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng share results that come back through an activity result are forwarded so that its
        // share callbacks can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the picker before the window goes, and cancels a pending share request so its
        // callback does not open a dialog on a destroyed activity. It then releases Umeng's hold
        // on this activity.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        HttpRequester.cancel(SHARE_TAG);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    public boolean hasStoragePermission() {
        // Before Marshmallow, permissions are granted at install, so this is true there. Otherwise
        // it checks the whole storage permission group through XXPermissions.
        return SdkVersionChecker.isPreMarshmallow()
                || XXPermissions.isHasPermission(this, Permission.Group.STORAGE);
    }

    private boolean ensureStoragePermission() {
        if (!hasStoragePermission()) {
            requestStoragePermission();
            return false;
        } else {
            return true;
        }
    }

    private void requestStoragePermission() {
        // 申请存储权限
        XXPermissions.with(this)
                .constantRequest()
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                    }

                    @Override
                    public void noPermission(
                            List<String> denied,
                            boolean never) {
                        // A permanent denial opens a dialog that leads to the settings page; any
                        // other denial only shows a failure toast.
                        if (never) {
                            showPermissionDenied();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Subclasses may override this to change the wording or flow. Confirming opens this app's
     * permission settings page through XXPermissions.
     */
    protected void showPermissionDenied() {
        new NotifyDialog2(this)
                .setTitle("权限拒绝")
                .setContent("读取内存卡权限被永久拒绝授权，请手动授予权限")
                .setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View v) {
                        openPermissionSettings();
                    }
                })
                .show();
    }

    private void openPermissionSettings() {
        XXPermissions.gotoPermissionSettings(this);
    }
}
