/*
 * Runs a phone-verification screen shared by four flows: registration, password reset, third-party
 * login binding and changing the bound phone. The flow is chosen by an int extra that the static
 * start helpers put into the intent. The user requests an SMS code, and the data field of the
 * server reply is kept in verificationCode along with the phone that was sent. submit then
 * compares the typed code with it and branches by flow. Only the third-party flow also needs an
 * area code from an AMap location fix, which is started after a permission check in initListeners
 * and retried from submit. onDestroy cancels the TAG-tagged HTTP requests and stops the location
 * client.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.livezhengren.ActivityStack;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.normal.ThridLoginBean;
import com.example.administrator.livezhengren.model.request.RequestModifyUserInfoEntity;
import com.example.administrator.livezhengren.model.request.RequestSendSmsCodeEntity;
import com.example.administrator.livezhengren.model.request.RequestThirdBindPhoneEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.LocationSettingsUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolRegexHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingCountdownView;

import java.util.List;

/**
 * The FROM_* constants are the values of the TRANSMIT_FROMWHERE extra, and every flow branch in
 * this class compares fromWhere against them. A missing extra reads as 0, which matches none of
 * them, so no flow-specific branch runs for it.
 */
public class BindPhoneActivity extends MyActivity {

    //注册
    public static final int FROM_REGISTER = 1;
    //忘记密码
    public static final int FROM_FORGET_PWD = 2;
    //第三方登录
    public static final int FROM_THIRD_LOGIN = 3;
    //更换绑定手机号
    public static final int FROM_CHANGE_PHONE = 4;

    /**
     * This is also the tag passed to every HttpRequester.postJson call here, so
     * HttpRequester.cancel(TAG) in onDestroy covers all of this screen's requests.
     */
    public static final String TAG = "BindPhoneActivity";

    //返回按钮
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //手机号码
    @BindView(R.id.et_phone)
    EditText etPhone;
    //验证码
    @BindView(R.id.et_verfication)
    EditText etVerfication;
    //获取验证码
    @BindView(R.id.tv_getverfication)
    MingCountdownView tvGetverfication;
    //下一步
    @BindView(R.id.tv_next)
    TextView tvNext;
    //提示
    @BindView(R.id.tv_notify)
    TextView tvNotify;

    //手机号码
    String phone;

    //验证码
    String verificationCode;

    //从哪个页面跳转过来的
    int fromWhere;

    //地区编码
    String adCode;

