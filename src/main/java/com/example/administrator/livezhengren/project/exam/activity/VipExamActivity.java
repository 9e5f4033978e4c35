/*
 * Shows a paged list of VIP exam question banks for the major saved in shared preferences, with a
 * header image, pull-to-refresh and load-more. initListeners builds the adapter and starts the
 * first load. loadData posts a request with the saved course id and the shared pageIndex, and its
 * callback replaces or appends rows depending on isRefresh. Each row shows either the normal price
 * with a buyer count or, when it has a camp name, the camp price with a countdown to the camp's
 * end. Tapping a row opens the detail screen, and onDestroy cancels pending requests by TAG.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestVipExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseVipExamEntity;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;

/**
 * VIP题库列表页面
 */
public class VipExamActivity extends MyActivity {


    /**
     * Also serves as the request tag, which lets onDestroy cancel every request this screen
     * started.
     */
    public static final String TAG = "VipExamActivity";
    VipExamAdapter adapter;
    /**
     * Read once in initListeners and copied into each row's intro line; an empty string if nothing
     * was saved.
     */
    String courseName;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Used by the empty and error views: it shows the loading state, then repeats the request as a
     * refresh so the result replaces the list.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadData(true);
        }
    };
    /**
     * 1-based page number for the next request, shared by refresh and load-more; loadData advances
     * it only after a page that is not the last.
     */
    int pageIndex = 1;

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        courseName = MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_SELECTMAJOR_COURSENAME", "");
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipExamAdapter();

        // The header image sits above the rows, so the first data row is not at the top of the
        // RecyclerView.
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.icon_exam_vip_top);
        adapter.addHeaderView(imageView);
        // Fires when the list is scrolled to its end; loadData(false) then asks for the current
        // pageIndex and appends the result.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, rvContent);
        rvContent.setAdapter(adapter);
        loadData(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResponseVipExamEntity.DataBean.ListBean item = (ResponseVipExamEntity.DataBean.ListBean) adapter.getItem(position);
                if (item != null) {
                    VipExamDetailActivity.start(VipExamActivity.this, item.getResourseId());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before loading so the refresh asks for page 1 and the result replaces the
                // old rows.
                pageIndex = 1;
                loadData(true);
            }
        });
    }

    /**
     * isRefresh picks whether a good page replaces or extends the list, and whether failures go to
     * the full-screen empty view or to the load-more footer.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            // Keeps a load-more request from starting while a refresh is running; only onCancel
            // below turns it back on.
            adapter.setEnableLoadMore(false);
        }
        int selectMajor = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        HttpRequester.postJson(new RequestVipExamEntity(selectMajor, pageIndex), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The response can arrive after the screen has closed, and the views must not be
                // touched then.
                if (ActivityUtils.isDestroyed(VipExamActivity.this)) {
                    return;
                }
                if (ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseVipExamEntity responseVipExamEntity = MingToolGsonHelper.toBean(response, ResponseVipExamEntity.class);
                if (responseVipExamEntity != null) {
                    if (responseVipExamEntity.getStatusCode() == 200) {
                        // A page counts as content only if it has a non-empty list; anything else
                        // goes to the no-content branch.
                        if (responseVipExamEntity.getData() != null && responseVipExamEntity.getData().getList() != null && responseVipExamEntity.getData().getList().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            if (isRefresh) {
                                adapter.setNewData(responseVipExamEntity.getData().getList());
                            } else {
                                adapter.addData(responseVipExamEntity.getData().getList());
                            }
                            // With pages = 3: page 1 and page 2 take the last branch, which
                            // increments pageIndex to 2 and then 3; page 3 equals pages and ends
                            // loading. A single page passes true, the library's gone flag, so no
                            // end footer is shown.
                            if (responseVipExamEntity.getData().getPages() == 1) {
                                adapter.loadMoreEnd(true);
                            } else if (responseVipExamEntity.getData().getPages() == pageIndex) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                                pageIndex++;
                            }
                        } else {
                            // An empty first page shows the no-content view; an empty later page
                            // is reported as a load-more failure, so the user can try again.
                            if (isRefresh) {
                                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    } else {
                        // The reply parsed but carried a status other than 200.
                        ToastUtils.show(R.string.response_300_error);
                        if (isRefresh) {
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                } else {
                    // toBean returned null, so the reply could not be read as this entity.
                    ToastUtils.show(R.string.response_parse_error);
                    if (isRefresh) {
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Network or request error: its message is shown as a toast, then the same refresh
                // or load-more split applies.
                ToastUtils.show(e.getMessage());
                if (isRefresh) {
                    EmptyViewUtils.showNetError(emptyLayout, retryListener);
                } else {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onCancel() {
                // Both fields are checked for null, unlike in the other callbacks;
                // finishRefresh(1000) closes the pull-to-refresh header after a 1000 ms delay.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(1000);
                }
                if (adapter != null) {
                    adapter.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_exam;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels by TAG before the activity is torn down, together with the destroyed check in
        // onSuccess.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Inner, not static, so bindItem can read the activity's courseName.
     */
    class VipExamAdapter extends BaseQuickAdapter<ResponseVipExamEntity.DataBean.ListBean, VipExamAdapter.VipExamViewHolder> {

        public VipExamAdapter() {
            super(R.layout.item_vip_exam);
        }

        @Override
        protected void convert(VipExamViewHolder helper, ResponseVipExamEntity.DataBean.ListBean item) {
            bindItem(helper, item);
        }

        /**
         * Holders are reused across rows, so every branch sets visibility and text for each view
         * it touches rather than relying on an earlier binding.
         */
        protected void bindItem(VipExamViewHolder viewHolder, ResponseVipExamEntity.DataBean.ListBean item) {
            TextViewUtils.setTextSafely(viewHolder.tvName, item.getResourseName());
            // INVISIBLE keeps the line's space when both the chapter and test paper counts are 0.
            // Otherwise the text shows the course name and the total section count, in the form
            // course name | 共12套题.
            if (item.getResourseChapterNum() == 0 && item.getTestPaperNum() == 0) {
                viewHolder.tvIntro.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvIntro.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                sb.append(courseName).append("   ").append("|").append("   ").append("共").append(item.getTotalSectionNum()).append("套题");
                TextViewUtils.setTextSafely(viewHolder.tvIntro, sb.toString());
            }
            // No camp name means a plain sale row, with no camp banner.
            if (TextUtils.isEmpty(item.getCampName())) {
                viewHolder.tvActiveName.setVisibility(View.GONE);
                // The struck-through original price is hidden only when the discount price equals
                // it.
                if (item.getResourseDiscountPrice() == item.getResoursePrice()) {
                    viewHolder.tvLinePrice.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tvLinePrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextSafely(viewHolder.tvLinePrice, "￥" + item.getResoursePrice());
                }
                TextViewUtils.setTextSafely(viewHolder.tvRealPrice, item.getResourseDiscountPrice());
                //这里显示已购买人数
                viewHolder.tvCount.stopCountdown();
                // Shows the base buyer number plus the resource buyer number as the buyer count.
                TextViewUtils.setTextSafely(viewHolder.tvCount, "已有" + (item.getBaseBuyNum() + item.getResourseBuyNum()) + "人购买");
            } else {
                viewHolder.tvActiveName.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(viewHolder.tvActiveName, item.getCampName());
                // Both prices are forced visible because an earlier plain binding of this holder
                // may have hidden the line price.
                viewHolder.tvLinePrice.setVisibility(View.VISIBLE);
                viewHolder.tvRealPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(viewHolder.tvLinePrice, "￥" + item.getResoursePrice());
                TextViewUtils.setTextSafely(viewHolder.tvRealPrice, item.getCampPrice());
                viewHolder.tvCount.stopCountdown();
                try {
                    // The end time must match yyyy-MM-dd HH:mm:ss in the device's default time
                    // zone; a null or badly formed value throws and lands in the catch.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long time = sdf.parse(item.getCampEndTime()).getTime();
                    long now = System.currentTimeMillis();
                    MingToolLogHelper.i(time + "===========" + now);
                    // The remaining time is in milliseconds: an end 90000 ms after now passes
                    // 90000 to setCount, and an end already past shows 已结束.
                    if ((time - now) < 0) {
                        viewHolder.tvCount.setText("已结束");
                    } else {
                        viewHolder.tvCount.setCount((time - now));
                    }
                } catch (Exception e) {
                    MingToolLogHelper.i(e.getMessage() + "==================================");
                    viewHolder.tvCount.setText("已结束");
                }
            }
        }

        /**
         * Holds the row views that ButterKnife fills through the binding class above.
         */
        class VipExamViewHolder extends BaseViewHolder {
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvIntro)
            TextView tvIntro;
            @BindView(R.id.tvLinePrice)
            TextView tvLinePrice;
            @BindView(R.id.tvRealPrice)
            TextView tvRealPrice;
            @BindView(R.id.tvCount)
            CountdownTextView tvCount;
            @BindView(R.id.ll_content)
            LinearLayout llContent;
            @BindView(R.id.tvActiveName)
            TextView tvActiveName;

            public VipExamViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // ORs in the strike-through flag so the paint's other flags stay set; this runs
                // once per holder, so every line price it shows is drawn struck through.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
            }
        }

    }

    /**
     * Sends no extras, since the screen reads its course from shared preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VipExamActivity.class);
        context.startActivity(intent);
    }
}
