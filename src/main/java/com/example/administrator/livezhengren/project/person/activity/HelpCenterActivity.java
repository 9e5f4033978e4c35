/*
 * Shows a help screen: a fixed header with online-service and phone rows, followed by help topics
 * fetched from the server and grouped under section titles. The initListeners method starts the
 * request and installs an adapter that initially holds only the header. On success, the response
 * groups are flattened into header and entry rows and swapped into that adapter. Tapping an entry
 * opens its detail page. The phone row goes through a permission check, then a confirmation
 * dialog, then the dialer.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.response.ResponseHelpCenterEntity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends MyActivity {
    /**
     * Tags this screen's HTTP requests so that onDestroy can cancel them together.
     */
    public static final String TAG = "HelpCenterActivity";

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Created in initListeners with an empty list and the header view; showHelpList later replaces
     * only its data.
     */
    HelpSectionAdapter helpAdapter;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending help request so its callback does not run against a finishing
        // activity.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // The request is started before the adapter exists. showHelpList falls back to creating an
        // adapter if the callback ever arrives while helpAdapter is still null.
        loadHelpCenter();

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<HelpSectionItem> dataList = new ArrayList<HelpSectionItem>();
        helpAdapter = new HelpSectionAdapter(dataList);
        // The header is attached before any data arrives, so the service and phone rows show even
        // when the request fails or returns nothing.
        helpAdapter.addHeaderView(createHeadView());
        rvContent.setAdapter(helpAdapter);
    }

    /**
     * 帮助中心
     */
    private void loadHelpCenter() {
        HttpRequester.postJson(new RequestOnlyMethodEntity("helpCenter"), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                // Guards against a response arriving after the activity or its list view has gone,
                // as well as the cancel in onDestroy.
                if (ActivityUtils.isActivityDestroyed(HelpCenterActivity.this) || ViewUtils.isNull(rvContent)) return;

                // A null result means the body could not be parsed into the entity; the branches
                // below map that case, a non-200 status and an empty data list to three different
                // toasts.
                ResponseHelpCenterEntity    entity = MingToolGsonHelper.toBean(data, ResponseHelpCenterEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            showHelpList(entity.getData());
                        } else {
                            //没数据
                            ToastUtils.show(R.string.response_no_data);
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

    /**
     * Flattens the grouped response into one list for the section adapter. Each group becomes a
     * header row followed by its non-null children as item rows. For example, groups [A with 2
     * children, B with no children, null] produce [header A, child, child]. B is skipped entirely,
     * so no empty section titles appear.
     */
    private void showHelpList(List<ResponseHelpCenterEntity.DataBean> list) {
        ArrayList<HelpSectionItem> dataList = new ArrayList<HelpSectionItem>();
        for (int i = 0; i < list.size(); i ++) {
            ResponseHelpCenterEntity.DataBean data = list.get(i);
            if (data == null) continue;

            List<ResponseHelpCenterEntity.DataBean.ChildrenBean> childList = data.getChildren();
            // Groups without children are dropped before their header is added, which keeps every
            // header followed by at least one item.
            if (childList == null || childList.size() <= 0) continue;

            dataList.add(new HelpSectionItem(true, data.getTitle()));
            for (int j = 0; j < childList.size(); j ++) {
                ResponseHelpCenterEntity.DataBean.ChildrenBean child = childList.get(j);
                if (child == null) continue;

                dataList.add(new HelpSectionItem(child));
            }
        }

        if (helpAdapter != null) {
            // Reuses the existing adapter so the header view attached in initListeners is kept.
            helpAdapter.setNewData(dataList);
        } else {
            helpAdapter = new HelpSectionAdapter(dataList);
            rvContent.setAdapter(helpAdapter);
        }
    }

    /**
     * Inflated without a parent because the adapter places it as its own header row.
     */
    private View createHeadView() {
        View            view = LayoutInflater.from(this).inflate(R.layout.layout_helpcenter_headview, null);

        //文字在线客服
        view.findViewById(R.id.llOnlineService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.openCustomerService(HelpCenterActivity.this);
            }
        });

        //联系电话
        view.findViewById(R.id.llCallPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission is missing, ensureCallPermission returns false but starts a
                // request whose grant callback opens the dialog itself, so nothing else is needed
                // here.
                if (ensureCallPermission()) {
                    showCallDialog();
                }

            }
        });
        return  view;
    }

    /**
     * Renders header rows with item_helpcenter_header and entry rows with item_helpcenter, based
     * on each item's header flag.
     */
    class HelpSectionAdapter extends BaseSectionQuickAdapter<HelpSectionItem, BaseViewHolder> {

        public HelpSectionAdapter(List<HelpSectionItem> data) {
            super(R.layout.item_helpcenter, R.layout.item_helpcenter_header, data);
        }

        @Override
        protected void convertHead(BaseViewHolder baseViewHolder, HelpSectionItem helpSectionItem) {
            bindHeader(baseViewHolder, helpSectionItem);
        }

        @Override
        protected void convert(BaseViewHolder holder, HelpSectionItem item) {
            bindItem(holder, item);
        }

        protected void bindHeader(BaseViewHolder holder, HelpSectionItem item) {
            TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvTitle), item.header);
        }

        /**
         * Each entry opens its detail URL in HtmlActivity with its title. Entries with an empty
         * URL stay inert when tapped.
         */
        protected void bindItem(BaseViewHolder holder, final HelpSectionItem item) {
            TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvSectionTitle), item.t.getHelpTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.t != null) {
                        ResponseHelpCenterEntity.DataBean.ChildrenBean entity = item.t;
                        if (!TextUtils.isEmpty(entity.getDetailUrl())) {
                            HtmlActivity.openUrl(HelpCenterActivity.this, entity.getDetailUrl(), entity.getHelpTitle());
                        }
                    }
                }
            });
        }
    }

    /**
     * Wraps either a section title (header) or one help entry (t); the constructor used decides
     * which.
     */
    class HelpSectionItem extends SectionEntity<ResponseHelpCenterEntity.DataBean.ChildrenBean> {

        public HelpSectionItem(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public HelpSectionItem(ResponseHelpCenterEntity.DataBean.ChildrenBean t) {
            super(t);
        }
    }


    private void showCallDialog() {
        NotifyDialog2   dialog = new NotifyDialog2(this);
        dialog.setTitle("拨打电话")
                .setContent("您确定拨打服务电话：400-000-0000")
                .setListener(new NotifyDialog2.NotifyListener() {
            @Override
            public void onConfirm(View view) {
                callHotline();
            }
        }).show();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void callHotline() {
        Intent      intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Checks that some app can handle the intent before starting it, because startActivity
        // would throw if none exists.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.show("检测到您的设备无法拨打电话");
        }
    }

    /**
     * 拨打电话权限确认
     */
    private boolean ensureCallPermission() {
        // Returns true only when the permission is already held. Otherwise it returns false and
        // asks for the permission asynchronously.
        boolean     hasPermission;
        if (hasCallPermission()) {
            hasPermission = true;
        } else {
            hasPermission = false;
            requestCallPermission();
        }
        return hasPermission;
    }

    private void requestCallPermission() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermission() {
            @Override
            public void hasPermission(List<String> list, boolean all) {
                // The dialog opens only when every requested permission was granted.
                if (all) {
                    showCallDialog();
                }
            }

            @Override
            public void noPermission(List<String> list, boolean quick) {
                // On denial, offers a shortcut to the app's settings page instead of asking again
                // in place.
                showPermissionDialog();
            }
        });
    }

    private void showPermissionDialog() {
        new NotifyDialog2(this)
                .setTitle("权限提醒")
                .setContent("拨打电话需要您同意拨打电话权限。")
                .setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View view) {
                        XXPermissions.gotoPermissionSettings(HelpCenterActivity.this);
                    }
                }).show();
    }

    public boolean hasCallPermission() {
        boolean hasPermissions;

        // When isPreMarshmallow reports true, the permission is treated as granted without asking
        // XXPermissions.
        if (!SdkVersionChecker.isPreMarshmallow()) {
            hasPermissions = XXPermissions.isHasPermission(this, new String[]{Manifest.permission.CALL_PHONE});
        } else {
            hasPermissions = true;
        }
        return hasPermissions;
    }

    /**
     * Works from any Context, but starting from a non-activity Context relies on the caller's own
     * task setup, since no flags are added here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }
}
