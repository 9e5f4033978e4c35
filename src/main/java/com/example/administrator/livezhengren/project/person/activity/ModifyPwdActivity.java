/*
 * Changes the signed-in user's password. Each of the three password boxes has an eye icon whose
 * click switches that box between masked and plain text, tracked by one flag per box. The finish
 * button runs submitPassword, which checks the inputs in order and stops at the first failure with
 * a toast. Valid input is posted as a modify-user-info request for the stored user id under TAG. A
 * 200 reply shows a success toast and closes the screen, other replies show a toast and keep it
 * open, and onDestroy cancels anything still tagged TAG.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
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
import com.example.administrator.livezhengren.model.request.RequestModifyUserInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

/**
 * 修改密码
 */

public class ModifyPwdActivity extends MyActivity {
    public static final String TAG = "ModifyPwdActivity";
    @BindView(R.id.etOldPwd) EditText etOldPwd;
    @BindView(R.id.ivShowOldPwd) ImageView ivShowOldPwd;
    @BindView(R.id.etPwd) EditText etPwd;
    @BindView(R.id.iv_show_pwd) ImageView ivShowPwd;
    @BindView(R.id.etPwdAgain) EditText etPwdAgain;
    @BindView(R.id.iv_show_pwd_again) ImageView ivShowPwdAgain;
    @BindView(R.id.tv_finish) TextView tvFinish;

    /**
     * Each flag picks the branch the next eye click takes and flips after it: true switches the
     * box to plain text with the open icon, false to masked text with the closed icon, so starting
     * from false the first click masks the box and the second shows it.
     */
    boolean oldPwdVisible = false;
    boolean newPwdVisible = false;
    boolean confirmPwdVisible = false;

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @OnClick({R.id.iv_back,
            R.id.ivShowOldPwd,
            R.id.iv_show_pwd,
            R.id.iv_show_pwd_again,
            R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.ivShowOldPwd: // 控制旧密码的显示和隐藏
                if (oldPwdVisible) {
                    ivShowOldPwd.setImageResource(R.drawable.icon_pwd_open); // 更改眸子图标
                    // HideReturnsTransformationMethod shows the characters as typed, while
                    // PasswordTransformationMethod in the other branch masks them.
                    TransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    etOldPwd.setTransformationMethod(method);
                } else {
                    ivShowOldPwd.setImageResource(R.drawable.icon_pwd_close);
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    etOldPwd.setTransformationMethod(method);
                }
                oldPwdVisible = !oldPwdVisible;
                // Moves the caret to the end after the switch, so further typing appends to the
                // password.
                EditTextUtils.moveCursorToEnd(etOldPwd);
                break;
            case R.id.iv_show_pwd: // 控制密码的显示和隐藏
                // Same toggle as the old-password box, driven by newPwdVisible.
                if (newPwdVisible) {
                    ivShowPwd.setImageResource(R.drawable.icon_pwd_open); // 更改眸子图标
                    TransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                } else {
                    ivShowPwd.setImageResource(R.drawable.icon_pwd_close);
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                }
                newPwdVisible = !newPwdVisible;
                EditTextUtils.moveCursorToEnd(etPwd);
                break;
            case R.id.iv_show_pwd_again: // 控制确定密码的显示和隐藏
                // Same toggle for the confirmation box, driven by confirmPwdVisible.
                if (confirmPwdVisible) {
                    ivShowPwdAgain.setImageResource(R.drawable.icon_pwd_open); // 更改眸子显示
                    TransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    etPwdAgain.setTransformationMethod(method);
                } else {
                    ivShowPwdAgain.setImageResource(R.drawable.icon_pwd_close);
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPwdAgain.setTransformationMethod(method);
                }
                confirmPwdVisible = !confirmPwdVisible;
                EditTextUtils.moveCursorToEnd(etPwdAgain);
                break;
            case R.id.tv_finish: // 完成
                submitPassword();
                break;
        }
    }

    private void submitPassword() {
        // All three inputs are trimmed, so leading or trailing spaces are neither counted nor
        // sent.
        String oldPwd = etOldPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show("请输入旧密码");
            return;
        }
        String pwd = etPwd.getText().toString().trim();
        String confirmPwd = etPwdAgain.getText().toString().trim();

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入新密码");
            return;
        }

        // Length is counted on the trimmed text: "abc12" (5 characters) is rejected, while
        // "abc123" passes this check.
        if (pwd.length() < 6) {
            ToastUtils.show("密码不能低于6位");
            return;
        }

        // The comparison is exact after trimming, e.g. old "abc123" and new "abc123 " are treated
        // as the same and rejected.
        if (oldPwd.equals(pwd)) {
            ToastUtils.show("新密码与旧密码一致");
            return;
        }

        // Runs last, so a short or reused new password is reported before any mismatch with the
        // confirmation.
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        // The user id is read from the SP_NAME_USER preferences as on the name screen, and the old
        // and new passwords travel together in one request.
        MingToolSPHelper sp = MingToolSPHelper.getInstance("SP_NAME_USER");
        int userid = sp.getInt("SP_USERID");
        RequestModifyUserInfoEntity requestBean = new RequestModifyUserInfoEntity(userid);
        requestBean.setStudentPassword(oldPwd, pwd);
        HttpRequester.postJson(requestBean, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // Disables finish while the request runs to stop a duplicate submission.
                ViewUtils.setEnabledState(tvFinish, false);
            }

            @Override
            public void onSuccess(String response) {
                // A late reply is ignored once the activity is destroyed or its views are unbound.
                if (ActivityUtils.isDestroyed(ModifyPwdActivity.this)) {
                    return;
                }
                if (ViewUtils.isNull(tvFinish)) {
                    return;
                }
                ResponseCodeAndMsgEntity responseBean = MingToolGsonHelper.toBean(response, ResponseCodeAndMsgEntity.class);
                if (responseBean != null) {
                    int statusCode = responseBean.getStatusCode();
                    // Only status 200 is success; the screen closes without setting a result.
                    if (statusCode == 200) {
                        ToastUtils.show("密码修改成功");
                        finish();
                    } else {
                        // Other statuses show the server's message; a body that cannot be parsed
                        // falls to the generic failure toast.
                        ToastUtils.show(responseBean.getMessage());
                    }
                } else {
                    ToastUtils.show("操作失败");
                }
            }

            @Override
            public void onFailure(Exception error) {
                ToastUtils.show(error.getMessage());
            }

            @Override
            public void onCancel() {
                // Re-enables finish when the request is cancelled.
                ViewUtils.setEnabledState(tvFinish, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged TAG before the activity is torn down.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Uses plain startActivity, so unlike the name screen no result comes back to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(intent);
    }
}
