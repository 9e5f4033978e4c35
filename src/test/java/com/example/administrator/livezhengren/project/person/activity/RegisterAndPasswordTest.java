package com.example.administrator.livezhengren.project.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registering, resetting a forgotten password and changing the password, with their input checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterAndPasswordTest extends PersonTestSupport {

    /** Requests the code on a BindPhoneActivity, types it and goes on to the next screen. */
    private Intent passCodeStep(int fromWhere, String phone, Class<? extends android.app.Activity> next) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, fromWhere == 1 ? R.id.tv_register : R.id.tv_forget_pwd);
        Intent intent = awaitStarted(login, BindPhoneActivity.class);
        assertEquals(fromWhere, intent.getIntExtra("TRANSMIT_FROMWHERE", 0));
        BindPhoneActivity bind = open(BindPhoneActivity.class, intent);
        type(bind, R.id.et_phone, phone);
        tap(bind, R.id.tv_getverfication);
        awaitToast("发送成功");
        tap(bind, R.id.tv_next);
        assertEquals("请输入验证码", toast());
        type(bind, R.id.et_verfication, server.lastSmsCode(phone));
        tap(bind, R.id.tv_next);
        return awaitStarted(bind, next);
    }

    @Test
    public void person6_registerANewAccount() {
        // a phone that is already registered gets no code
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_register);
        BindPhoneActivity bind = open(BindPhoneActivity.class, awaitStarted(login, BindPhoneActivity.class));
        type(bind, R.id.et_phone, "13800000001");
        tap(bind, R.id.tv_getverfication);
        awaitToast("该手机号已注册");

        Intent intent = passCodeStep(1, "13900000006", RegisterActivity.class);
        assertEquals("13900000006", intent.getStringExtra("TRANSMIT_PHONE"));
        RegisterActivity register = open(RegisterActivity.class, intent);
        tap(register, R.id.tv_register);
        assertEquals("用户名不能为空", toast());
        type(register, R.id.et_userName, "王同学");
        tap(register, R.id.tv_register);
        assertEquals("请输入新密码", toast());
        type(register, R.id.etPwd, "abc12");
        tap(register, R.id.tv_register);
        assertEquals("密码不能低于6个字符高于30个字符", toast());
        type(register, R.id.etPwd, "abc123");
        type(register, R.id.etPwdAgain, "abc124");
        tap(register, R.id.tv_register);
        assertEquals("两次输入的密码不一致", toast());
        type(register, R.id.etPwdAgain, "abc123");
        tap(register, R.id.tv_register);
        awaitToast("注册成功！");
        assertTrue(UserLoginChecker.isLoggedIn());
        assertEquals("王同学", MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME"));

        // the new account signs in with its password
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        type(again, R.id.et_userName, "王同学");
        type(again, R.id.et_pwd, "abc123");
        tap(again, R.id.tv_login);
        await(() -> UserLoginChecker.isLoggedIn());
    }

    @Test
    public void person7_resetAForgottenPassword() {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, passCodeStep(2, "13800000002", ForgetPwdActivity.class));
        type(forget, R.id.etPwd, "12345");
        tap(forget, R.id.tv_finish);
        assertEquals("密码不能低于6位", toast());
        type(forget, R.id.etPwd, "newpass1");
        type(forget, R.id.etPwdAgain, "newpass2");
        tap(forget, R.id.tv_finish);
        assertEquals("两次输入的密码不一致", toast());
        type(forget, R.id.etPwdAgain, "newpass1");
        tap(forget, R.id.tv_finish);
        awaitToast("修改成功");
        assertTrue(forget.isFinishing());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_userName, "13800000002");
        type(login, R.id.et_pwd, "newpass1");
        tap(login, R.id.tv_login);
        await(() -> userId() == 1002);
    }

    @Test
    public void person8_changeThePassword() {
        logIn(1001, "张同学", "13800000001");
        ModifyPwdActivity modify = Robolectric.setupActivity(ModifyPwdActivity.class);
        tap(modify, R.id.tv_finish);
        assertEquals("请输入旧密码", toast());
        type(modify, R.id.etOldPwd, "123456");
        // the old password shows as typed until its eye hides it
        tap(modify, R.id.ivShowOldPwd);
        assertTrue(modify.<EditText>findViewById(R.id.etOldPwd).getTransformationMethod() instanceof PasswordTransformationMethod);
        type(modify, R.id.etPwd, "123456");
        type(modify, R.id.etPwdAgain, "123456");
        tap(modify, R.id.tv_finish);
        assertEquals("新密码与旧密码一致", toast());
        type(modify, R.id.etPwd, "654321a");
        type(modify, R.id.etPwdAgain, "654321a");
        tap(modify, R.id.tv_finish);
        awaitToast("密码修改成功");

        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_userName, "张同学");
        type(login, R.id.et_pwd, "654321a");
        tap(login, R.id.tv_login);
        await(() -> userId() == 1001);
    }
}
