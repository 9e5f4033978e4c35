/*
 * Settings screen that loads three on/off playback and download preferences from the "SP_NAME_APP"
 * store into switches, shows the cache size, version name and service number, and offers these
 * actions: clear cache, check for an upgrade, call the service line, open the privacy page and log
 * out. Every tap goes through onViewClicked, which the binding class attaches to each clickable
 * view. Calling first passes a permission check that may request CALL_PHONE asynchronously and
 * reopen the confirmation dialog once it is granted. Logout has to read the user id for the unbind
 * request before it clears the "SP_NAME_USER" store.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.request.RequestDeleteUserUMDeviceTokenEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UmengInitializer;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolAllCacheHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SettingActivity extends MyActivity {

    /**
     * Each bound field is assigned by the binding class from the layout and set to null again by
     * its unbind, so the fields can be used only between those two points.
     */
    @BindView(R.id.switchAutoPlayNext)
    Switch switchAutoPlayNext;
    @BindView(R.id.switchPlayAt4G)
    Switch switchPlayAt4G;
    @BindView(R.id.switchDownAt4G)
    Switch switchDownAt4G;
    @BindView(R.id.tvCacheMemory)
    TextView tvCacheMemory;
    @BindView(R.id.tvCurrentVersion)
    TextView tvCurrentVersion;
    @BindView(R.id.tvServicePhone)
    TextView tvServicePhone;
    @BindView(R.id.tvLogout)
    TextView tvLogout;

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // 是否自动播放下一个
        boolean isAutoPlayNext = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_AUTO_PLAY_NEXT", false);
        switchAutoPlayNext.setChecked(isAutoPlayNext);

        // 是否允许在4G网播放
        boolean isPlayAt4G = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_PLAY", false);
        switchPlayAt4G.setChecked(isPlayAt4G);

        // 4G网下载开关按钮
        boolean isDownAt4G = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_IS_ALLOW_PHONENET_DOWNLOAD", false);
        switchDownAt4G.setChecked(isDownAt4G);

        // 缓存大小
        String cacheSize = MingToolAllCacheHelper.creatInstence(this).getAllCacheSize();
        // The helper's string is shown as it is returned, and the clear-cache branch later
        // compares against the exact text "0KB".
        tvCacheMemory.setText(cacheSize);

        // 当前的版本号
        MingToolDisplayHelper.getVersionCode(this);
        String version = MingToolDisplayHelper.getVersionName(this);
        TextViewUtils.setTextSafely(tvCurrentVersion, version);

        // 服务电话号码
        TextViewUtils.setTextSafely(tvServicePhone, "400-555-0100");

        // 退出登录按钮
        int logoutVisible = (!UserLoginChecker.isLoggedIn()) ? View.GONE : View.VISIBLE;
        // With no logged-in user the logout row is GONE, so it takes no space in the layout.
        ViewUtils.setVisibilityValue(tvLogout, logoutVisible);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;

    }

    /**
     * No extras are passed, so the screen reads all of its state itself in initListeners.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * One handler serves every clickable view. The switch cases read isChecked after the click has
     * already toggled the switch, so the stored value matches the position the user now sees.
     */
    @OnClick({R.id.iv_back, R.id.rlClearCache, R.id.rlCheckVersion, R.id.rlCallPhone, R.id.rlPrivacyProtocol, R.id.switchAutoPlayNext, R.id.switchPlayAt4G, R.id.switchDownAt4G, R.id.tvLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;

            case R.id.rlClearCache:
                // The size is read again here rather than taken from the label, so a cache that
                // grew after the screen opened is still cleared. Only the exact string "0KB"
                // counts as empty.
                String size = MingToolAllCacheHelper.creatInstence(this).getAllCacheSize();
                if ("0KB".equals(size)) {
                    ToastUtils.show("您的手机缓存很干净，请勿重复清理。");
                } else {
                    MingToolAllCacheHelper.creatInstence(this).clearAppCache();
                    ToastUtils.show("清除了" + size + "缓存");
                    // The label is set straight to "0KB" instead of asking the helper again, so it
                    // matches the value that blocks a repeat clear.
                    tvCacheMemory.setText("0KB");
                }

                break;

            case R.id.rlCheckVersion:
                Beta.checkUpgrade();

                break;

            case R.id.rlCallPhone:
                // When permission is missing, ensureCallPermission starts a request and returns
                // false, and the dialog then opens from the grant callback instead.
                if (ensureCallPermission()) {
                    showCallDialog();
                }

                break;

            case R.id.rlPrivacyProtocol:
                HtmlActivity.openUrl(this, "https://m.medapp.example/Agreement/android_protocol.html", "隐私协议");

                break;

            case R.id.switchAutoPlayNext:
                MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_IS_AUTO_PLAY_NEXT", ((Switch) view).isChecked());

                break;

            case R.id.switchPlayAt4G:
                MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_IS_ALLOW_PHONENET_PLAY", ((Switch) view).isChecked());

                break;

            case R.id.switchDownAt4G:
                MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_IS_ALLOW_PHONENET_DOWNLOAD", ((Switch) view).isChecked());

                break;

            case R.id.tvLogout:
                // Login is checked again at tap time. If no user is logged in, only a toast is
                // shown.
                if (UserLoginChecker.isLoggedIn()) {
                    showLogoutDialog();
                } else {
                    ToastUtils.show("账号未登录");
                }

                break;
        }
    }

    /**
     * The dial intent is built only in onConfirm, so dismissing the dialog has no effect.
     */
    private void showCallDialog() {
        new NotifyDialog2(this)
                .setTitle("拨打电话")
                .setContent("您确定拨打服务电话：400-555-0100")
                .setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View v) {
                        callServicePhone();
                    }
                })
                .show();
    }

    private void callServicePhone() {
        // ACTION_DIAL opens the dialer with the number already filled in; it does not place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-555-0100"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null result means no installed app handles tel: URIs. Calling startActivity then would
        // throw ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.show("检测到您的设备无法拨打电话");
        }
    }

    /**
     * 确保拥有拨打电话权限，没有时去申请
     */
    private boolean ensureCallPermission() {
        if (!hasCallPermission()) {
            requestCallPermission();

            return false;
        }

        return true;
    }

    /**
     * 请求拨打电话权限
     */
    private void requestCallPermission() {
        // The result comes back asynchronously. On a full grant the call dialog opens, so the user
        // does not have to tap again. Any denial, with or without the never flag, leads to
        // showPermissionDialog.
        XXPermissions.with(this)
                .constantRequest()
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean all) {
                        if (all) {
                            showCallDialog();
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean never) {
                        showPermissionDialog();
                    }
                });
    }

    private void showPermissionDialog() {
        new NotifyDialog2(this)
                .setTitle("权限提醒")
                .setContent("拨打电话需要您同意拨打电话权限。")
                .setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View v) {
                        // Opens the system permission settings page for this app, where the user
                        // can grant CALL_PHONE by hand.
                        XXPermissions.gotoPermissionSettings(SettingActivity.this);
                    }
                })
                .show();
    }

    /**
     * 是否已有拨打电话权限
     */
    public boolean hasCallPermission() {
        // On devices the checker reports as pre-Marshmallow there are no runtime grants, so true
        // is returned without asking the library.
        if (SdkVersionChecker.isPreMarshmallow()) {
            return true;
        }

        return XXPermissions.isHasPermission(this, new String[]{"android.permission.CALL_PHONE"});
    }

    private void showLogoutDialog() {
        new NotifyDialog2(this)
                .setTitle("退出登录")
                .setContent("您确定退出登录？")
                .setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View v) {
                        logout(SettingActivity.this);
                        ToastUtils.show("退出登录成功");

                        // After a confirmed logout the row becomes INVISIBLE, which keeps its
                        // space, unlike the GONE used at startup.
                        ViewUtils.setVisibilityValue(tvLogout, View.INVISIBLE);
                    }
                })
                .show();
    }

    /**
     * 退出登录
     */
    public static void logout(Activity activity) {
        // 友盟解绑
        unregisterDeviceToken();

        // 本地账号数据清空
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();

        // 登出三方授权登录
        UmengInitializer.deleteShareOauth(activity);

        // 通知其他界面
        EventBusLoginEntity eventBusLoginEntity = new EventBusLoginEntity();
        // Posted after the user store is cleared, so a subscriber that reads login state during
        // delivery sees the user as logged out.
        EventBus.getDefault().post(eventBusLoginEntity);
    }

    /**
     * 解除友盟绑定
     */
    private static void unregisterDeviceToken() {
        // This must run before logout clears the user store, otherwise the user id read here would
        // already be gone.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");

        RequestDeleteUserUMDeviceTokenEntity requestDeleteUserUmengTokenEntity = new RequestDeleteUserUMDeviceTokenEntity(userId);
        // The request's result is not checked, so logout goes on locally whatever the server
        // answers.
        HttpRequester.postJson(requestDeleteUserUmengTokenEntity);
    }
}
