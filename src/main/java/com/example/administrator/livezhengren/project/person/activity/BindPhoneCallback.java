/*
 * Handles a request reply for BindPhoneActivity by reading its package-private fields directly.
 * The next button is disabled when the request starts and re-enabled on cancel. On a 200 reply it
 * passes the stored phone to the register or password-reset screen and finishes the activity.
 */
package com.example.administrator.livezhengren.project.person.activity;

import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;

class BindPhoneCallback extends ResultCallback {
    final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        ViewUtils.setEnabledState(activity.tvNext, false);
    }

    @Override
    public void onSuccess(String result) {
        // Returns without UI work if the activity was destroyed or its views were unbound.
        if (ActivityUtils.isActivityDestroyed(activity) || ViewUtils.isNull(activity.tvNext)) {
            return;
        }
        ResponseCodeAndMsgEntity codeAndMsgEntity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
        if (codeAndMsgEntity != null) {
            if (codeAndMsgEntity.getStatusCode() == 200) {
                // In the third-party and change-phone flows, a 200 reply does nothing here.
                if (activity.fromWhere == BindPhoneActivity.FROM_REGISTER) {
                    //注册
                    RegisterActivity.start(activity, activity.phone);
                    activity.finish();
                } else if (activity.fromWhere == BindPhoneActivity.FROM_FORGET_PWD) {
                    //忘记密码
                    ForgetPwdActivity.start(activity, activity.phone);
                    activity.finish();
                }
            } else {
                // A non-200 reply shows the server's own message.
                ToastUtils.show(codeAndMsgEntity.getMessage());
            }
        } else {
            ToastUtils.show("解析数据失败");
        }
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onCancel() {
        ViewUtils.setEnabledState(activity.tvNext, true);
    }
}
