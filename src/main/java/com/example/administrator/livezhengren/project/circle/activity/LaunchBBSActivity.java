/*
 * Lets the user write a forum post: pick one of four categories, type text and attach images, then
 * send it. Sending passes a one-second throttle and length checks, disables the send button and
 * shows loading. It then either publishes at once or first compresses and uploads each image to
 * object storage on an io thread, collecting their object keys. publishPost sends the text, the
 * chosen category's server id, two ids read from shared preferences and the comma-joined keys as
 * one JSON request tagged with TAG. onDestroy disposes a pending upload and cancels requests under
 * that tag, so work started here does not outlive the screen.
 */
package com.example.administrator.livezhengren.project.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.example.administrator.livezhengren.OssManager;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestLaunchBBSEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.CircleFragment;
import com.example.administrator.livezhengren.project.exam.activity.ExamImageShowActivity;
import com.example.administrator.livezhengren.project.exam.parser.GlideImageEngine;
import com.example.administrator.livezhengren.util.DateFormatUtils;
import com.example.administrator.livezhengren.util.InputFilters;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageItem;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageLoaderImpl;
import com.example.administrator.livezhengren.view.imageshowpicker.ImagePickerItem;
import com.example.administrator.livezhengren.view.imageshowpicker.ImagePickerListener;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageShowPickerView;
import com.example.administrator.livezhengren.view.imageshowpicker.PickerImageFilter;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIFocuseImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LaunchBBSActivity extends MyActivity {
    public static final String TAG = "LaunchBBSActivity";
    /**
     * Passed to Matisse.forResult and matched in onActivityResult; the two must stay equal or
     * picked images are never added.
     */
    public static final int REQUEST_CODE_IMAGE = 831;

    @BindView(R.id.ivLaunch)
    ImageView ivLaunch;

    @BindView(R.id.ivCategory1)
    MingUIFocuseImageView ivCategory1;
    @BindView(R.id.tvCategory1)
    TextView tvCategory1;
    @BindView(R.id.llCategory1)
    LinearLayout llCategory1;

    @BindView(R.id.ivCategory2)
    MingUIFocuseImageView ivCategory2;
    @BindView(R.id.tvCategory2)
    TextView tvCategory2;
    @BindView(R.id.llCategory2)
    LinearLayout llCategory2;

    @BindView(R.id.ivCategory3)
    MingUIFocuseImageView ivCategory3;
    @BindView(R.id.tvCategory3)
    TextView tvCategory3;
    @BindView(R.id.llCategory3)
    LinearLayout llCategory3;

    @BindView(R.id.ivCategory4)
    MingUIFocuseImageView ivCategory4;
    @BindView(R.id.tvCategory4)
    TextView tvCategory4;
    @BindView(R.id.llCategory4)
    LinearLayout llCategory4;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.imageShowPicker)
    ImageShowPickerView imageShowPicker;

    /**
     * A list index into categories, not a server id. It starts at 0, so the first category is sent
     * when none is tapped, and selectCategory(0) returns early at first, so that item's starting
     * look comes only from the layout.
     */
    int selectedCategory = 0;

    /**
     * Filled in the same order as the llCategory1 to llCategory4 click cases, so list index i
     * matches the index passed to selectCategory.
     */
    ArrayList<CategoryItem> categories;
    /**
     * Time in milliseconds of the last accepted submit; it starts at 0, so the first tap always
     * passes the one-second check.
     */
    long lastSubmitTime;
    /**
     * Held so onDestroy can dispose the upload if the screen closes while it runs.
     */
    Disposable uploadDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_bbs;
    }

    @Override
    protected void initListeners() {
        //状态栏透明(沉浸)
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // Entry i takes the server id at index i of CircleFragment.contentIds, so that list must
        // hold at least four ids or get throws here.
        categories = new ArrayList<>();
        categories.add(new CategoryItem(CircleFragment.contentIds.get(0), ivCategory1, tvCategory1, Color.parseColor("#343CA9")));
        categories.add(new CategoryItem(CircleFragment.contentIds.get(1), ivCategory2, tvCategory2, Color.parseColor("#0DA357")));
        categories.add(new CategoryItem(CircleFragment.contentIds.get(2), ivCategory3, tvCategory3, Color.parseColor("#A55A2C")));
        categories.add(new CategoryItem(CircleFragment.contentIds.get(3), ivCategory4, tvCategory4, Color.parseColor("#424242")));
        initImagePicker();
        // Every edit of the content passes through InputFilters.contentFilter before it reaches
        // the text checked in submit.
        etContent.setFilters(new InputFilter[]{InputFilters.contentFilter});
    }


    /**
     * Sets the loader, animation and callbacks on the picker view, then calls build() once they
     * are all in place.
     */
    private void initImagePicker() {
        imageShowPicker.setImageLoaderInterface(new ImageLoaderImpl());
        imageShowPicker.setShowAnim(true);
        imageShowPicker.setPickerListener(new ImagePickerListener() {
            @Override
            public void onAddClick(int maxToSelect) {
                // The gallery opens only if camera permission is already held; otherwise the
                // permission callback opens it after a grant.
                onAddImageClicked();
            }

            @Override
            public void onItemRemoved(int maxToSelect, int remove) {

            }

            @Override
            public void onImageClick(List<ImageItem> selectedList, int position, int maxToSelect) {
                // Gathers the non-empty local paths of the attached images and opens the
                // full-screen viewer at the tapped position.
                if (selectedList != null) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (!TextUtils.isEmpty(selectedList.get(i).getPath())) {
                            urls.add(selectedList.get(i).getPath());
                        }
                    }
                    ExamImageShowActivity.start(LaunchBBSActivity.this, position, urls);
                }
            }
        });
        imageShowPicker.build();
    }

    /**
     * One handler for the send, back and four category views; each of them is wired to this method
     * by the binding class.
     */
    @OnClick({R.id.ivLaunch, R.id.iv_back, R.id.llCategory1, R.id.llCategory2, R.id.llCategory3, R.id.llCategory4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLaunch:
                submit();
                break;
            case R.id.iv_back:
                closePage();
                break;
            case R.id.llCategory1:
                selectCategory(0);
                break;
            case R.id.llCategory2:
                selectCategory(1);
                break;
            case R.id.llCategory3:
                selectCategory(2);
                break;
            case R.id.llCategory4:
                selectCategory(3);
                break;
        }
    }

    private void submit() {
        // Throttle: a tap less than 1000 ms after the last accepted one is ignored. For example,
        // taps at 5000 and 5600 send once; the time is updated only on accepted taps, so a third
        // tap at 6000 passes again.
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastSubmitTime >= 1000) {
            lastSubmitTime = nowTime;
        } else {
            return;
        }
        // Trimmed before the checks, so input of only whitespace counts as empty and the
        // 1800-character limit applies to the trimmed text.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("帖子内容不能为空");
            return;
        }
        if(content.length()>1800){
            ToastUtils.show("帖子内容不能超过1800个字符");
            return;
        }
        // The button stays disabled while uploading and posting. Within this class, onCancel or a
        // failed upload enables it again and hides the loading.
        ViewUtils.setEnabledState(ivLaunch, false);
        showLoading();
        // With images, publishing waits for uploadImages to supply the object keys; without them,
        // publishPost gets null and sends an empty file list.
        if (imageShowPicker.getDataList().size() > 0) {
            uploadImages(content);
        } else {
            publishPost(content, null);
        }
    }

    /**
     * Copies the local paths, then compresses them with Luban and uploads each result with a
     * blocking putObject. The collected keys reach publishPost on the main thread; any error
     * instead re-enables the button, hides loading and shows a toast.
     */
    private void uploadImages(String content) {
        ArrayList<String> paths = new ArrayList<>();
        List<ImageItem> dataList = imageShowPicker.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            paths.add(dataList.get(i).getPath());
        }
        // subscribeOn(io) keeps compression and the blocking uploads off the main thread;
        // observeOn(mainThread) makes both consumers safe to touch views.
        uploadDisposable = Flowable.<List<String>>just(paths)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<List<String>, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> apply(@io.reactivex.annotations.NonNull List<String> strings) {
                        ArrayList<String> urls = new ArrayList<>();
                        try {
                            // Each file returned here is uploaded in turn. Any exception while
                            // compressing or uploading fails the whole step, so nothing is
                            // published with missing images.
                            List<File> files = top.zibin.luban.Luban.with(LaunchBBSActivity.this)
                                    .load(strings).get();
                            for (int i = 0; i < files.size(); i++) {
                                File file = files.get(i);
                                StringBuffer sb = new StringBuffer();
                                // The key has the form images/yyyy-MM-ddandroid/name, built from
                                // today's date and the compressed file's name, and the same string
                                // is later sent to the server.
                                sb.append("images/")
                                        .append(DateFormatUtils.formatDate(new Date(), "yyyy-MM-dd"))
                                        .append("android/")
                                        .append(file.getName());
                                PutObjectRequest request = new PutObjectRequest("zross2", sb.toString(), file.getPath());
                                // Checked storage exceptions are wrapped as RuntimeException so
                                // the map step fails and RxJava passes the error to the second
                                // consumer.
                                try {
                                    OssManager.getInstance().getOssClient()
                                            .putObject(request);
                                    // A key is added only after its upload returns, in the order
                                    // of the compressed files.
                                    urls.add(sb.toString());
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                    throw new RuntimeException(e);
                                } catch (ServiceException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        return urls;
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ArrayList<String> urls) {
                        publishPost(content, urls);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                        ViewUtils.setEnabledState(ivLaunch, true);
                        hideLoading();
                        ToastUtils.show("图片上传失败,请稍后重试");
                    }
                });
    }

    /**
     * Reads the user id and selected course id from shared preferences, maps selectedCategory to
     * its server id (0 if the index is out of range) and joins the keys with commas. For example,
     * [a, b, c] gives "a,b,c", one key gives it alone, and null gives an empty string.
     */
    private void publishPost(String content, ArrayList<String> urls) {
        int stuId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        int subjectType = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        int contentId = 0;
        if (selectedCategory < categories.size()) {
            contentId = categories.get(selectedCategory).categoryId;
        }
        StringBuffer fileUrls = new StringBuffer();
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                fileUrls.append(urls.get(i));
                if (i != urls.size() - 1) {
                    fileUrls.append(",");
                }
            }
        }
        // Tagged with TAG so HttpRequester.cancel(TAG) in onDestroy drops this request.
        HttpRequester.postJson(new RequestLaunchBBSEntity(stuId, subjectType, contentId, content, fileUrls.toString()),
                TAG, new ResultCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCancel() {
                        ViewUtils.setEnabledState(ivLaunch, true);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                        // Only a parsed body with status code 200 counts as success and closes the
                        // screen; a null parse or any other code shows a failure toast and leaves
                        // the screen open.
                        if (responseEntity != null && responseEntity.getStatusCode() == 200) {
                            ToastUtils.show("发布成功");
                            finish();
                        } else {
                            ToastUtils.show("发布失败,请稍后重试");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the upload chain so neither consumer runs after the activity is gone.
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    private void onAddImageClicked() {
        if (ensureCameraPermission()) {
            openMatisse();
        }
    }

    private void openMatisse() {
        // Sets maxSelectable to 9 minus the images already attached, e.g. 4 attached allows 5
        // more; photos taken with the camera are shared through this FileProvider authority, which
        // must match the one declared for the app.
        Matisse.from(this)
                .choose(MimeType.ofNormalImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.livezhengren.fileProvider"))
                .maxSelectable(9 - imageShowPicker.getDataList().size())
                .addFilter(new PickerImageFilter())
                .gridExpectedSize(getResources()
                        .getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_IMAGE);
    }

    @Override
    public void onBackPressed() {
        // Back press and the back icon both go through closePage, so they stay alike.
        closePage();
    }

    private void closePage() {
        finish();
    }

    /**
     * categoryId here is a list index from 0 to 3. Re-tapping the current one does nothing;
     * otherwise the chosen icon is focused and its label takes its own colour, every other label
     * is reset to #424242, then the index is stored.
     */
    private void selectCategory(int categoryId) {
        if (categoryId == selectedCategory) {
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            CategoryItem item = categories.get(i);
            if (categoryId == i) {
                item.icon.setFocused(true);
                item.label.setTextColor(item.color);
            } else {
                item.icon.setFocused(false);
                item.label.setTextColor(Color.parseColor("#424242"));
            }
        }
        selectedCategory = categoryId;
    }

    /**
     * Pairs a server category id with the icon and label to restyle and the colour the label takes
     * while selected.
     */
    class CategoryItem {
        public CategoryItem(int categoryId, MingUIFocuseImageView icon, TextView label, int color) {
            this.categoryId = categoryId;
            this.icon = icon;
            this.label = label;
            this.color = color;
        }

        int categoryId;
        MingUIFocuseImageView icon;
        TextView label;
        int color;
    }

    /**
     * Returns true only when permission is already held; otherwise it starts the asynchronous
     * request and returns false, and the request's callback opens the picker after a grant.
     */
    private boolean ensureCameraPermission() {
        boolean permitted = false;
        if (!hasCameraPermission()) {
            requestCameraPermission();
        } else {
            permitted = true;
        }
        return permitted;
    }

    private void requestCameraPermission() {
        // The picker opens only when every requested permission is granted; any denial shows a
        // toast and opens this app's permission settings.
        com.hjq.permissions.XXPermissions.with(this)
                .constantRequest()
                .permission("android.permission.CAMERA")
                .request(new com.hjq.permissions.OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean all) {
                        if (all) {
                            openMatisse();
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean never) {
                        ToastUtils.show("您必须打开相机权限，才能使用该功能。");
                        com.hjq.permissions.XXPermissions.gotoPermissionSettings(LaunchBBSActivity.this);
                    }
                });
    }

    /**
     * Reports whether CAMERA is granted. Before Marshmallow it always reports true.
     */
    public boolean hasCameraPermission() {
        boolean granted = false;
        if (SdkVersionChecker.isPreMarshmallow()) {
            granted = true;
        } else {
            granted = com.hjq.permissions.XXPermissions.isHasPermission(this, new String[]{"android.permission.CAMERA"});
        }
        return granted;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this screen's request code with RESULT_OK and data; a cancelled pick does
        // nothing, while an OK result with no paths shows an error toast.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK && data != null) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths.size() != 0) {
                List<ImagePickerItem> items = new ArrayList<>();
                for (String path : paths) {
                    items.add(new ImagePickerItem(path));
                }
                imageShowPicker.addImages(items);
            } else {
                ToastUtils.show("出现未知错误。");
            }
        }
    }

    /**
     * Starts this screen with a plain intent; no extras are read.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, LaunchBBSActivity.class));
    }
}
