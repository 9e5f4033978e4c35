package com.example.administrator.livezhengren.project.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** My profile and its edits: real name, bound phone, address; the receiver of an order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileTest extends PersonTestSupport {

    private MyInfomationActivity openProfile() {
        logIn(1001, "张同学", "13800000001");
        MyInfomationActivity info = Robolectric.setupActivity(MyInfomationActivity.class);
        await(() -> "张同学".equals(text(info, R.id.tv_userName)));
        return info;
    }

    /** Hands the finished editor's result back to the profile, as the system does. */
    private static void returnResult(Activity profile, Intent request, Activity editor) {
        ShadowActivity shadow = shadowOf(editor);
        assertTrue(editor.isFinishing());
        shadowOf(profile).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void person9and11_viewTheProfileAndEditTheRealName() {
        MyInfomationActivity info = openProfile();
        assertEquals("张三", text(info, R.id.tv_realName));
        assertEquals("13800000001", text(info, R.id.tv_phone));
        assertEquals("北京市-北京市-朝阳区   北京市朝阳区", text(info, R.id.tv_address));

        tap(info, R.id.ll_realName);
        Intent request = awaitStarted(info, ModifyNameActivity.class);
        assertEquals("张三", request.getStringExtra("TRANSMIT_STRING"));
        ModifyNameActivity edit = open(ModifyNameActivity.class, request);
        type(edit, R.id.etContent, "");
        tap(edit, R.id.tvSave);
        assertEquals("请填写后再保存", toast());
        type(edit, R.id.etContent, "张三丰");
        tap(edit, R.id.tvSave);
        await(edit::isFinishing);
        returnResult(info, request, edit);
        assertEquals("张三丰", text(info, R.id.tv_realName));
        assertEquals("张三丰", MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERREALNAME"));

        // the editor opens again with the new name (a second later: quick repeats are ignored)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(info, R.id.ll_realName);
        assertEquals("张三丰", awaitStarted(info, ModifyNameActivity.class).getStringExtra("TRANSMIT_STRING"));
    }

    @Test
    public void person12_changeTheBoundPhone() {
        MyInfomationActivity info = openProfile();
        tap(info, R.id.ll_phone);
        Intent request = awaitStarted(info, BindPhoneActivity.class);
        BindPhoneActivity bind = open(BindPhoneActivity.class, request);
        type(bind, R.id.et_phone, "13800000002");
        tap(bind, R.id.tv_getverfication);
        awaitToast("该手机号已注册");
        type(bind, R.id.et_phone, "13700000012");
        tap(bind, R.id.tv_getverfication);
        awaitToast("发送成功");
        type(bind, R.id.et_verfication, server.lastSmsCode("13700000012"));
        tap(bind, R.id.tv_next);
        await(bind::isFinishing);
        returnResult(info, request, bind);
        assertEquals("13700000012", text(info, R.id.tv_phone));
        assertEquals("13700000012", MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERPHONE"));

        // the server keeps the new phone: it now signs in
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_userName, "13700000012");
        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.tv_login);
        await(() -> userId() == 1001);
    }

    @Test
    public void person13_completeTheAddress() {
        MyInfomationActivity info = openProfile();
        tap(info, R.id.ll_address);
        Intent request = awaitStarted(info, EditAddressActivity.class);
        EditAddressActivity edit = open(EditAddressActivity.class, request);
        assertEquals("完善地址", text(edit, R.id.tv_title));
        type(edit, R.id.etAddressDetail, "");
        tap(edit, R.id.tvSave);
        assertEquals("请输入详细地址", toast());
        type(edit, R.id.etAddressDetail, "建国路2号");
        tap(edit, R.id.tvSave);
        await(edit::isFinishing);
        returnResult(info, request, edit);
        assertEquals("北京市-北京市-朝阳区   建国路2号", text(info, R.id.tv_address));

        MyInfomationActivity reopened = Robolectric.setupActivity(MyInfomationActivity.class);
        await(() -> text(reopened, R.id.tv_address).endsWith("建国路2号"));
    }

    @Test
    public void person14_receiverChecksBeforeAnyRegionIsPicked() {
        logIn(1001, "张同学", "13800000001");
        MingToolSPHelper.getInstance("SP_NAME_USER").put("SP_USERREALNAME", "张三");
        Intent intent = new Intent(app, EditAddressActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", 1);
        EditAddressActivity edit = open(EditAddressActivity.class, intent);
        assertEquals("收货信息", text(edit, R.id.tv_title));
        assertEquals("张三", text(edit, R.id.etRealName));
        assertEquals("13800000001", text(edit, R.id.etPhone));
        tap(edit, R.id.llCity);
        assertEquals("请先选择省份", toast());
        type(edit, R.id.etAddressDetail, "建国路1号");
        type(edit, R.id.etPhone, "1380000");
        tap(edit, R.id.tvSave);
        assertEquals("手机号格式不正确", toast());
        type(edit, R.id.etPhone, "13800000001");
        tap(edit, R.id.tvSave);
        assertEquals("请选择省份", toast());
    }
}
