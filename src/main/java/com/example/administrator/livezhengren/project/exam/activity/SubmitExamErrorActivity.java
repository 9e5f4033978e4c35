/*
 * Lets the user report a problem with an exam question. It fetches the error categories from the
 * server, shows them as a two-column checklist and collects a free-text note. It then posts the
 * chosen category ids and the text, along with the question id from the launching intent and the
 * stored user id. The click handler and the adapter's bindItem share one list, selectedCategories,
 * which is the single source of checked state. Every request carries TAG, so onDestroy can cancel
 * whatever is still pending.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.InputFilters;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.request.RequestSubmiteExamErrorEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseErrorExamCategoryEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 提交题目错误
 */

public class SubmitExamErrorActivity extends MyActivity {
    /**
     * Passed with every request as its tag, so HttpRequester.cancel(TAG) in onDestroy reaches all
     * calls made by this screen.
     */
    public static final String TAG = "SubmitExamErrorActivity";

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;         //内容
    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.tvSubmit)
    Button tvSubmit;                //提交


    /**
     * Given to the service-error view: it switches back to the loading state and repeats the
     * category request.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadCategories();
        }
    };

    /**
     * Question being reported, read from the "TRANSMIT_ID" extra; it is 0 if the activity was
     * opened without that extra.
     */
    int transmitId;
    //已经选中的
    List<ResponseErrorExamCategoryEntity.DataBean> selectedCategories = new ArrayList<>();

    /**
     * The extra key here must match the one read in initListeners, or transmitId silently falls
     * back to 0.
     */
    public static void start(Context context, int transmitId) {
        Intent intent = new Intent(context, SubmitExamErrorActivity.class);
        intent.putExtra("TRANSMIT_ID", transmitId);
        context.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        transmitId = getIntent().getIntExtra("TRANSMIT_ID", 0);
        // Only the shared filter limits typing; the 800-character limit is checked separately in
        // submitError.
        etContent.setFilters(new InputFilter[]{InputFilters.filter});
        loadCategories();
    }

    /**
     * 获取错题类型列表
     */
    private void loadCategories() {
        // Only a parsable response with status 200 and at least one category shows the grid. A
        // parse failure, empty data, any other status or a network failure each shows a toast plus
        // the service-error view with the retry listener.
        HttpRequester.postJson(new RequestOnlyMethodEntity("QueryCorrType"), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the activity is finishing or its views are
                // unbound, so it returns before touching any view.
                if (ActivityUtils.isActivityInvalid(SubmitExamErrorActivity.this) || ViewUtils.isNull((View) tvSubmit))
                    return;
                ResponseErrorExamCategoryEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseErrorExamCategoryEntity.class);
                if (responseEntity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                } else if (responseEntity.getStatusCode() == 200) {
                    if (responseEntity.getData() == null || responseEntity.getData().size() <= 0) {
                        ToastUtils.show(R.string.response_no_data);
                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                    } else {
                        EmptyViewUtils.hideEmptyView(emptyLayout);
                        showCategories(responseEntity.getData());
                    }
                } else {
                    ToastUtils.show(R.string.response_300_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
            }
        });
    }

    /**
     * Builds a new adapter on each successful load, retries included. A click toggles the item in
     * selectedCategories, and the checkbox is then set from the list rather than from its own
     * click state. Membership uses contains and remove, so it depends on how DataBean defines
     * equality.
     */
    private void showCategories(List<ResponseErrorExamCategoryEntity.DataBean> categories) {
        rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        CategoryAdapter categoryAdapter = new CategoryAdapter(categories);
        rvContent.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResponseErrorExamCategoryEntity.DataBean itemData = (ResponseErrorExamCategoryEntity.DataBean) adapter.getData().get(position);
                if (selectedCategories.contains(itemData)) {
                    selectedCategories.remove(itemData);
                } else {
                    selectedCategories.add(itemData);
                }
                // Updating only the clicked row avoids redrawing the whole grid; other rows pick
                // up the state when next bound.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                checkBox.setChecked(selectedCategories.contains(itemData));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_error_category;
    }

    @OnClick({R.id.iv_back, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSubmit:
                submitError();
                break;
        }
    }

    /**
     * 请求提交错题
     */
    private void submitError() {
        // Checks run in order (category chosen, non-empty trimmed text, at most 800 characters),
        // and the first failure stops the submit with a toast.
        if (selectedCategories.size() == 0) {
            ToastUtils.show("请选择错误类型");
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请填写反馈内容");
            return;
        }else if (content.length()>800){
            ToastUtils.show("反馈内容不能多余800个字符");
            return;
        }

        // User id comes from the "SP_NAME_USER" preferences; it is sent as-is, without any check
        // here.
        int user_id = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        // Joins the ids in the order they were selected, with commas between them and none at the
        // end. For example, selecting ids 3, 7 and 12 in that order gives "3,7,12".
        StringBuffer categoryBuffer = new StringBuffer();
        for (int i = 0; i < selectedCategories.size(); i++) {
            categoryBuffer.append(selectedCategories.get(i).getCategoryId());
            if (i != selectedCategories.size() - 1) {
                categoryBuffer.append(",");
            }
        }
        HttpRequester.postJson(new RequestSubmiteExamErrorEntity(transmitId, user_id, content, categoryBuffer.toString()), TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // Disabled while the request runs so repeated taps cannot post twice; onCancel
                // turns it back on.
                tvSubmit.setEnabled(false);
            }

            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityInvalid(SubmitExamErrorActivity.this) || ViewUtils.isNull((View) tvSubmit))
                    return;
                ResponseCodeAndMsgEntity responesEntity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                if (responesEntity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                } else if (responesEntity.getStatusCode() == 200) {
                    ToastUtils.show("反馈成功");
                    // Only status 200 closes the screen; on other outcomes the user stays and
                    // keeps the entered text and choices.
                    finish();
                } else {
                    ToastUtils.show("反馈失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                tvSubmit.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the activity is torn down.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Non-static inner class, so bindItem can read the activity's selectedCategories.
     */
    class CategoryAdapter extends BaseQuickAdapter<ResponseErrorExamCategoryEntity.DataBean, BaseViewHolder> {

        public CategoryAdapter(List<ResponseErrorExamCategoryEntity.DataBean> data) {
            super(R.layout.item_submit_examerror, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseErrorExamCategoryEntity.DataBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ResponseErrorExamCategoryEntity.DataBean item) {
            CheckBox checkBox = helper.getView(R.id.checkbox);
            checkBox.setText(item.getCategoryName());
            // Rows are recycled, so the checked state is reset from the shared list on every bind
            // instead of being left over from another item.
            checkBox.setChecked(selectedCategories.contains(item));
        }
    }
}
