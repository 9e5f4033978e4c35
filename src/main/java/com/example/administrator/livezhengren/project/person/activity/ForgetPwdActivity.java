/*
 * Sets a new password for the phone number passed in by start. Each of the two password boxes has
 * an eye icon whose tap switches the box between masked and plain text. The finish button runs
 * submitPassword, which checks the input and posts the phone and password under TAG. On a 200
 * status the screen closes; otherwise the server's message or a parse-failure toast is shown.
 * tvFinish is disabled during the request and enabled in onCancel, and onDestroy cancels by TAG.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EditTextUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestForgetPwdEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

/**
 * 忘记密码的界面
 */
public class ForgetPwdActivity extends MyActivity {

    public static final String TAG = "ForgetPwdActivity";

    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.etPwdAgain)
    EditText etPwdAgain;
    @BindView(R.id.iv_show_pwd_again)
    ImageView ivShowPwdAgain;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Both flags start false. Each tap reads its flag, applies a transformation and then flips the
     * flag.
     */
    boolean passwordVisible = false;        //记录第一次密码输入框的可见状态
    boolean passwordAgainVisible = false;   //记录第二次密码输入框的可见状态
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarDarkMode(this);

        // getStringExtra returns null when TRANSMIT_PHONE is absent, and that null is passed on to
        // RequestForgetPwdEntity.
        phone = getIntent().getStringExtra("TRANSMIT_PHONE");
    }

    @OnClick({R.id.iv_back, R.id.iv_show_pwd, R.id.iv_show_pwd_again, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show_pwd:
                // Tracing from false: the first tap masks the text with the close icon and sets
                // the flag true. The second tap shows plain text with the open icon and sets the
                // flag false again.
                if (passwordVisible) {
                    ivShowPwd.setImageResource(R.drawable.icon_pwd_open);
                    HideReturnsTransformationMethod hideInstance = HideReturnsTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(hideInstance);
                } else {
                    ivShowPwd.setImageResource(R.drawable.icon_pwd_close);
                    PasswordTransformationMethod hideInstance = PasswordTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(hideInstance);
                }
                passwordVisible = !passwordVisible;
                // Keeps the caret at the end of the text after the transformation change.
                EditTextUtils.moveCursorToEnd(etPwd);
                break;
            case R.id.iv_show_pwd_again:
                // Same toggle as above, with its own flag, for the confirmation box.
                if (passwordAgainVisible) {
                    ivShowPwdAgain.setImageResource(R.drawable.icon_pwd_open);
                    HideReturnsTransformationMethod hideInstance = HideReturnsTransformationMethod.getInstance();
                    etPwdAgain.setTransformationMethod(hideInstance);
                } else {
                    ivShowPwdAgain.setImageResource(R.drawable.icon_pwd_close);
                    PasswordTransformationMethod hideInstance = PasswordTransformationMethod.getInstance();
                    etPwdAgain.setTransformationMethod(hideInstance);
                }
                passwordAgainVisible = !passwordAgainVisible;
                EditTextUtils.moveCursorToEnd(etPwdAgain);
                break;
            case R.id.tv_finish:
                submitPassword();
                break;
        }
    }

    private void submitPassword() {
        // Both inputs are trimmed, so " abc123" and "abc123" count as equal.
        String password = etPwd.getText().toString().trim();
        String passwordAgain = etPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入新密码");
            return;
        }
        // Only the first box is length-checked; the second must match it exactly, so it meets the
        // same rule. For example, "abc12" fails here, while "abc123" with "abc124" fails the match
        // check below.
        if (password.length() < 6) {
            ToastUtils.show("密码不能低于6位");
            return;
        }

        if (!password.equals(passwordAgain)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        RequestForgetPwdEntity requestEntity = new RequestForgetPwdEntity(phone, password);
        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                ViewUtils.setEnabledState(tvFinish, false);
            }

            @Override
            public void onSuccess(String responseData) {
                // Drops the response when the activity is judged unavailable or tvFinish reads as
                // null; ForgetPwdActivity_ViewBinding.unbind sets tvFinish to null.
                if (ActivityUtils.isActivityUnavailable(ForgetPwdActivity.this) || ViewUtils.isNull(tvFinish)) return;
                ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(responseData, ResponseCodeAndMsgEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        ToastUtils.show("修改成功");
                        finish();
                    } else {
                        // Non-200 codes show the server's message as it is, so the user sees the
                        // reason, and the screen stays open.
                        ToastUtils.show(entity.getMessage());
                    }
                } else {
                    // Reached when toBean returns null.
                    ToastUtils.show("解析数据失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                ViewUtils.setEnabledState(tvFinish, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("TRANSMIT_PHONE", phone);
        context.startActivity(intent);
    }
}
