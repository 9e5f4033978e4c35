/*
 * Shows the signed-in user's account balance and lets the user top it up by redeeming a card code.
 * initViews reads the user id from the SP_NAME_USER preferences and posts a balance request at
 * once, and the reply fills tvRemainingSum. Tapping tv_recharge posts the trimmed code from
 * etCardNum with the same user id; a successful reply refreshes the balance and clears the input.
 * Both requests are posted with TAG, and onDestroy passes the same TAG to HttpRequester.cancel
 * before the activity is torn down.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestAccountSumEntity;
import com.example.administrator.livezhengren.model.request.RequestExchangeStuCardEntity;
import com.example.administrator.livezhengren.model.response.ResponseAccountSumEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

/**
 * @desc 我的账户界面
 */

public class MyAccountActivity extends MyActivity {
    /**
     * Passed with both HTTP requests on this screen and again to HttpRequester.cancel in
     * onDestroy.
     */
    public static final String TAG = "MyAccountActivity";

    @BindView(R.id.tv_remainingSum)
    TextView tvRemainingSum;                        // 余额
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;                            // 充值
    @BindView(R.id.et_cardNum)
    EditText etCardNum;                             // 卡密
    /**
     * Read once in initViews. It is -1 when the preference has no SP_USERID entry, and that value
     * is sent unchanged in both requests.
     */
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initViews() {
        MingToolStatusBarHelper.translucent(this);        // 沉浸式状态栏
        MingToolStatusBarHelper.setStatusBarLightMode(this);  // 设置让状态栏字体变成深色的
        userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);

        // Must run after userId is assigned on the line above, otherwise the request would carry
        // the field's default of 0.
        loadAccountSum();
    }

    @Override
    protected void initListeners() {
    }

    private void loadAccountSum() {
        RequestAccountSumEntity accountSumEntity = new RequestAccountSumEntity(userId);
        HttpRequester.postJson(accountSumEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The reply can arrive after the screen has closed or its views were unbound, so
                // returning here avoids touching a finished activity or a null view.
                if (ActivityUtils.isActivityDead(MyAccountActivity.this)
                        || ViewUtils.isNull(tvRemainingSum)) {
                    return;
                }

                // A null bean means the body could not be parsed as ResponseAccountSumEntity. Only
                // statusCode 200 counts as success, and data is shown as the balance text.
                ResponseAccountSumEntity entity = MingToolGsonHelper.toBean(response, ResponseAccountSumEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        TextViewUtils.setTextSafely(tvRemainingSum, entity.getData());
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport-level failures show the exception's own message.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_recharge_record, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge_record:           // 充值记录
                RechargeRecordActivity.start(MyAccountActivity.this);
                break;
            case R.id.tv_recharge:
                exchangeStudentCard();              // 学生卡密充值
                break;
        }
    }

    private void exchangeStudentCard() {
        // Because of the trim, a code made only of spaces counts as empty and is rejected before
        // any request is sent.
        String cardNo = etCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.show("请输入兑换码");
            return;
        }

        RequestExchangeStuCardEntity exchangeStuCardEntity = new RequestExchangeStuCardEntity(userId, cardNo);
        HttpRequester.postJson(exchangeStuCardEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The redeem reply is parsed into the same entity as the balance query, and its
                // data is written straight into the balance field. On a non-200 code the server's
                // own message is shown, while the balance query shows a fixed string resource.
                ResponseAccountSumEntity entity = MingToolGsonHelper.toBean(response, ResponseAccountSumEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        ToastUtils.show("兑换成功");
                        TextViewUtils.setTextSafely(tvRemainingSum, entity.getData());
                        // The field is cleared only on success, so a rejected code stays in place
                        // for the user to correct and resend.
                        TextViewUtils.setTextSafely(etCardNum, "");
                    } else {
                        ToastUtils.show(entity.getMessage());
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
     * Launches the screen with no extras, because everything it needs is read from preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels whatever was posted under TAG before the activity is destroyed.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }
}
