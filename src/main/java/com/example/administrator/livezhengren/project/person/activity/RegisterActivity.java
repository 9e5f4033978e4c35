/*
 * Completes sign-up for a phone number passed in by start: the user enters a username and a
 * password twice, and the activity posts them together with the phone and a location code. On
 * start it checks location permission and runs a location client. The client's listener stores
 * adCode from the first successful fix and then stops it. register refuses to send until adCode is
 * set and restarts locating if it is missing. A successful response saves the user, closes any
 * LoginActivity on the activity stack and finishes this screen, and onDestroy releases the
 * location client and requests tagged TAG.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.example.administrator.livezhengren.model.request.RequestRegisterEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.EditTextUtils;
import com.example.administrator.livezhengren.util.InputFilters;
import com.example.administrator.livezhengren.util.LocationSettingsUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.util.List;

public class RegisterActivity extends MyActivity {

    public static final String TAG = "RegisterActivity";

    /**
     * The phone number travels under the TRANSMIT_PHONE extra, which initListeners reads back into
     * phone.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("TRANSMIT_PHONE", phone);
        context.startActivity(intent);
    }

    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.etPwdAgain)
    EditText etPwdAgain;
    @BindView(R.id.iv_show_pwd_again)
    ImageView ivShowPwdAgain;
    @BindView(R.id.tv_register)
    TextView tvRegister;


    /**
     * Visibility flags for the two password fields, both false at start; each tap on a toggle
     * flips one of them.
     */
    boolean pwdVisible = false;
    boolean pwdAgainVisible = false;

    String phone;
    /**
     * Location code from the latest successful fix. It stays empty until then, and while empty it
     * blocks register.
     */
    String adCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_finish;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarDarkMode(this);

        phone = getIntent().getStringExtra("TRANSMIT_PHONE");

        // The username field accepts only what InputFilters.usernameFilter lets through.
        etUserName.setFilters(new InputFilter[]{InputFilters.usernameFilter});

        // Locating starts right away, so adCode may already be set by the time the user taps
        // register.
        requestLocationPermission();
    }

    /**
     * If location permission is held, locating starts at once. Otherwise it asks for permission
     * and starts locating when it is granted. On denial, a true flag opens the app's permission
     * settings and a false one shows a toast.
     */
    private void requestLocationPermission() {
        MingToolLogHelper.i(XXPermissions.isHasPermission(this, Permission.Group.LOCATION) + "==是否有定位权限");
        if (XXPermissions.isHasPermission(this, Permission.Group.LOCATION)) {
            startLocation();
        } else {
            XXPermissions.with(this)
                    .constantRequest()
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> list, boolean b) {
                            startLocation();
                        }

                        @Override
                        public void noPermission(List<String> list, boolean b) {
                            if (b) {
                                XXPermissions.gotoPermissionSettings(RegisterActivity.this);
                            } else {
                                ToastUtils.show("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * Created once in startLocation and reused after that; onDestroy stops and destroys it.
     */
    public AMapLocationClient locationClient;
    /**
     * Built together with the client in startLocation: high-accuracy mode, interval 2000.
     */
    public AMapLocationClientOption locationOption = null;

    /**
     * Callbacks keep arriving until the client is stopped. Error code 0 stores adCode and stops
     * the client, so only the first good fix is used. Codes 12 and 13 show the location-settings
     * dialog and stop the client; any other error code is only logged, and the client keeps
     * trying.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                if (loc.getErrorCode() == 0) {
                    MingToolLogHelper.i(loc.getCity() + "==" + loc.getCityCode() + "====" + loc.getDistrict()+"======"+loc.getAdCode());
                    adCode = loc.getAdCode();
                    locationClient.stopLocation();
                } else {
                    MingToolLogHelper.i("location Error, ErrCode:" + loc.getErrorCode() + ", errInfo:" + loc.getErrorInfo());
                    if (loc.getErrorCode() == 12 || loc.getErrorCode() == 13) {
                        showLocationDialog();
                        locationClient.stopLocation();
                    }
                }
            }
        }
    };

    /**
     * An existing client is reused, so a later call (register reaches this through
     * requestLocationPermission) just restarts locating with the same listener and options.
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

    /**
     * Asks the user to turn location on; confirming opens the system location settings. Locating
     * is not restarted from here.
     */
    private void showLocationDialog() {
        NotifyDialog2 notifyDialog2 = new NotifyDialog2(this)
                .setTitle("位置信息关闭")
                .setContent("为了更好的服务，注册需要您打开您的位置信息")
                .setConfirmText("去打开")
                .setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View v) {
                        LocationSettingsUtils.openLocationSettings(RegisterActivity.this);
                    }
                });
        notifyDialog2.show();
    }


    @OnClick({R.id.iv_show_pwd, R.id.iv_show_pwd_again, R.id.tv_register, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_show_pwd:
                // The branch reads the flag before it flips. From the start value false, the first
                // tap applies masking and the closed icon, then sets the flag true, so the next
                // tap shows plain text with the open icon.
                if (pwdVisible) {
                    ivShowPwd.setImageResource(R.drawable.icon_pwd_open);
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(hideReturnsTransformationMethod);
                } else {
                    ivShowPwd.setImageResource(R.drawable.icon_pwd_close);
                    PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(instance);
                }
                pwdVisible = !pwdVisible;
                EditTextUtils.moveCursorToEnd(etPwd);
                break;
            // Same toggle logic as above, for the confirmation field and its own flag.
            case R.id.iv_show_pwd_again:
                if (pwdAgainVisible) {
                    ivShowPwdAgain.setImageResource(R.drawable.icon_pwd_open);
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    etPwdAgain.setTransformationMethod(hideReturnsTransformationMethod);
                } else {
                    ivShowPwdAgain.setImageResource(R.drawable.icon_pwd_close);
                    PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
                    etPwdAgain.setTransformationMethod(instance);
                }
                pwdAgainVisible = !pwdAgainVisible;
                EditTextUtils.moveCursorToEnd(etPwdAgain);
                break;
            case R.id.tv_register:
                register();
                break;

        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: trimmed username non-empty
     * and at most 30 characters, trimmed password 6 to 30 characters, confirmation equal to the
     * password, then adCode present. For example, a 5-character password stops at the length check
     * before the confirmation is compared.
     */
    private void register() {
        String userName = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show("用户名不能为空");
            return;
        }

        if (userName.length() > 30) {
            ToastUtils.show("用户名不能大于30个字符");
            return;
        }

        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入新密码");
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 30) {
            ToastUtils.show("密码不能低于6个字符高于30个字符");
            return;
        }

        String pwdAgain = etPwdAgain.getText().toString().trim();
        // Both fields are trimmed before comparing, so surrounding spaces do not cause a mismatch.
        if (!pwd.equals(pwdAgain)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }

        // Without a location code the request is not sent; locating restarts and the user must tap
        // again.
        if (TextUtils.isEmpty(adCode)) {
            ToastUtils.show("未定位到您的位置，请稍等片刻，重新点击");
            requestLocationPermission();
            return;
        }

        RequestRegisterEntity requestEntity = new RequestRegisterEntity(phone, userName, pwd, adCode);
        // Attaches the device token stored in the app preferences as the mobile code.
        requestEntity.setMobileCode(MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_DEVICETOKEN"));
        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                ResponseUserEntity entity = MingToolGsonHelper.toBean(response, ResponseUserEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        // Status 200 with null data is still treated as a failure, and nothing is
                        // saved.
                        if (entity.getData() != null) {
                            ToastUtils.show("注册成功！");
                            LoginActivity.saveUserInfo(entity.getData());
                            // Finishes LoginActivity if it is still on the activity stack, then
                            // finishes this screen as well.
                            Activity loginActivity = ActivityStack.getInstance().getActivity(LoginActivity.class);
                            if (loginActivity != null) {
                                loginActivity.finish();
                            }
                            finish();
                        } else {
                            ToastUtils.show("服务器请求数据错误，用户信息为空");
                        }
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A network failure only toasts; the form keeps its input, so the user can tap
                // register again.
                ToastUtils.show(e.getMessage());
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client if one was created, then cancels requests tagged
        // TAG before super.onDestroy.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }
}
