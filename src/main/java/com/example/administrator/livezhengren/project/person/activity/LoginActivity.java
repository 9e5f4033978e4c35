/*
 * Runs the login screen, which has two panels in one layout: username and password, or phone
 * number and SMS code. It also offers sign-in through SHARE_MEDIA.WEIXIN or SHARE_MEDIA.QQ via
 * UMShareAPI. Clicks go through onViewClicked to methods that check the input, build a request
 * entity, add the device token from app preferences, and post it through HttpRequester under TAG.
 * A user returned by the server is stored by saveUserInfo, which then posts EventBusLoginEntity,
 * and the screen closes. Third-party sign-in first fetches the platform profile, then asks the
 * server for a matching user, and opens phone binding if none is found. The phoneNumber field
 * links the SMS code request to the later phone login.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.normal.ThridLoginBean;
import com.example.administrator.livezhengren.model.request.RequestLoginPhoneEntity;
import com.example.administrator.livezhengren.model.request.RequestLoginUserPwdBean;
import com.example.administrator.livezhengren.model.request.RequestQueryThiredUserInfoEntity;
import com.example.administrator.livezhengren.model.request.RequestSendSmsCodeEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EditTextUtils;
import com.example.administrator.livezhengren.util.InputFilters;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolRegexHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingCountdownView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class LoginActivity extends MyActivity {

    /**
     * Every request from this screen is posted under this tag, so the single
     * HttpRequester.cancel(TAG) in onDestroy stops all of them.
     */
    public static final String TAG = "LoginActivity";

    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.ll_userpwd_login)
    LinearLayout llUserpwdLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verfication)
    EditText etVerfication;
    @BindView(R.id.tv_getverfication)
    MingCountdownView tvGetverfication;
    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_way)
    TextView tvLoginWay;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Starts true, so the first tap on iv_show_pwd shows the password in plain text. Each tap
     * flips it once the icon and transformation have been swapped.
     */
    boolean pwdHidden = true;// 密码是否隐藏

    /**
     * Set only by requestVerificationCode, from the trimmed etPhone text, before that text is
     * checked. Phone-mode login sends this stored number rather than the field's current text. It
     * refuses to proceed while the value is still null or empty.
     */
    String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Sets the screen to password mode: the user/password panel visible, the phone panel gone, and
     * forget-password shown. The tv_login_way handler relies on this pair starting out
     * complementary.
     */
    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarDarkMode(this);

        // setFilters replaces the whole filter array, so any filters set on this field in the
        // layout are dropped.
        etUserName.setFilters(new InputFilter[]{InputFilters.INPUT_FILTER});

        llUserpwdLogin.setVisibility(View.VISIBLE);
        llPhoneLogin.setVisibility(View.GONE);
        tvLoginWay.setText("验证码登录");
        tvForgetPwd.setVisibility(View.VISIBLE);

        etUserName.setFilters(new InputFilter[]{InputFilters.INPUT_FILTER});
    }

    /**
     * A single handler serves every listed id. The binding class attaches a listener to each of
     * these views, and each listener forwards here.
     */
    @OnClick({R.id.iv_back, R.id.tv_register, R.id.tv_login, R.id.tv_login_way, R.id.tv_forget_pwd, R.id.iv_show_pwd,
            R.id.tv_getverfication, R.id.tv_login_qq, R.id.tv_login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                BindPhoneActivity.start(this, 1);
                break;
            case R.id.tv_forget_pwd:
                BindPhoneActivity.start(this, 2);
                break;
            case R.id.iv_show_pwd:
                // Swaps the icon and transformation to match the state the field is about to
                // enter, then flips the flag. HideReturnsTransformationMethod shows the
                // characters, and PasswordTransformationMethod masks them.
                if (pwdHidden) {
                    ivShowPwd.setImageResource(R.drawable.icon_pwd_open);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                } else {
                    ivShowPwd.setImageResource(R.drawable.icon_pwd_close);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                }
                pwdHidden = !pwdHidden;
                // Changing the transformation re-renders the text. This line puts the caret back
                // at the end, so typing continues after the last character.
                EditTextUtils.moveCursorToEnd(etPwd);
                break;
            case R.id.tv_login_way:
                // Each panel is flipped on its own. They stay mutually exclusive only because
                // initListeners started them as one VISIBLE and one GONE. The label then names the
                // other mode, so while the phone panel shows it reads as password login and
                // forget-password is hidden.
                llUserpwdLogin.setVisibility(llUserpwdLogin.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                llPhoneLogin.setVisibility(llPhoneLogin.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (llUserpwdLogin.getVisibility() == View.VISIBLE) {
                    tvLoginWay.setText("验证码登录");
                    tvForgetPwd.setVisibility(View.VISIBLE);
                } else {
                    tvLoginWay.setText("密码登录");
                    tvForgetPwd.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_getverfication:
                requestVerificationCode();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_login_wechat:
                // Authorization starts only if the app is installed on the device. Otherwise a
                // toast asks the user to install it, and nothing else happens.
                if (UMShareAPI.get(this).isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    loginWithThirdParty(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.show("您还未安装微信应用，请先安装");
                }
                break;
            case R.id.tv_login_qq:
                if (UMShareAPI.get(this).isInstall(LoginActivity.this, SHARE_MEDIA.QQ)) {
                    loginWithThirdParty(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.show("您还未安装QQ应用，请先安装");
                }
                break;
            default:
                break;
        }
    }

    // -------------------------------------- 请求验证码     --------------------------------------

    /***
     * 请求验证码
     */
    private void requestVerificationCode() {
        // The number is stored before validation, so an empty value or an invalid number still
        // overwrites the previous one.
        phoneNumber = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show("请输入手机号码");
            // resetState is called on every rejection and failure path. Only a response with
            // statusCode 200 leaves tvGetverfication as it is after the tap.
            tvGetverfication.resetState();
        } else if (!MingToolRegexHelper.isMobileNO(phoneNumber)) {
            tvGetverfication.resetState();
            ToastUtils.show("手机号码格式不正确");
        } else {
            RequestSendSmsCodeEntity requestSendSmsCodeEntity = new RequestSendSmsCodeEntity(phoneNumber, 0);
            HttpRequester.postJson(requestSendSmsCodeEntity, TAG, new ResultCallback() {

                @Override
                public void onSuccess(String response) {
                    // The response can arrive after the screen is destroyed or its views unbound.
                    // In that case it is ignored rather than touching stale views.
                    if (ActivityUtils.isDestroyed(LoginActivity.this) || ViewUtils.isNull(tvGetverfication)) {
                        return;
                    }
                    // A null result from toBean is treated as a parse failure. Any statusCode
                    // other than 200 shows the server's message instead.
                    ResponseCodeAndMsgEntity codeAndMsgEntity = MingToolGsonHelper.toBean(response, ResponseCodeAndMsgEntity.class);
                    if (codeAndMsgEntity != null) {
                        if (codeAndMsgEntity.getStatusCode() == 200) {
                            ToastUtils.show("发送成功");
                        } else {
                            ToastUtils.show(codeAndMsgEntity.getMessage());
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
    }

    /**
     * 登录
     */
    private void login() {
        // The mode is not stored anywhere. It is read from whichever panel is currently visible.
        if (llUserpwdLogin.getVisibility() == View.VISIBLE) {
            // 校验用户名
            String mUserName = etUserName.getText().toString().trim();
            // Both username and password are trimmed and must be 1 to 30 characters. For example,
            // a 31-character username is rejected here, before any request is made.
            if (TextUtils.isEmpty(mUserName)) {
                ToastUtils.show("请输入登录用户名");
                return;
            } else if (mUserName.length() > 30) {
                ToastUtils.show("用户名不正确");
                return;
            }
            // 校验密码
            String mUserPwd = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(mUserPwd)) {
                ToastUtils.show("请输入登录密码");
                return;
            } else if (mUserPwd.length() > 30) {
                ToastUtils.show("密码不正确");
                return;
            }
            RequestLoginUserPwdBean bean = new RequestLoginUserPwdBean(mUserName, mUserPwd);
            // The device token from the SP_NAME_APP preferences is attached to every login and to
            // the third-party query.
            bean.setMobileCode(MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_DEVICETOKEN"));
            requestLogin(bean);
        } else {
            // A number typed into etPhone is not enough here: a code must have been requested
            // first so that phoneNumber is set.
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.show("请输入手机号码，并获取验证码");
                return;
            } else {
                String verfication = etVerfication.getText().toString().trim();
                if (TextUtils.isEmpty(verfication)) {
                    ToastUtils.show("请输入验证码");
                    return;
                } else if (verfication.length() > 10) {
                    ToastUtils.show("验证码不正确");
                    return;
                }
                RequestLoginPhoneEntity requestLoginPhoneEntity = new RequestLoginPhoneEntity(phoneNumber, verfication);
                requestLoginPhoneEntity.setMobileCode(MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_DEVICETOKEN"));
                requestLogin(requestLoginPhoneEntity);
            }
        }
    }

    /**
     * Both login modes meet here. Each request entity is a BaseRequestEntity, and both share the
     * same parsing and the same button handling.
     */
    private void requestLogin(com.example.administrator.livezhengren.model.request.BaseRequestEntity request) {
        HttpRequester.postJson(request, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // The login button is disabled while a request runs. onCancel is the only callback
                // in this listener that enables it again.
                tvLogin.setEnabled(false);
            }

            @Override
            public void onSuccess(String response) {
                if (ActivityUtils.isDestroyed(LoginActivity.this) || ViewUtils.isNull(tvLogin)) {
                    return;
                }
                ResponseUserEntity userEntity = MingToolGsonHelper.toBean(response, ResponseUserEntity.class);
                if (userEntity != null) {
                    // Only statusCode 200 counts as success. Any other code shows the server's
                    // message, and the screen stays open.
                    if (userEntity.getStatusCode() == 200) {
                        ResponseUserEntity.DataBean user = userEntity.getData();
                        if (user != null) {
                            // 学员类型为 1 时才保存用户信息
                            if (1 == user.getStudentType()) {
                                saveUserInfo(user);
                            }
                            // The screen closes for any non-null user. A user whose type is not 1
                            // therefore leaves without anything being stored.
                            finish();
                        } else {
                            ToastUtils.show("服务器请求数据错误，用户信息为空");
                        }
                    } else {
                        ToastUtils.show(userEntity.getMessage());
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
                tvLogin.setEnabled(true);
            }

        });
    }

    /**
     * Seven fields are written to the SP_NAME_USER preferences. EventBusLoginEntity is posted only
     * after all of these puts, so subscribers react once the values are in place. Because the
     * method is static, it needs no activity instance.
     */
    public static void saveUserInfo(ResponseUserEntity.DataBean user) {
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERID", user.getId());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERNAME", user.getStudentName());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERPHONE", user.getStudentPhone());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERAVATAR", user.getStudentHeadPic());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERREALNAME", user.getStudentRealName());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTYPE", user.getStudentType());
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERTOKEN", user.getStudentToken());

        EventBus.getDefault().post(new EventBusLoginEntity());
    }

    // -------------------------------------- 第三方登录     --------------------------------------

    private void loginWithThirdParty(final SHARE_MEDIA platform) {
        // The platform's authorization result comes back through onActivityResult, which passes it
        // to UMShareAPI so that this listener receives it.
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                MingToolLogHelper.i(media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                MingToolLogHelper.i(map.toString());

                ThridLoginBean thridLoginBean = null;
                // The WEIXIN profile is keyed by unionid with type 1, and the QQ profile by openid
                // with type 2. Both are stored in the bean's openid field.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    thridLoginBean = new ThridLoginBean(map.get("screen_name"), map.get("profile_image_url"),
                            map.get("unionid"), 1);
                } else if (platform == SHARE_MEDIA.QQ) {
                    thridLoginBean = new ThridLoginBean(map.get("screen_name"), map.get("profile_image_url"),
                            map.get("openid"), 2);
                }

                // The null case covers any platform other than the two handled above. The callers
                // in onViewClicked pass only WEIXIN or QQ.
                if (thridLoginBean == null) {
                    ToastUtils.show("未知错误");
                } else {
                    queryThirdPartyUser(thridLoginBean);
                }

            }

            @Override
            public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                ToastUtils.show("拒绝授权登录");
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int i) {
                ToastUtils.show("取消登录");
            }
        });
    }

    /***
     * 查询第三方账户对应的用户
     *
     * @param thridLoginBean 当前第三方的账户信息
     */
    private void queryThirdPartyUser(final ThridLoginBean thridLoginBean) {
        // For WEIXIN, the openid field holds the unionid read in loginWithThirdParty.
        RequestQueryThiredUserInfoEntity requestQueryThiredUserInfo = new RequestQueryThiredUserInfoEntity(thridLoginBean.openid);
        requestQueryThiredUserInfo.setMobileCode(MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_DEVICETOKEN"));
        HttpRequester.postJson(requestQueryThiredUserInfo, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                if (ActivityUtils.isDestroyed(LoginActivity.this) || ViewUtils.isNull(tvLogin)) {
                    return;
                }
                ResponseUserEntity userEntity = MingToolGsonHelper.toBean(response, ResponseUserEntity.class);
                if (userEntity != null) {
                    // Any statusCode other than 200 is read as "no user found". BindPhoneActivity
                    // is then opened in mode 3 with the bean, and this screen stays open.
                    if (userEntity.getStatusCode() == 200) {
                        ResponseUserEntity.DataBean user = userEntity.getData();
                        if (user != null) {
                            // Unlike requestLogin, this path saves the user whatever the student
                            // type.
                            saveUserInfo(user);
                            finish();
                        } else {
                            ToastUtils.show("服务器请求数据错误，用户信息为空");
                        }
                    } else {
                        // 未查到对应用户时去绑定手机号
                        BindPhoneActivity.startWithBean(LoginActivity.this, 3, thridLoginBean);
                    }
                } else {
                    ToastUtils.show("解析数据失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

        });

    }


    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before super.onDestroy. The isDestroyed checks in the
        // callbacks cover any responses that were already being delivered.
        HttpRequester.cancel(TAG);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the authorization that getPlatformInfo starts would never reach
        // its UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null context is ignored, so a caller without one opens nothing.
     */
    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

}
