/*
 * Collects a star rating and a text review for one order and posts them to the server. start opens
 * the screen for a result with the order id in the intent. initListeners reads that id and wires a
 * live character counter. Tapping confirm runs submitEvaluate, which validates the text, sends the
 * request tagged with TAG, and on a 200 status returns RESULT_EVALUATED to the caller. onDestroy
 * passes the same TAG to HttpRequester.cancel.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.InputFilters;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestEvaluateOrderEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

/**
 * 订单评价的界面
 */
public class EvaluateOderActivity extends MyActivity {

    public static final String TAG = "EvaluateOderActivity";

    /**
     * start passes this request code, and this result code is set only after a successful post.
     * The caller's onActivityResult therefore sees 1001 with 1002 only in that case; leaving via
     * back yields Android's default canceled result.
     */
    public static final int REQUEST_EVALUATE = 1001;
    public static final int RESULT_EVALUATED = 1002;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvContentNum)
    TextView tvContentNum;

    int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_order;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // Falls back to -1 when the intent carries no TRANSMIT_ID, and that -1 is then sent as the
        // order id.
        orderId = getIntent().getIntExtra("TRANSMIT_ID", -1);

        etContent.setFilters(new InputFilter[]{InputFilters.filter});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter uses the untrimmed text while submitEvaluate checks the trimmed
                // text. So 200 letters plus one trailing space shows 201/200 in red, yet still
                // passes validation.
                tvContentNum.setText(charSequence.length() + "/200");
                // Color steps: over 200 is red, exactly 200 is green, and anything below falls
                // back to #999999.
                if (charSequence.length() > 200) {
                    tvContentNum.setTextColor(Color.RED);
                } else if (charSequence.length() == 200) {
                    tvContentNum.setTextColor(Color.GREEN);
                } else {
                    tvContentNum.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvConfirm:
                submitEvaluate(view);
                break;
        }
    }

    private void submitEvaluate(final View view) {
        // Trimming happens before both checks, so input made only of spaces counts as empty and is
        // rejected.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("评价内容不能为空");
            return;
        }
        if (content.length() > 200) {
            ToastUtils.show("评价内容不能超过200字");
            return;
        }
        // The cast truncates fractional ratings, so 3.5 stars is sent as 3.
        int starNum = (int) ratingBar.getRating();
        RequestEvaluateOrderEntity requestEntity = new RequestEvaluateOrderEntity(orderId, starNum, content);

        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // The confirm button is disabled here and re-enabled in onCancel, with showLoading
                // and hideLoading paired the same way.
                view.setEnabled(false);
                showLoading();
            }

            @Override
            public void onSuccess(String responseData) {
                ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(responseData, ResponseCodeAndMsgEntity.class);
                // Success needs both a parsed entity and statusCode 200. A null parse or any other
                // code shows the generic retry toast and keeps the screen open.
                if (entity != null && 200 == entity.getStatusCode()) {
                    ToastUtils.show("评价成功");
                    setResult(RESULT_EVALUATED);
                    finish();
                } else {
                    ToastUtils.show("评价失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                view.setEnabled(true);
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Uses the same TAG given to postJson, so this screen's pending request can be matched; it
        // runs before super.onDestroy.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, EvaluateOderActivity.class);
        intent.putExtra("TRANSMIT_ID", id);
        activity.startActivityForResult(intent, REQUEST_EVALUATE);
    }
}