    //定位相关 高德
    public AMapLocationClient locationClient;
    /**
     * The client and its option both stay null until startLocation first runs. Only the
     * error-code-9 retry branch of the listener sets the client back to null.
     */
    public AMapLocationClientOption locationOption = null;
    /**
     * startLocation sets a 2000 ms interval, so this listener can be called repeatedly. The
     * success branch and some error branches call stopLocation to end that.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null fix is ignored, and the client keeps running.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {

                    MingToolLogHelper.i(amapLocation.getCity()
                            + "==" + amapLocation.getCityCode()
                            + "====" + amapLocation.getDistrict()
                            + "======" + amapLocation.getAdCode());

                    // This is the value that submit requires before binding in the third-party
                    // flow, and it is sent in RequestThirdBindPhoneEntity.
                    adCode = amapLocation.getAdCode();

                    // Updates stop after the first good fix, so a later fix cannot replace the
                    // stored adCode.
                    locationClient.stopLocation();
                } else {
                    // Each error code other than the ones handled below is only logged, and the
                    // client keeps running.
                    MingToolLogHelper.i("location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // Codes 12 and 13 show the location-settings dialog and stop updates, so the
                    // dialog does not reappear on every interval.
                    if (amapLocation.getErrorCode() == 12
                            || amapLocation.getErrorCode() == 13) {
                        showLocationDisabledDialog();
                        locationClient.stopLocation();
                    } else if (amapLocation.getErrorCode() == 4
                            || amapLocation.getErrorCode() == 5) {
                        // Codes 4 and 5 only show a toast. The client is not stopped, so a later
                        // fix at the next interval can still succeed.
                        ToastUtils.show("请检查网络连接是否正常");
                    } else if (amapLocation.getErrorCode() == 9) {
                        // For code 9, the client is stopped, destroyed and set to null in that
                        // order. startLocation then builds a fresh client instead of restarting
                        // this one.
                        locationClient.stopLocation();
                        locationClient.onDestroy();
                        locationClient = null;
                        startLocation();
                    } else if (amapLocation.getErrorCode() == 18) {
                        // Code 18 only shows a toast and leaves the client running.
                        ToastUtils.show("请关闭飞行模式");
                    }
                }
            }
        }
    };

    /**
     * Sets the prompt and button text from the flow extra. If the value matches no FROM_*
     * constant, both views keep their layout text. Only the third-party flow starts location here,
     * so adCode can arrive before the user submits.
     */
    @Override
    protected void initListeners() {
        //沉浸状态栏
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarDarkMode(this);

        //接收跳转页面数据
        Intent intent = getIntent();
        // The flow is read once here and stays fixed for the life of the screen.
        // requestVerificationCode, submit and BindPhoneCallback all read this field.
        fromWhere = intent.getIntExtra("TRANSMIT_FROMWHERE", 0);

        if (fromWhere == FROM_REGISTER) {
            tvNotify.setText("您好，请注册");
            tvNext.setText("下一步");
        } else if (fromWhere == FROM_THIRD_LOGIN) {
            tvNotify.setText("您好，请绑定手机号");
            tvNext.setText("完 成");
        } else if (fromWhere == FROM_CHANGE_PHONE) {
            tvNotify.setText("您好，请填写新的手机号");
            tvNext.setText("完 成");
        } else if (fromWhere == FROM_FORGET_PWD) {
            tvNotify.setText("您好，请验证手机号");
            tvNext.setText("下一步");
        }

        //绑定第三方账号
        if (fromWhere == FROM_THIRD_LOGIN) {
            checkLocationPermission();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * The generated binding calls this method for all three views.
     */
    @OnClick({R.id.iv_back, R.id.tv_getverfication, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //销毁返回
                this.finish();
                break;

            case R.id.tv_getverfication:
                //点击获取验证码
                requestVerificationCode();
                break;

            case R.id.tv_next:
                //下一步
                submit();
                break;


        }

    }


    /**
     * Checks run in this order: a phone was accepted, a code came back from the server, a code was
     * typed, and the two codes match. Only after all four does the method branch by flow. The
     * phone used is the one captured when the code was requested, not the current text of etPhone.
     * For example, entering 13800000000, requesting a code, then editing the field still submits
     * 13800000000.
     */
    private void submit() {
        //1.校验输入的信息
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码，并获取验证码");
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.show("请先获取验证码");
            return;
        }

        String sCode = etVerfication.getText().toString().trim();
        if (TextUtils.isEmpty(sCode)) {
            ToastUtils.show("请输入验证码");
            return;
        }

        // The trimmed input must equal the stored server value exactly.
        if (!verificationCode.equals(sCode)) {
            ToastUtils.show("验证码不正确");
            return;
        }

        if (fromWhere == FROM_REGISTER) {
            //如果是从注册界面跳转过来
            RegisterActivity.start(this, phone);
            finish();
        } else if (fromWhere == FROM_FORGET_PWD) {
            //如果是从忘记密码界面跳转过来
            ForgetPwdActivity.start(this, phone);
            finish();
        } else if (fromWhere == FROM_THIRD_LOGIN) {
            //绑定第三方登录

            if (TextUtils.isEmpty(adCode)) {
                ToastUtils.show("未定位到您的位置，请稍等片刻，重新点击");
                checkLocationPermission();
                return;
            }

            bindThirdAccount();
        } else if (fromWhere == FROM_CHANGE_PHONE) {
            //更换绑定手机号
            changeBoundPhone();
        }
    }

    //更换绑定手机号
    private void changeBoundPhone() {
        // The user id is read from the SP_NAME_USER preferences.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");

        RequestModifyUserInfoEntity requestModifyUserInfoEntity = new RequestModifyUserInfoEntity(userId);
        requestModifyUserInfoEntity.setStudentPhone(phone);
        // onStart disables the next button, and only onCancel re-enables it. onSuccess and
        // onFailure leave its state alone.
        HttpRequester.postJson(requestModifyUserInfoEntity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                ViewUtils.setEnabledState(tvNext, false);
            }

            @Override
            public void onSuccess(String result) {
                // Skips all UI work if the screen was destroyed or its views were unbound while
                // the request was in flight.
                if (ActivityUtils.isActivityDestroyed(BindPhoneActivity.this) || ViewUtils.isNull(tvNext)) {
                    return;
                }
                ResponseCodeAndMsgEntity codeAndMsgEntity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                if (codeAndMsgEntity != null) {
                    if (codeAndMsgEntity.getStatusCode() == 200) {
                        // The new phone is cached in preferences before the result is set and the
                        // screen finishes.
                        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERPHONE", phone);

                        Intent intent = new Intent();
                        intent.putExtra("TRANSMIT_STRING", phone);
                        // Callers that used startForResult receive RESULT_CODE_BIND_PHONE with the
                        // new phone under TRANSMIT_STRING.
                        setResult(RESULT_CODE_BIND_PHONE, intent);

                        finish();
                    } else {
                        ToastUtils.show(codeAndMsgEntity.getMessage());
                    }
                } else {
                    ToastUtils.show("操作失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                ViewUtils.setEnabledState(tvNext, true);
            }
        });


    }

    //绑定第三方账号
    private void bindThirdAccount() {
        Intent intent = getIntent();
        // The entity is only present when the screen was opened through startWithBean. With
        // start() it is null, and the bind request is never sent.
        ThridLoginBean entity = (ThridLoginBean) intent.getSerializableExtra("TRANSMIT_ENTITY");
        if (entity == null) {
            ToastUtils.show("未知错误请退出重试");
            return;
        }

        RequestThirdBindPhoneEntity requestThirdBindPhoneEntity = new RequestThirdBindPhoneEntity(phone, entity.name,
                entity.headImg, entity.type, entity.openid, adCode);

        // The device token from the SP_NAME_APP preferences is sent as the mobile code.
        String deviceToken = MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_DEVICETOKEN");
        requestThirdBindPhoneEntity.setMobileCode(deviceToken);

        HttpRequester.postJson(requestThirdBindPhoneEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityDestroyed(BindPhoneActivity.this) || ViewUtils.isNull(tvNext)) {
                    return;
                }

                ResponseUserEntity userEntity = MingToolGsonHelper.toBean(result, ResponseUserEntity.class);
                if (userEntity != null) {
                    // A 200 reply with user data saves the user through LoginActivity, finishes
                    // LoginActivity if it is still on the stack, then finishes this screen. A 200
                    // reply without data only shows a toast.
                    if (userEntity.getStatusCode() == 200) {
                        if (userEntity.getData() != null) {
                            ToastUtils.show("注册成功！");
                            LoginActivity.saveUserInfo(userEntity.getData());
                            Activity loginActivity = ActivityStack.getInstance().getActivity(LoginActivity.class);
                            if (loginActivity != null) {
                                loginActivity.finish();
                            }
                            BindPhoneActivity.this.finish();
                        } else {
                            ToastUtils.show("服务器请求数据错误，用户信息为空");
                        }
                    } else {
                        // A non-200 reply shows a fixed resource string, not the server message.
                        ToastUtils.show(R.string.response_300_error);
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
     * Every path that does not send a request calls resetState on the countdown view and sets
     * phone back to null, so submit's first check fails. The reply handlers also call resetState
     * on every path that does not store a code.
     */
    private void requestVerificationCode() {
        //1.判断手机号是否存在
        //2.请求验证码
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
            tvGetverfication.resetState();
            phone = null;
            return;
        }
        if (!MingToolRegexHelper.isMobileNO(phone)) {
            ToastUtils.show("手机号码格式不正确");
            tvGetverfication.resetState();
            phone = null;
            return;
        }

        //请求验证码状态
        int smsType = -1;
        //注册
        if (fromWhere == FROM_REGISTER) {
            // The SMS type mirrors the flow constant: 1 register, 2 reset, 3 third-party, 4 change
            // phone. It stays -1 when fromWhere matches none of them.
            smsType = 1;
        } else if (fromWhere == FROM_FORGET_PWD) {
            //忘记密码
            smsType = 2;
        } else if (fromWhere == FROM_THIRD_LOGIN) {
            //第三方登录
            smsType = 3;
        } else if (fromWhere == FROM_CHANGE_PHONE) {
            //更换绑定手机号
            smsType = 4;
        }

        //请求网络
        HttpRequester
                .postJson(new RequestSendSmsCodeEntity(phone, smsType), TAG, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        if (ActivityUtils.isActivityDestroyed(BindPhoneActivity.this) ||
                                ViewUtils.isNull(tvGetverfication)) {
                            return;
                        }
                        ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                        if (entity != null) {
                            if (entity.getStatusCode() == 200) {
                                //成功
                                ToastUtils.show("发送成功");
                                // The data field of the reply becomes the code that submit
                                // expects. A later successful request overwrites it, and a failed
                                // one leaves the earlier value in place.
                                verificationCode = entity.getData();
                            } else {
                                //发送失败
                                ToastUtils.show(entity.getMessage());
                                tvGetverfication.resetState();
                            }
                        } else {
                            ToastUtils.show("解析数据失败");
                            tvGetverfication.resetState();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtils.show(e.getMessage());
                        tvGetverfication.resetState();
                    }
                });
    }


    /**
     * With location permission already granted, this starts location directly. Otherwise it
     * requests the LOCATION group with constantRequest.
     */
    private void checkLocationPermission() {
        //定位权限
        MingToolLogHelper.i(XXPermissions.isHasPermission(this, Permission.Group.LOCATION) + "==是否有定位权限");
        if (XXPermissions.isHasPermission(this, Permission.Group.LOCATION)) {
            //有定位权限
            //请求定位
            startLocation();
        } else {
            //没有定位权限
            //请求定位权限
            XXPermissions.with(this)
                    .constantRequest()
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        // Location starts here even when only part of the group was granted, that
                        // is, when all is false.
                        @Override
                        public void hasPermission(List<String> permissions, boolean all) {
                            //定位
                            startLocation();
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean never) {
                            // When the request is refused with never set, the app permission
                            // settings open. Otherwise the method only shows a toast.
                            if (never) {
                                XXPermissions.gotoPermissionSettings(BindPhoneActivity.this);
                            } else {
                                ToastUtils.show("获取权限失败");
                            }
                        }
                    });
        }

    }

