/*
 * Lists a branch school's activities for the selected course and lets the user book one or open
 * its detail page. initListeners starts loadData, which posts the selected course id and the
 * stored user id, then maps the reply to the list or to an empty-view state with a retry hook.
 * showList binds a new adapter and an item-click handler that opens the detail page. Each row's
 * booking label calls orderCourse, which posts the booking and, on success, updates that row's
 * item and label in place. Every request is tagged with TAG, and onDestroy cancels them by that
 * tag.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.request.RequestOrderSubSchoolActiveEntity;
import com.example.administrator.livezhengren.model.request.RequestSubSchoolActiveEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseSubSchoolActiveEntity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

public class SubSchoolActiveActivity extends MyShareActivity {
    public static final String TAG = "SubSchoolActiveActivity";
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * showList replaces this on each successful load, and it is null until the first one.
     */
    SubSchoolActiveAdapter adapter;

    /**
     * Every error state uses the same retry path: show loading, then request again.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //重试还是显示加载布局
            EmptyViewUtils.showLoading(emptyLayout);
            loadData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subschool_active;
    }

    @Override
    protected void initListeners() {
        //沉浸式设计
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        //加载数据
        loadData();
    }

    private void loadData() {
        // -1 is the fallback when no user id is stored. The list request still goes out with it,
        // while orderCourse treats -1 as not logged in.
        int userid = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
        // The course id is read from the "SP_NAME_APP" store with no explicit fallback value.
        int courseid = MingToolSPHelper.getInstance("SP_NAME_APP")
                .getInt("SP_SELECTMAJOR_COURSEID");
        RequestSubSchoolActiveEntity requestEntity = new RequestSubSchoolActiveEntity(courseid, userid);
        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(final String response) {
                // Handling is skipped once the activity is destroyed or the list view is gone,
                // because the reply may come back after the screen has closed.
                if (ActivityUtils.isDestroyed(SubSchoolActiveActivity.this) ||
                        ViewUtils.isNull(rvContent))
                    return;
                //解析数据
                final ResponseSubSchoolActiveEntity responseEntity = MingToolGsonHelper.
                        toBean(response, ResponseSubSchoolActiveEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        // An empty list is treated like a missing one: both show the no-content
                        // state instead of a blank list.
                        if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                            //显示数据
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showList(responseEntity.getData());
                        } else {
                            //暂无动态
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }

                    } else {
                        //服务异常
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    //数据出错了
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                //网络出错了
                ToastUtils.show(e.getMessage());
                // Shows the exception's message and the network-error state with the shared retry.
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });

    }

    /**
     * Each call creates a new adapter and click handler, so a retry replaces the list instead of
     * merging rows into it.
     */
    private void showList(List<ResponseSubSchoolActiveEntity.DataBean> datas) {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubSchoolActiveAdapter();
        rvContent.setAdapter(adapter);
        adapter.setNewData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter itemAdapter, View view, int position) {
                Object data = itemAdapter.getItem(position);
                // The item is cast only after the type check, so a position that holds no such
                // item is ignored.
                if (data != null && data instanceof ResponseSubSchoolActiveEntity.DataBean) {
                    ResponseSubSchoolActiveEntity.DataBean dataBean = (ResponseSubSchoolActiveEntity.DataBean) data;
                    //以http开头的链接才打开网页
                    if (!TextUtils.isEmpty(dataBean.getDetailUrl()) &&
                            dataBean.getDetailUrl().startsWith("http")) {
                        // The title is passed twice, in the first and third positions, alongside
                        // the detail URL, the description and the picture.
                        HtmlActivity.ShareEntity htmlShareEntity = new HtmlActivity.ShareEntity(
                                dataBean.getTitle(),
                                dataBean.getDetailUrl(),
                                dataBean.getTitle(),
                                dataBean.getDescription(),
                                0,
                                dataBean.getPic());
                        HtmlActivity.openEntity(SubSchoolActiveActivity.this, htmlShareEntity);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * The request is cancelled first, and then the base class finishes teardown. Cancelling by TAG
     * covers both the list load and any booking still in flight, since both are posted with this
     * tag.
     */
    @Override
    protected void onDestroy() {
        //在onDestory方法中取消网络请求
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * 启动
     */
    public static void start(Context context) {
        // No extras are needed, because loadData reads the course and the user from stored
        // preferences.
        Intent starter = new Intent(context, SubSchoolActiveActivity.class);
        context.startActivity(starter);
    }

    class SubSchoolActiveAdapter extends BaseQuickAdapter<ResponseSubSchoolActiveEntity.DataBean, BaseViewHolder> {

        public SubSchoolActiveAdapter() {
            super(R.layout.item_subschool_active);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseSubSchoolActiveEntity.DataBean item) {
            bindItem(helper, item);
        }

        /**
         * 数据适配
         */
        protected void bindItem(BaseViewHolder helper, final ResponseSubSchoolActiveEntity.DataBean item) {
            // Runs for each row shown, so every view is reset from item, including the label and
            // its click listener, and a recycled row does not keep another item's state.
            TextView tvTitle = helper.getView(R.id.tvTitle);
            TextViewUtils.setTextSafely(tvTitle, item.getTitle());

            TextView tvDesc = helper.getView(R.id.tvDesc);
            TextViewUtils.setTextSafely(tvDesc, item.getDescription());

            TextView tvOrder = helper.getView(R.id.tvOrder);
            // isAppoint 0 gives the book-now label "马上预约". Any other value, such as 1 after a
            // booking, gives "已预约".
            TextViewUtils.setTextSafely(tvOrder, item.getIsAppoint() == 0 ? "马上预约" : "已预约");

            ImageView ivCover = helper.getView(R.id.ivCover);
            // The corner radius is 5dp converted to pixels for this screen, and only the top
            // corners are rounded.
            ImageLoaderUtil.loadRounderImage(SubSchoolActiveActivity.this,
                    item.getPic(), ivCover, MingToolDisplayHelper.dp2px(SubSchoolActiveActivity.this, 5)
                    , RoundedCornersTransformation.CornerType.TOP);

            // A fresh listener on each bind captures this row's item, so a tap books the item
            // shown now and not one from an earlier bind.
            tvOrder.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Tapping an already booked row does nothing, and only isAppoint 0 sends a
                    // booking.
                    if (item.getIsAppoint() == 0) {
                        orderCourse(v, item);
                    }
                }
            });
        }
    }

    /**
     * Books the item's activity for the current user. Without a login it opens LoginActivity
     * instead and sends nothing.
     */
    private void orderCourse(final View view, final ResponseSubSchoolActiveEntity.DataBean item) {
        // The user id is read again at tap time rather than reused from loadData, so a login made
        // after the list loaded is seen here.
        int userid = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
        if (userid == -1) {
            //未登录，跳转登录
            LoginActivity.start(this);
        } else {
            // item.getId() identifies the activity being booked and is paired with the stored user
            // id.
            RequestOrderSubSchoolActiveEntity requestEntity = new RequestOrderSubSchoolActiveEntity(item.getId(), userid);
            HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
                @Override
                public void onStart() {
                    // The label is disabled when the request starts so it cannot send a second
                    // booking, and it is enabled again in onCancel.
                    ViewUtils.setEnabledState(view, false);
                }

                @Override
                public void onSuccess(final String response) {
                    //转成对象
                    ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.
                            toBean(response, ResponseCodeAndMsgEntity.class);
                    // A non-200 reply shows the server's own message as a toast. A body that fails
                    // to parse shows the generic parse error. In both cases the label text stays
                    // unchanged.
                    if (responseEntity != null) {
                        if (responseEntity.getStatusCode() == 200) {
                            //预约成功
                            ToastUtils.show("预约成功");
                            // The item is marked booked, so a rebound row stays booked, and the
                            // label text is changed in place rather than reloading the list.
                            item.setIsAppoint(1);
                            // The clicked view is the row's label, and the type check guards
                            // setText in case a different kind of view is passed in.
                            if (view instanceof TextView) {
                                ((TextView) view).setText("已预约");
                            }
                        } else {
                            //服务异常,直接显示消息
                            ToastUtils.show(responseEntity.getMessage());
                        }
                    } else {
                        //数据错误
                        ToastUtils.show(R.string.response_parse_error);
                    }
                }

                // Only a toast is shown, so the item stays unbooked and its label keeps the
                // book-now text.
                @Override
                public void onFailure(Exception e) {
                    //网络错误
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onCancel() {
                    // Re-enables the label that onStart disabled.
                    ViewUtils.setEnabledState(view, true);
                }
            });
        }
    }
}
