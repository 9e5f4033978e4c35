package com.example.administrator.livezhengren.project.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** Signing in: user name + password, phone + SMS code, WeChat with a phone to bind; and the login checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest extends PersonTestSupport {

    @After
    public void noIdentity() {
        UMShareAPI.setPlatformInfoAnswer(null);
    }

    @Test
    public void person2_logInWithUserNameAndPassword_afterTheInputChecks() {
        assertFalse(UserLoginChecker.isLoggedIn());
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_login);
        assertEquals("请输入登录用户名", toast());
        type(login, R.id.et_userName, "张同学");
        tap(login, R.id.tv_login);
        assertEquals("请输入登录密码", toast());
        type(login, R.id.et_pwd, "000000");
        tap(login, R.id.iv_show_pwd);
        assertFalse(login.<EditText>findViewById(R.id.et_pwd).getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.tv_login);
        awaitToast("用户名或密码错误");
        assertFalse(UserLoginChecker.isLoggedIn());

        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.tv_login);
        await(() -> login.isFinishing());
        assertTrue(UserLoginChecker.isLoggedIn());
        assertEquals(1001, userId());
        assertEquals("13800000001", MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERPHONE"));
    }

    @Test
    public void person3_logInWithPhoneAndSmsCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_login_way);
        assertEquals("密码登录", text(login, R.id.tv_login_way));
        // one pair of fields shows: the phone and its code
        assertTrue(login.findViewById(R.id.et_phone).isShown());
        assertFalse(login.findViewById(R.id.et_userName).isShown() || login.findViewById(R.id.tv_forget_pwd).isShown());
        tap(login, R.id.tv_getverfication);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone, "1380000000");
        tap(login, R.id.tv_getverfication);
        assertEquals("手机号码格式不正确", toast());
        type(login, R.id.et_phone, "13800000002");
        tap(login, R.id.tv_getverfication);
        awaitToast("发送成功");
        tap(login, R.id.tv_login);
        assertEquals("请输入验证码", toast());
        type(login, R.id.et_verfication, server.lastSmsCode("13800000002"));
        tap(login, R.id.tv_login);
        await(() -> userId() == 1002);
        assertTrue(login.isFinishing());
    }

    @Test
    public void person4and5_weChatSignInIsCancelledUntilAnIdentityComes_thenBindsAPhone() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_login_wechat);
        assertEquals("您还未安装微信应用，请先安装", toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = SHARE_MEDIA.WEIXIN.getAppPackage();
        shadowOf(app.getPackageManager()).installPackage(weChat);
        tap(login, R.id.tv_login_wechat);
        awaitToast("取消登录");

        Map<String, String> identity = new HashMap<>();
        identity.put("unionid", "wx-union-7");
        identity.put("screen_name", "微信同学");
        identity.put("profile_image_url", "");
        UMShareAPI.setPlatformInfoAnswer(identity);
        tap(login, R.id.tv_login_wechat);
        Intent bind = awaitStarted(login, BindPhoneActivity.class);
        assertEquals(3, bind.getIntExtra("TRANSMIT_FROMWHERE", 0));

        BindPhoneActivity bindPhone = open(BindPhoneActivity.class, bind);
        type(bindPhone, R.id.et_phone, "13900000005");
        tap(bindPhone, R.id.tv_next);
        assertEquals("请输入手机号码，并获取验证码", toast());
        tap(bindPhone, R.id.tv_getverfication);
        awaitToast("发送成功");
        type(bindPhone, R.id.et_verfication, "999999");
        tap(bindPhone, R.id.tv_next);
        assertEquals("验证码不正确", toast());
        type(bindPhone, R.id.et_verfication, server.lastSmsCode("13900000005"));
        tap(bindPhone, R.id.tv_next);
        awaitToast("注册成功！");
        assertTrue(UserLoginChecker.isLoggedIn());
        assertEquals("13900000005", MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERPHONE"));
        assertTrue(bindPhone.isFinishing());

        // the same WeChat identity now signs straight in
        int id = userId();
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        tap(again, R.id.tv_login_wechat);
        await(() -> userId() == id);
        assertNotNull(again);
    }
}
