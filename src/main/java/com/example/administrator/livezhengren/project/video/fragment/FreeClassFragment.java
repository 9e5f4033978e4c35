/*
 * Shows the free classes for the major saved in preferences, and lets a user play one only after
 * the account has a book code bound to it. The first load posts a list request; a non-empty result
 * fills the list and then asks the server for the bind status. isDataReady and isBound, both set
 * by those callbacks, gate every item click. An unbound user gets a dialog that can bind a code,
 * copy a service id and open WeChat, or dial a phone number after asking for the call permission.
 * Every request carries the fragment's tag and is cancelled in onDestroy, and every success
 * callback first checks that the fragment and its list view still exist.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.AppreciationDialogBuilder;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.request.RequestBindBookApprecialtionEntity;
import com.example.administrator.livezhengren.model.request.RequestFreeClassEntity;
import com.example.administrator.livezhengren.model.request.RequestIsBindBookApprecialtionEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassListEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.project.video.activity.PlayVideoActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

public class FreeClassFragment extends MyLazyFragment {


    /**
     * Takes no arguments, so the fragment is created with no bundle and reads all of its inputs
     * from preferences when it loads.
     */
    public static FreeClassFragment newInstance() {
        FreeClassFragment fragment = new FreeClassFragment();
        return fragment;
    }

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Recreated by every successful load, so after a retry it replaces the previous adapter
     * instead of adding to it.
     */
    FreeClassAdapter courseAdapter;
    /**
     * Shared by every error and empty state shown in emptyLayout, so any retry button shows the
     * spinner and repeats the whole load, including the bind check that follows it.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadFreeClassList();
        }
    };
    /**
     * Stays false until the bind-status request reaches onCancel; until then item clicks only show
     * a wait toast, so the bind check has had its chance to answer before isBound is trusted.
     */
    boolean isDataReady = false;
    /**
     * True after the server reports the code as bound, or after a successful bind in the dialog;
     * false sends item clicks to the bind dialog instead of the player.
     */
    boolean isBound = false;
    /**
     * Most recent bind dialog, kept so that a successful bind or the close button can dismiss it;
     * each showBindDialog call overwrites it.
     */
    Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        // The first load starts as soon as the views are set up, with no separate refresh trigger.
        loadFreeClassList();
    }

    private void loadFreeClassList() {
        // The major id comes from preferences rather than from fragment arguments, so changing the
        // major and then calling retry loads a different list.
        MingToolSPHelper spHelper = MingToolSPHelper.getInstance("SP_NAME_APP");
        int selectMajorId = spHelper.getInt("SP_SELECTMAJOR_COURSEID");
        RequestFreeClassEntity requestFreeClassEntity = new RequestFreeClassEntity(selectMajorId);

        // Success branches: a parse failure or a status other than 200 shows a service error with
        // retry, an empty or null list shows no content, and only a non-empty list moves on to the
        // bind check.
        HttpRequester.postJson(requestFreeClassEntity, tag, new ResultCallback() {
            @Override
            public void onSuccess(String responseStr) {
                // Guards against a late response after the fragment has gone or its views have
                // been unbound; without it the code below would touch null views.
                if (ActivityUtils.isFragmentUnavailable(FreeClassFragment.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseClassListEntity entity = MingToolGsonHelper.toBean(responseStr, ResponseClassListEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showClassList(entity.getData());
                            // The bind check starts only after a non-empty list is shown, so an
                            // empty list never prompts the user to bind a code.
                            checkBindStatus();
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Network failures show the exception message as a toast and switch to the
                // net-error state, which also offers retry.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryClickListener);
            }
        });
    }

    private void showClassList(List<ResponseClassListEntity.DataBean> dataBeanList) {
        // A new layout manager and adapter are set on each call, so repeated loads replace the old
        // rows rather than stacking them.
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        courseAdapter = new FreeClassAdapter();
        rvContent.setAdapter(courseAdapter);
        courseAdapter.setNewData(dataBeanList);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Order of the checks matters: a still-pending bind check is reported first, and
                // only then is an unbound user sent to the dialog.
                if (!isDataReady) {
                    ToastUtils.show("请稍后");
                    return;
                }

                if (!isBound) {
                    showBindDialog();
                    return;
                }

                // Rows are fetched from the adapter's current data by position; the instanceof
                // check skips anything that is not a class entry.
                Object data = adapter.getData().get(position);
                if (data instanceof ResponseClassListEntity.DataBean) {
                    ResponseClassListEntity.DataBean classBean = (ResponseClassListEntity.DataBean) data;
                    // The final true is passed for every launch from this list; the other
                    // arguments are the class id, class name and course name of the clicked row.
                    PlayVideoActivity.PlayArgs args = new PlayVideoActivity.PlayArgs(classBean.getClassId(),
                            classBean.getClassName(), classBean.getClassCourseName(), true);
                    PlayVideoActivity.launch(activity, args);
                }
            }
        });
    }

    /**
     * Asks the server whether the saved user already has a book code bound; the answer is stored
     * in isBound, and any other result opens the bind dialog.
     */
    private void checkBindStatus() {
        final MingToolSPHelper spHelperUser = MingToolSPHelper.getInstance("SP_NAME_USER");
        int userId = spHelperUser.getInt("SP_USERID");
        RequestIsBindBookApprecialtionEntity requestEntity = new RequestIsBindBookApprecialtionEntity(userId);

        HttpRequester.postJson(requestEntity, tag, new ResultCallback() {

            @Override
            public void onSuccess(String responseStr) {
                if (ActivityUtils.isFragmentUnavailable(FreeClassFragment.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(responseStr,
                        ResponseCodeAndMsgEntity.class);
                // Bound only when parsing works, the status is 200 and the data field is the
                // string "1"; for example, status 200 with data "0" counts as unbound.
                if (entity != null && entity.getStatusCode() == 200
                        && "1".equals(entity.getData())) {
                    isBound = true;
                } else {
                    // Reuses the failure path so that an unbound answer and a failed request act
                    // the same way; that path never reads its exception argument, so passing null
                    // is harmless.
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                isBound = false;
                showBindDialog();
            }

            // isDataReady is set only here, so clicks are unblocked only once this callback has
            // run for the bind request.
            @Override
            public void onCancel() {
                isDataReady = true;
            }
        });
    }

    /**
     * 显示绑定书籍弹窗
     */
    private void showBindDialog() {
        // The dialog's listeners cover binding, closing, copying plus opening WeChat, and dialing;
        // show() displays it immediately.
        dialog = new AppreciationDialogBuilder(activity)
                .setOnActivateListener(new AppreciationDialogBuilder.OnActivateListener() {
                    @Override
                    public void onClose() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Closing the dialog without binding also finishes the hosting activity,
                        // so an unbound user cannot stay on this screen.
                        finishActivity();
                    }

                    @Override
                    public void onSubmit(String code) {
                        bindBookAppreciation(code);
                    }
                })
                .setOnLinkClickListener(new AppreciationDialogBuilder.OnSpanClickListener() {
                    @Override
                    public void onServiceClick(String text) {
                        // The tapped text is copied first, so it is on the clipboard when WeChat
                        // opens; WeChat is opened even if the copy failed.
                        if (copyToClipboard(text)) {
                            ToastUtils.show("复制成功");
                        }
                        openWechat();
                    }

                    @Override
                    public void onPhoneClick(String text) {
                        // Stored before the permission check, because when the permission is
                        // granted later the dial runs from the permission callback, which has no
                        // access to this text.
                        phoneNumber = text;
                        // With no permission yet, a request is started and the dial waits for its
                        // callback instead of running here.
                        if (!checkCallPermission()) {
                            return;
                        }

                        dialCustomerService();
                    }
                })
                .show();
    }

    /**
     * 校验电话拨打权限是否已授权，未授权则申请
     *
     * @return 是否已授权
     */
    private boolean checkCallPermission() {
        // Returns false both when the request is started and when it will be refused, so the
        // caller must not dial on a false result.
        if (!hasCallPermission()) {
            requestCallPermission();
            return false;
        }

        return true;
    }

    private void requestCallPermission() {
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean all) {
                        // Dials only when every requested permission was granted; with CALL_PHONE
                        // as the only one, that means CALL_PHONE itself.
                        if (all) {
                            dialCustomerService();
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean never) {
                        // Any denial shows the rationale dialog, whose confirm button opens the
                        // app's permission settings.
                        showPermissionRationale();
                    }
                });
    }


    /**
     * 拨打客服电话
     */
    // 弹窗中显示并被点击的客服电话
    String phoneNumber;

    /**
     * Opens the dialer with the number filled in rather than placing the call; for example,
     * phoneNumber "12345" gives the URI "tel:12345".
     */
    private void dialCustomerService() {
        // The number the dialog showed; the fixed one only when none was passed.
        String customerServiceTelephone = TextUtils.isEmpty(phoneNumber) ? "400-000-0000" : phoneNumber;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerServiceTelephone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checks first that some app can handle ACTION_DIAL, so a device without a dialer gets a
        // toast instead of an ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.show("检测到您的设备无法拨打电话");
        }
    }

    private void showPermissionRationale() {
        NotifyDialog2 permissionDialog = new NotifyDialog2(getContext());
        permissionDialog.setTitle("权限提醒")
                .setContent("拨打电话需要您同意拨打电话权限。")
                .setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View view) {
                        XXPermissions.gotoPermissionSettings(getActivity());
                    }
                })
                .show();
    }

    /**
     * 验证是否有打电话权限
     *
     * @return 是否有打电话权限
     */
    public boolean hasCallPermission() {
        // Before Android 6.0, permissions are granted at install time, so there is nothing to
        // check at runtime.
        if (SdkVersionChecker.isPreMarshmallow()) {
            return true;
        }

        return XXPermissions.isHasPermission(getActivity(), new String[]{Manifest.permission.CALL_PHONE});
    }

    /**
     * 点击进入微信
     */
    private void openWechat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Aims the intent at WeChat's launcher activity by package and class name; if WeChat
            // is not installed, startActivity throws the ActivityNotFoundException caught below.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 复制到剪切板里
     *
     * @return 是否复制成功
     */
    private boolean copyToClipboard(String content) {
        // Any exception counts as a failed copy; for instance, a null clipboard service fails with
        // a NullPointerException here and returns false.
        try {
            ClipboardManager cm = (ClipboardManager) getSystemServiceByName(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            ClipData clipData = ClipData.newPlainText("Label", content);
            //添加ClipData对象到剪切板中
            cm.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 绑定书籍
     */
    private void bindBookAppreciation(final String code) {
        // Sends the saved user id together with the code typed in the dialog; only a 200 status
        // counts as a successful bind.
        final MingToolSPHelper spHelperUser = MingToolSPHelper.getInstance("SP_NAME_USER");
        int userId = spHelperUser.getInt("SP_USERID");
        RequestBindBookApprecialtionEntity requestEntity = new RequestBindBookApprecialtionEntity(userId, code);

        HttpRequester.postJson(requestEntity, tag, new ResultCallback() {
            @Override
            public void onStart() {
                // The loading indicator is shown in onStart and hidden in onCancel, so it covers
                // the whole request.
                showLoading();
            }

            @Override
            public void onSuccess(String responseStr) {
                if (ActivityUtils.isFragmentUnavailable(FreeClassFragment.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }

                ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(responseStr,
                        ResponseCodeAndMsgEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        // Marks the user as bound so that the next item click plays the class,
                        // then closes the dialog.
                        isBound = true;

                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        ToastUtils.show("绑定成功");
                    } else {
                        // A non-200 status is sent through onFailure with the server's message, so
                        // the user sees that message as a toast.
                        onFailure(new Exception(entity.getMessage()));
                    }
                } else {
                    // A response that cannot be parsed also goes through onFailure, with a fixed
                    // message, so every failure ends in one toast.
                    onFailure(new Exception("绑定失败，数据解析错误"));
                }

            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling by tag before super.onDestroy stops this fragment's pending requests, list
        // and bind alike, from calling back after it is gone.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * Raw-typed adapter: items are held as Object and cast in convert, and every row uses the same
     * item layout.
     */
    class FreeClassAdapter extends BaseQuickAdapter {
        // 使用自己的ViewHolder，convert中的强转才成立
        @Override
        protected BaseViewHolder createBaseViewHolder(View view) {
            // Returns the fragment's own holder type, which also binds the row's views as it is
            // created.
            return new CourseViewHolder(view);
        }

        public FreeClassAdapter() {
            super(R.layout.item_coursecenter_live_class);
        }

        /**
         * Row holder whose fields are bound from the item layout when it is created; the views it
         * hides here are never shown again by bindCourseView.
         */
        class CourseViewHolder extends BaseViewHolder {
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvClassIntro)
            TextView tvClassIntro;
            @BindView(R.id.llPointContainer)
            LinearLayout llPointContainer;
            @BindView(R.id.tvNewestLiveTime)
            TextView tvNewestLiveTime;
            @BindView(R.id.llTeacherContainer)
            LinearLayout llTeacherContainer;
            @BindView(R.id.tvLinePrice)
            TextView tvLinePrice;
            @BindView(R.id.tvRealPriceUnit)
            TextView tvRealPriceUnit;
            @BindView(R.id.tvRealPrice)
            TextView tvRealPrice;
            @BindView(R.id.tvCount)
            CountdownTextView tvCount;
            @BindView(R.id.tvActiveName)
            TextView tvActiveName;

            public CourseViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                tvNewestLiveTime.setVisibility(View.GONE);
                // Adds strike-through to the existing paint flags by OR, so the list price is
                // drawn crossed out and its other flags are kept.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvActiveName.setVisibility(View.GONE);
                tvRealPriceUnit.setVisibility(View.GONE);
            }
        }


        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Both casts rely on createBaseViewHolder and on the list holding only class entries;
            // anything else throws ClassCastException.
            bindCourseView((CourseViewHolder) helper, (ResponseClassListEntity.DataBean) item);
        }

        protected void bindCourseView(CourseViewHolder holder, ResponseClassListEntity.DataBean bean) {
            TextViewUtils.setTextSafely(holder.tvName, bean.getClassName());

            // A null course name becomes empty; for example, "Math" with 12 sections gives "Math
            // |   共12课时", and a null name gives "   |   共12课时".
            StringBuffer sb = new StringBuffer(bean.getClassCourseName() == null ? "" : bean.getClassCourseName());
            sb.append("   ").append("|").append("   ").append("共").append(bean.getTotalSectionNum()).append("课时");
            TextViewUtils.setTextSafely(holder.tvClassIntro, sb.toString());

            if (bean.getClassTagList() != null && bean.getClassTagList().size() > 0) {
                holder.llPointContainer.setVisibility(View.VISIBLE);
                // Holders are recycled, so the old tag views are removed before new ones are
                // added; otherwise tags from earlier rows would pile up.
                holder.llPointContainer.removeAllViews();
                for (int i = 0; i < bean.getClassTagList().size(); i++) {
                    ResponseClassListEntity.DataBean.ClassTagListBean classTagListBean = (ResponseClassListEntity.DataBean.ClassTagListBean) bean.getClassTagList().get(i);
                    // Null tags are skipped, so the container can end up visible but empty if
                    // every tag is null.
                    if (classTagListBean != null) {
                        TextView pointView = (TextView) LayoutInflater.from(FreeClassFragment.this.getContext()).inflate(R.layout
                                .layout_course_point, holder.llPointContainer, false);
                        TextViewUtils.setTextSafely(pointView, classTagListBean.getCategoryName());
                        holder.llPointContainer.addView(pointView);
                    }
                }
            } else {
                holder.llPointContainer.setVisibility(View.GONE);
            }

            // One params object with a 20dp left margin is used for every teacher after the first,
            // so teachers are spaced apart and the first one lines up with the row edge.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = MingToolDisplayHelper.dp2px(FreeClassFragment.this.getContext(), 20);
            if (bean.getClassTeacherList() != null && bean.getClassTeacherList().size() > 0) {
                holder.llTeacherContainer.setVisibility(View.VISIBLE);
                // Cleared for the same recycling reason as the tag container above.
                holder.llTeacherContainer.removeAllViews();
                // at most three teachers are shown
                for (int i = 0; i < bean.getClassTeacherList().size() && i != 3; i++) {
                    ResponseClassListEntity.DataBean.ClassTeacherListBean classTeacherBean = (ResponseClassListEntity.DataBean.ClassTeacherListBean) bean.getClassTeacherList().get(i);
                    if (classTeacherBean != null) {
                        View teacherView = LayoutInflater.from(FreeClassFragment.this.getContext()).inflate(R.layout
                                .layout_course_teacher, holder.llTeacherContainer, false);
                        TextViewUtils.setTextSafely((TextView) teacherView.findViewById(R.id.tv_teacherName), classTeacherBean.getTeacherName());
                        ImageView ivAvatar = (ImageView) teacherView.findViewById(R.id.ivAvatar);
                        ImageLoaderUtil.loadCircleImage(FreeClassFragment.this, classTeacherBean.getTeacherPic(), ivAvatar);
                        if (i > 0) {
                            holder.llTeacherContainer.addView(teacherView, params);
                        } else {
                            holder.llTeacherContainer.addView(teacherView);
                        }
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the teacher row's space, so rows without
                // teachers keep the same height as rows with them.
                holder.llTeacherContainer.setVisibility(View.INVISIBLE);
            }

            // The list price comes from the class, while the real price is always shown as free.
            TextViewUtils.setTextSafely(holder.tvLinePrice, "￥" + bean.getClassPrice());
            TextViewUtils.setTextSafely(holder.tvRealPrice, "免费");

            // Adds the base count to the real count before showing it; for example, 100 base plus
            // 23 bought gives "123人已看".
            holder.tvCount.setText((bean.getBaseBuyNum()+bean.getClassBuyNum()) + "人已看");
        }
    }
}
