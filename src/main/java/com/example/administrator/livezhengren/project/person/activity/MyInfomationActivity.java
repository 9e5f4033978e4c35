/*
 * Shows and edits the signed-in user's profile. initViews posts a user-info request, and the
 * returned DataBean is cached in userInfo and drawn into the avatar, name, phone and address
 * views. Taps on rows open other screens for the name, phone, address and password. Their results
 * come back through onActivityResult, which updates the views and the cached userInfo. Changing
 * the avatar runs through picking, cropping, a local preview, compression and an OSS upload, then
 * posts the uploaded object key as the new head picture. The upload's Disposable and the TAG
 * requests are released in onDestroy.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.example.administrator.livezhengren.OssManager;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestModifyUserInfoEntity;
import com.example.administrator.livezhengren.model.request.RequestUserInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserInfoEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.exam.parser.GlideImageEngine;
import com.example.administrator.livezhengren.project.person.uploadhead.ClipImageActivity;
import com.example.administrator.livezhengren.project.person.uploadhead.util.UriUtil;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.DateFormatUtils;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageSizeFilter;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc 我的资料
 */

public class MyInfomationActivity extends MyActivity {
    /**
     * Passed with every HTTP request here and passed to HttpRequester.cancel in onDestroy.
     */
    public static final String TAG = "MyInfomationActivity";
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Identifies the Matisse picker result in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 831;  // 请求相册
    /**
     * Identifies the ClipImageActivity result, whose intent data is the cropped image's Uri.
     */
    private static final int REQUEST_CODE_CLIP_IMAGE = 102;

