package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestOnlineExamCategoryEntity;
import com.example.administrator.livezhengren.model.response.ResponseOnlineExamCategoryEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

/**
 * 联网模拟考试：列出当前课程的模拟考试分类，点击进入该分类的试卷目录（ExamCatalogActivity）
 */
public class OnlineExamActivity extends MyActivity {
    public static final String TAG = "OnlineExamActivity";

    MimgUIEmptyView emptyLayout;
    RecyclerView rvContent;
    CategoryAdapter adapter;

    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadCategories();
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnlineExamActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_simple_list;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        emptyLayout = findViewById(R.id.emptyLayout);
        rvContent = findViewById(R.id.rvContent);
        TextViewUtils.setTextSafely((TextView) findViewById(R.id.tv_title), "联网模拟考试");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter();
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ResponseOnlineExamCategoryEntity.DataBean item = adapter.getItem(position);
                if (item != null) {
                    ExamCatalogActivity.start(OnlineExamActivity.this, item.getCategoryId(), item.getCategoryName());
                }
            }
        });
        EmptyViewUtils.showLoading(emptyLayout);
        loadCategories();
    }

    private void loadCategories() {
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID", -1);
        HttpRequester.postJson(new RequestOnlineExamCategoryEntity(courseId), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                if (ActivityUtils.isActivityDestroyed(OnlineExamActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseOnlineExamCategoryEntity entity = MingToolGsonHelper.toBean(json, ResponseOnlineExamCategoryEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            adapter.setNewData(entity.getData());
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    @Override
    protected void onDestroy() {
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    class CategoryAdapter extends BaseQuickAdapter<ResponseOnlineExamCategoryEntity.DataBean, BaseViewHolder> {

        CategoryAdapter() {
            super(R.layout.item_online_exam_category);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseOnlineExamCategoryEntity.DataBean item) {
            helper.setText(R.id.tvName, item.getCategoryName());
        }
    }
}
