package com.example.administrator.livezhengren.project.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pre-login screen, the settings' upgrade check, calling the service number, the privacy page,
 * online customer service and the in-app web page; through the app's own application (Bugly, the
 * customer-service SDK's context).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonMoreTest extends PersonTestSupport {

    @Test
    public void person1_preLoginScreenLeadsToThePhoneLogin() {
        FragmentActivity from = Robolectric.setupActivity(FragmentActivity.class);
        LoginPreActivity.start(from);
        LoginPreActivity pre = open(LoginPreActivity.class, awaitStarted(from, LoginPreActivity.class));
        // the WeChat and QQ buttons do nothing on this screen
        tap(pre, R.id.tv_login_wechat);
        tap(pre, R.id.tv_login_qq);
        assertNull(shadowOf(pre).peekNextStartedActivity());
        tap(pre, R.id.tv_phone_login);
        awaitStarted(pre, LoginActivity.class);
        tap(pre, R.id.iv_back);
        assertTrue(pre.isFinishing());
    }

    @After
    public void noUpgrade() {
        Beta.setUpgradeAnswer(null);
    }

    @Test
    public void person24_checkForAnUpgrade() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        tap(setting, R.id.rlCheckVersion);
        // no upgrade server: Bugly says the app is up to date
        assertEquals("你已经是最新版了", toast());

        // the upgrade server offers a new version: the manual check shows it in the app's upgrade dialog
        UpgradeInfo info = new UpgradeInfo();
        info.title = "发现新版本";
        info.versionName = "3.2.0";
        info.newFeature = "修复直播卡顿";
        Beta.setUpgradeAnswer(info);
        tap(setting, R.id.rlCheckVersion);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        assertEquals("发现新版本", ((TextView) upgrade.getWindow().getDecorView().findViewWithTag("beta_title")).getText().toString());
    }

    @Test
    public void person25_callTheServiceNumberFromSettingsAndTheHelpCentre() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("400-555-0100", text(setting, R.id.tvServicePhone));
        tap(setting, R.id.rlCallPhone);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tvDesc)).getText().toString().contains("400-555-0100"));
        UserTap.tap(confirm.findViewById(R.id.tvConfirm));
        // no dialer on this device
        assertEquals("检测到您的设备无法拨打电话", toast());

        addDialer("tel:400-555-0100");
        addDialer("tel:400-000-0000");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(setting, R.id.rlCallPhone);
        UserTap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        HelpCenterActivity help = Robolectric.setupActivity(HelpCenterActivity.class);
        await(() -> help.findViewById(R.id.llCallPhone) != null);
        tap(help, R.id.llCallPhone);
        UserTap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals("tel:400-000-0000", shadowOf(help).getNextStartedActivity().getDataString());
    }

    @Test
    public void person25_aRefusedCallPermissionLeadsToTheSettingsPage() {
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        tap(setting, R.id.rlCallPhone);
        setting.getFragmentManager().findFragmentByTag("XXPermissions").onRequestPermissionsResult(0x3b1,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog remind = ShadowDialog.getLatestDialog();
        assertEquals("权限提醒", ((TextView) remind.findViewById(R.id.tvTitle)).getText().toString());
        UserTap.tap(remind.findViewById(R.id.tvConfirm));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
    }

    private void addDialer(String number) {
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse(number)), dialer);
    }

    @Test
    public void person26and32_privacyPageOpensInTheInAppWebPage() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        tap(setting, R.id.rlPrivacyProtocol);
        HtmlActivity page = open(HtmlActivity.class, awaitStarted(setting, HtmlActivity.class));
        assertEquals("隐私协议", text(page, R.id.tv_title));
        assertEquals("https://m.medapp.example/Agreement/android_protocol.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.iv_share).getVisibility());

        // opened with a share entity: its title and page, and the share button (a second later: quick repeats are ignored)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        HtmlActivity.openEntity(setting, new HtmlActivity.ShareEntity("活动", "https://m.medapp.example/camp/1.html", "活动", "说明", 0, null));
        HtmlActivity entityPage = open(HtmlActivity.class, awaitStarted(setting, HtmlActivity.class));
        assertEquals("活动", text(entityPage, R.id.tv_title));
        assertEquals(View.VISIBLE, entityPage.findViewById(R.id.iv_share).getVisibility());
        tap(entityPage, R.id.iv_back);
        assertTrue(entityPage.isFinishing());
    }

    @Test
    public void person31_onlineCustomerServiceFromTheHelpCentre() {
        HelpCenterActivity help = Robolectric.setupActivity(HelpCenterActivity.class);
        tap(help, R.id.llOnlineService);
        // the 7moor chat has no server here: its stand-in says so
        assertEquals("在线客服暂时无法连接，请稍后再试", toast());
    }
}