    /**
     * Stays null until a user-info reply arrives with data. Readers guard against this: the
     * real-name row passes an empty string, and the address row does nothing.
     */
    ResponseUserInfoEntity.DataBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinfo;
    }

    @Override
    protected void initViews() {
        MingToolStatusBarHelper.translucent(this);        // 沉浸式状态栏
        MingToolStatusBarHelper.setStatusBarLightMode(this);  // 设置让状态栏字体变成深色的
        loadUserInfo();
    }

    @Override
    protected void initListeners() {
    }

    // 获取用户资料
    private void loadUserInfo() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestUserInfoEntity requestUserInfoEntity = new RequestUserInfoEntity(userId);
        HttpRequester.postJson(requestUserInfoEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Skips the reply if the activity has finished or its views are unbound.
                if (ActivityUtils.isActivityDead(MyInfomationActivity.this)
                        || ViewUtils.isNull(tvUserName)) {
                    return;
                }

                // There are three failure cases, each with its own toast: a body that cannot be
                // parsed, a status other than 200, and a 200 reply with no data.
                ResponseUserInfoEntity entity = MingToolGsonHelper.toBean(response, ResponseUserInfoEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        if (entity.getData() != null) {
                            showUserInfo(entity.getData());
                        } else {
                            ToastUtils.show("用户信息为空");
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    private void showUserInfo(ResponseUserInfoEntity.DataBean data) {
        // Cached so that the edit rows and the later activity results read and update the same
        // values.
        userInfo = data;
        // 头像
        ImageLoaderUtil.loadCircleImage(this, data.getStudentHeadPic(), ivHead);

        // 用户名
        TextViewUtils.setTextSafely(tvUserName, data.getStudentName());

        // 真实姓名
        if (!TextUtils.isEmpty(data.getStudentRealName())) {
            // An empty real name leaves whatever text the layout already shows.
            TextViewUtils.setTextSafely(tvRealName, data.getStudentRealName());
        }

        // 手机号
        TextViewUtils.setTextSafely(tvPhone, data.getStudentPhone());

        // 地址
        StringBuffer sb = new StringBuffer();
        // Province and city are joined with a dash. For example, province A, city B, county C and
        // address D give "A-B-C   D". An empty county drops "-C", and an empty address drops the
        // three spaces and D.
        sb.append(data.getStudentProvinceName()).append("-").append(data.getStudentCityName());
        if (!TextUtils.isEmpty(data.getStudentCountyName())) {
            sb.append("-").append(data.getStudentCountyName());
        }
        if (!TextUtils.isEmpty(data.getStudentAddress())) {
            sb.append("   ").append(data.getStudentAddress());
        }
        TextViewUtils.setTextSafely(tvAddress, sb.toString());
    }

    @OnClick({R.id.iv_back, R.id.llModifyPwd, R.id.ll_head, R.id.ll_realName
            , R.id.ll_address, R.id.ll_phone, R.id.ll_userName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llModifyPwd:
                ModifyPwdActivity.start(MyInfomationActivity.this);
                break;
            case R.id.ll_head:
                // When permissions are missing, checkCameraPermission starts the request and
                // returns false. The picker is then opened from the permission callback instead of
                // here.
                if (checkCameraPermission()) {
                    openImagePicker();
                }
                break;
            case R.id.ll_realName:                  // 修改真实姓名
                // Passes an empty string when the profile has not loaded yet.
                ModifyNameActivity.start(MyInfomationActivity.this,
                        userInfo == null ? "" : userInfo.getStudentRealName());
                break;
            case R.id.ll_address:
                // Without loaded data there is nothing to prefill, so the tap is ignored.
                if (userInfo != null) {
                    // 修改地址信息
                    EditAddressActivity.startWithAddress(MyInfomationActivity.this, 2,
                            userInfo.getStudentProvinceName(), userInfo.getStudentCityName(),
                            userInfo.getStudentCountyName(), userInfo.getStudentAddress());
                }
                break;
            case R.id.ll_phone:                     // 手机号
                BindPhoneActivity.startForResult(MyInfomationActivity.this, 4);
                break;
        }
    }

    /**
     * Returns true only when the permissions are already held. Otherwise it triggers the
     * asynchronous request as a side effect and returns false.
     */
    private boolean checkCameraPermission() {
        if (!hasCameraPermission()) {
            requestCameraPermission();
            return false;
        }
        return true;
    }

    private void requestCameraPermission() {
        // Storage-read and camera permissions are requested together, and the picker is opened
        // from the callback only when both are granted.
        XXPermissions.with(this)
                .constantRequest()
                // 申请多个权限
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .request(new com.hjq.permissions.OnPermission() {

                    @Override
                    public void hasPermission(List<String> permissions, boolean all) {
                        // all is false when only some permissions were granted. That case is
                        // handled like a denial and sends the user to the app's permission
                        // settings.
                        if (all) {
                            openImagePicker();
                        } else {
                            ToastUtils.show("您必须打开相机权限，才能使用该功能。");
                            XXPermissions.gotoPermissionSettings(MyInfomationActivity.this);
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean never) {
                        ToastUtils.show("您必须打开相机权限，才能使用该功能。");
                        XXPermissions.gotoPermissionSettings(MyInfomationActivity.this);
                    }
                });
    }

    public boolean hasCameraPermission() {
        boolean hasPermission = true;
        // Before Marshmallow, permissions are granted at install, so the runtime check is skipped
        // and true is returned.
        if (!SdkVersionChecker.isPreMarshmallow()) {
            hasPermission = XXPermissions.isHasPermission(MyInfomationActivity.this, "android.permission.READ_EXTERNAL_STORAGE"
                    , "android.permission.CAMERA");
        }
        return hasPermission;
    }

    private void openImagePicker() {
        // Configures a single-image picker with normal image MIME types, at most one selection,
        // and in-picker camera capture saved through the app's FileProvider authority. It adds an
        // ImageSizeFilter built with 320, 320 and 5 * 1024 * 1024 = 5,242,880, is restricted to
        // portrait, and uses Glide for thumbnails. The chosen result returns under
        // REQUEST_CODE_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.ofNormalImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.livezhengren.fileProvider"))
                .maxSelectable(1)
                .addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    public void startClip(Uri uri) {
        // A null Uri is ignored without any message.
        if (uri != null) {
            Intent intent = new Intent();
            intent.setClass(this, ClipImageActivity.class);
            // ClipImageActivity receives type 1 as an extra and the source image as the intent
            // data.
            intent.putExtra("type", 1);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_CODE_CLIP_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each branch needs its own request-code and result-code pair. The first three also need a
        // non-null intent whose TRANSMIT_STRING extra holds the new value.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1534 && resultCode == 1535 && data != null) {
            String name = data.getStringExtra("TRANSMIT_STRING");
            if (userInfo != null && !TextUtils.isEmpty(name)) {
                userInfo.setStudentRealName(name);
            }
            // The label is set even to an empty value, but userInfo changes only for a non-empty
            // one, so later edit screens still get the previous name.
            TextViewUtils.setTextSafely(tvRealName, name);
        } else if (requestCode == 2142 && resultCode == 2143 && data != null) {
            String phone = data.getStringExtra("TRANSMIT_STRING");
            if (userInfo != null && !TextUtils.isEmpty(phone)) {
                userInfo.setStudentPhone(phone);
            }
            // Same rule as the name: the view is always updated, but the cache only for a
            // non-empty value.
            TextViewUtils.setTextSafely(tvPhone, phone);
        } else if (requestCode == 1001 && resultCode == 1002 && data != null) {    // 修改地址
            String address = data.getStringExtra("TRANSMIT_STRING");
            // The new value replaces only the street part. Province, city and county come from the
            // cached userInfo to rebuild the same "A-B-C   D" format used by showUserInfo. An
            // empty value or an unloaded profile leaves the view unchanged.
            if (tvAddress != null && !TextUtils.isEmpty(address) && userInfo != null) {
                StringBuffer sb = new StringBuffer();
                sb.append(userInfo.getStudentProvinceName()).append("-").append(userInfo.getStudentCityName());
                if (!TextUtils.isEmpty(userInfo.getStudentCountyName())) {
                    sb.append("-").append(userInfo.getStudentCountyName());
                }

                if (userInfo != null) {
                    userInfo.setStudentAddress(address);
                }

                sb.append("   ").append(address);
                tvAddress.setText(sb.toString());
            }
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first path is used, matching maxSelectable(1).
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths != null && paths.size() > 0) {
                    // The picked file path is wrapped as a file Uri for the crop screen.
                    Uri picUri = Uri.fromFile(new File(paths.get(0)));
                    startClip(picUri);
                } else {
                    ToastUtils.show("出现未知错误。");
                }
            } else {
                ToastUtils.show("出现未知错误。");
            }
        } else if (requestCode == REQUEST_CODE_CLIP_IMAGE && resultCode == RESULT_OK) {
            if (null != data) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The cropped Uri is converted to a file path, which feeds both the local
                    // preview and the upload.
                    String path = UriUtil.getRealPathFromUri(getApplicationContext(), uri);
                    if (ivHead != null) {
                        // The avatar shows the cropped image at once, before the upload finishes
                        // and whether or not it succeeds.
                        Glide.with(MyInfomationActivity.this)
                                .load(path)
                                .into(ivHead);
                    }
                    uploadImage(path);
                }
            }
        }
    }

    /**
     * Holds the running upload so that onDestroy can dispose of it.
     */
    Disposable disposable;

    private void uploadImage(String path) {
        List<String> list = new ArrayList<>();
        list.add(path);

        // Compression and upload run on the io scheduler and the result is delivered on the main
        // thread. Only the subscribers touch views, so toasts raised on the worker go through
        // runOnUiThread.
        disposable = Flowable.<List<String>>just(list).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<String>, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> apply(@NonNull List<String> strings) throws Exception {
                        ArrayList<String> paths = new ArrayList<>();
                        // Luban compresses the listed images synchronously and returns the output
                        // files, which is why this step runs off the main thread.
                        List<File> files = top.zibin.luban.Luban.with(MyInfomationActivity.this)
                                .load(strings)
                                .get();
                        for (int i = 0; i < files.size(); i++) {
                            File file = files.get(i);
                            StringBuffer sb = new StringBuffer();
                            // The object key is "images/", then today's date as yyyy-MM-dd, then
                            // "android/", then the file name. For a file a.jpg this gives
                            // images/<date>android/a.jpg.
                            sb.append("images/").append(DateFormatUtils.formatDate(new Date(), "yyyy-MM-dd"))
                                    .append("android/").append(file.getName());
                            // The arguments are the OSS bucket name, the object key and the local
                            // file path to send.
                            PutObjectRequest put = new PutObjectRequest("zross2", sb.toString(), file.getPath());

                            try {
                                // 同步上传
                                OssManager.getInstance().getOssClient().putObject(put);
                                paths.add(sb.toString());
                            } catch (ClientException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show("网络异常,请检查网络");
                                    }
                                });
                            } catch (ServiceException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show("操作失败");
                                    }
                                });
                            }
                        }


                        return paths;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(@NonNull ArrayList<String> paths) throws Exception {
                        // An empty list means every upload failed, which has already been
                        // reported, so the profile is not updated.
                        if (paths.size() == 0) {
                            return;
                        }
                        // Only the first key is sent, since a single image is uploaded.
                        updateHeadPic(paths.get(0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Exceptions thrown outside the per-file try block, such as from
                        // compression, arrive here.
                        throwable.printStackTrace();
                        ToastUtils.show("操作失败");
                    }
                });

    }

    private void updateHeadPic(String url) {
        // The modify request carries only the user id and the new head-picture key.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestModifyUserInfoEntity entity = new RequestModifyUserInfoEntity(userId);
        entity.setStudentHeadPic(url);

        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                // The reply is read as a plain status code and message. A non-200 code shows the
                // server's message, and a body that cannot be parsed shows a fixed failure toast.
                ResponseCodeAndMsgEntity codeAndMsgEntity = MingToolGsonHelper.toBean(response, ResponseCodeAndMsgEntity.class);
                if (codeAndMsgEntity != null) {
                    if (codeAndMsgEntity.getStatusCode() == 200) {
                        ToastUtils.show("上传图片成功");
                    } else {
                        ToastUtils.show(codeAndMsgEntity.getMessage());
                    }
                } else {
                    ToastUtils.show("操作失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the upload chain from delivering to its subscribers after the screen is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyInfomationActivity.class);
        context.startActivity(intent);
    }
}