    /**
     * An existing client is simply restarted. The first call builds one in high-accuracy mode with
     * a 2000 ms interval, wired to locationListener.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        } else {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationListener);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setInterval(2000);
            locationClient.setLocationOption(locationOption);

            locationClient.startLocation();
        }
    }

    //没有完全打开定位权限的弹窗
    private void showLocationDisabledDialog() {
        // This dialog is shown for location error codes 12 and 13. Confirming opens the system
        // location settings, and no other button action is set here.
        new NotifyDialog2(this)
                .setTitle("位置信息关闭")
                .setContent("为了更好的服务，注册需要您打开您的位置信息")
                .setConfirmText("去打开")
                .setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View view) {
                        LocationSettingsUtils.openLocationSettings(BindPhoneActivity.this);
                    }
                })
                .show();
    }


    /**
     * Stops and destroys the location client, then cancels pending requests before the base class
     * teardown, so no listener or callback acts on a dead screen.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }

        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * This launcher adds no ThridLoginBean, so the third-party flow needs startWithBean instead.
     */
    public static void start(Context context, int fromWhere) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        context.startActivity(intent);
    }

    public static void startWithBean(Context context, int fromWhere, ThridLoginBean entity) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        intent.putExtra("TRANSMIT_ENTITY", entity);
        context.startActivity(intent);
    }

    /**
     * REQUEST_CODE_BIND_PHONE is the request code used by startForResult. RESULT_CODE_BIND_PHONE
     * is set only when changeBoundPhone succeeds.
     */
    public static final int REQUEST_CODE_BIND_PHONE = 0x085e;
    public static final int RESULT_CODE_BIND_PHONE = 0x085f;

    /**
     * Only this launcher lets the caller receive the changed phone as an activity result.
     */
    public static void startForResult(Activity activity, int fromWhere) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        activity.startActivityForResult(intent, REQUEST_CODE_BIND_PHONE);
    }
}
