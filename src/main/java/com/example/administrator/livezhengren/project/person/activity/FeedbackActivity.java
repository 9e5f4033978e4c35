/*
 * Lets the user send free-text feedback. initListeners wires a live character counter, and a tap
 * on submit runs submitFeedback. submitFeedback validates the trimmed text, reads the user id from
 * shared preferences and posts both under TAG; the screen closes on a 200 status. tvSubmit is
 * disabled while the request runs and enabled again in onCancel, and onDestroy cancels by the same
 * TAG.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.InputFilters;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestFeedbackEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

/**
 * 意见反馈的界面
 */
public class FeedbackActivity extends MyActivity {

    public static final String TAG = "FeedbackActivity";

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        etContent.setFilters(new InputFilter[]{InputFilters.filter});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the raw text, spaces included, against a 200 limit. The color turns red
                // above 200, green at exactly 200, and #999999 otherwise.
                tvNum.setText(charSequence.length() + "/200");
                if (charSequence.length() > 200) {
                    tvNum.setTextColor(Color.RED);
                } else if (charSequence.length() == 200) {
                    tvNum.setTextColor(Color.GREEN);
                } else {
                    tvNum.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Started as a plain activity, not for a result, so callers get no signal about whether
     * feedback was sent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSubmit:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // Spaces are trimmed before the checks. "  " is rejected as empty, and 199 letters padded
        // with three spaces passes even though the counter showed 202/200.
        String feedback = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtils.show("反馈内容不能为空");
            return;
        }
        if (feedback.length() > 200) {
            ToastUtils.show("反馈内容不能不能超过200字");
            return;
        }
        // The id comes from the SP_NAME_USER preferences under SP_USERID and is read at submit
        // time, not when the screen opens.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestFeedbackEntity requestEntity = new RequestFeedbackEntity(userId, feedback);
        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                ViewUtils.setEnabledState(tvSubmit, false);
            }

            @Override
            public void onSuccess(String responseData) {
                // Returns without a toast when the activity is judged unavailable or tvSubmit
                // reads as null; unbind in FeedbackActivity_ViewBinding sets tvSubmit to null.
                if (ActivityUtils.isActivityUnavailable(FeedbackActivity.this) || ViewUtils.isNull(tvSubmit)) return;
                ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(responseData, ResponseCodeAndMsgEntity.class);
                // Only a parsed entity with statusCode 200 closes the screen. A failed parse or
                // any other code keeps the text so the user can retry.
                if (entity != null && 200 == entity.getStatusCode()) {
                    ToastUtils.show("反馈成功");
                    finish();
                } else {
                    ToastUtils.show("反馈失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The toast shows the exception's message as is; the button state is left to
                // onCancel.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                ViewUtils.setEnabledState(tvSubmit, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }
}
