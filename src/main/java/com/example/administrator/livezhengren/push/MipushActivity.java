/*
 * Decides where the app opens when the user taps a push notification delivered through the Umeng
 * base class. onMessage clears the shared pushUrl and pushTitle, parses the JSON body into a
 * UMessage and passes it to handleMessage, which records a url if there is one. Every path then
 * reaches routeToTarget. If MainActivity is already on the stack, routeToTarget opens the link
 * directly. Otherwise it makes sure storage permission is granted, copies the asset database in
 * the background and navigates after a one-second splash.
 */
package com.example.administrator.livezhengren.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.example.administrator.livezhengren.ActivityStack;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.WelcomeActivity;
import com.example.administrator.livezhengren.ForegroundTracker;
import com.example.administrator.livezhengren.download.AssetDatabaseCopier;
import com.example.administrator.livezhengren.download.BackgroundWorker;
import com.example.administrator.livezhengren.download.DownloadInitializer;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.extra.activity.SelectMajorActivity;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.json.JSONObject;

public class MipushActivity extends UmengNotifyClickActivity {
    /**
     * Static, so these outlive this activity and can be shared between instances. Each message
     * clears them first; only a message with a non-blank url sets them again, and they may still
     * be null when routeToTarget reads them.
     */
    public static String pushUrl;
    public static String pushTitle;

    //是否初次启动应用
    boolean isFirstLaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //隐藏状态栏
        setContentView(R.layout.activity_applauncher);
        // Defaults to true when the key was never written, so a fresh install goes to
        // WelcomeActivity; it is read once here and used later when the delayed navigation runs.
        isFirstLaunch = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_ISFIRST_ENTERAPP", true);

        DownloadInitializer.initialize();
    }

    /**
     * 解析通知参数并跳转到指定的Activity
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // Cleared before parsing so that a message without a url, or one that fails to parse,
        // cannot reuse the link of an earlier push still held in these static fields.
        pushUrl = null;
        pushTitle = null;
        String body = intent.getStringExtra("body");
        if(TextUtils.isEmpty(body)) {  //这种情况下没有配置业务参数的情况，只走启动应用逻辑
            routeToTarget();
        }else{
            try {
                JSONObject jsonObj = new JSONObject(body);
                UMessage msg = new UMessage(jsonObj);
                handleMessage(this, msg);
            } catch (Exception e) {
                routeToTarget();
            }
        }
    }

    /**
     * Only the url branch changes state. The activity, custom and final branches all call
     * routeToTarget with pushUrl still null, so they route exactly like a plain launch. A url made
     * only of spaces counts as absent because it is trimmed before the emptiness check.
     */
    public void handleMessage(final Context context, final UMessage msg) {
        if(msg.url != null && !TextUtils.isEmpty(msg.url.trim())) {
            pushUrl = msg.url;
            pushTitle = msg.title;
            routeToTarget();
        }else if(msg.activity != null && !TextUtils.isEmpty(msg.activity.trim()))
            routeToTarget();
        else if(msg.custom != null && !TextUtils.isEmpty(msg.custom.trim()))
            routeToTarget();
        else
            routeToTarget();
    }

    /**
     * MainActivity已存在时打开推送的链接
     * 否则检查权限后启动应用
     */
    protected void routeToTarget() {
        MingToolLogHelper.i("================是否在前台==================="+ ForegroundTracker.getInstance().isForeground());
        // A MainActivity on the stack means the app is already running, so a pushed link opens in
        // a new task and this screen closes.
        if(ActivityStack.getInstance().getActivity(MainActivity.class) != null && !TextUtils.isEmpty(pushUrl)){
            HtmlActivity.openUrlInNewTask(this, pushUrl, pushTitle);
            this.finish();
        }else{
            //检查权限,未授权时先申请
            if (!ensurePermissions()) return;
            // Reached only when storage is already granted. The copy is posted to the background
            // worker while navigateAfterDelay starts its one-second wait, and the navigation does
            // not wait for the copy to finish.
            copyAssetsIfMissing();
            navigateAfterDelay();
        }
    }

    /**
     * Returns false right after starting a request, so routeToTarget stops there. The permission
     * callback then resumes with the same copy-and-navigate steps.
     */
    private boolean ensurePermissions() {
        if (!hasPermissions()) {
            requestPermissions();
            return false;
        }
        return true;
    }

    private void requestPermissions() {
        XXPermissions.with(MipushActivity.this).constantRequest()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE").request(new com.hjq.permissions.OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                copyAssetsIfMissing();
                navigateAfterDelay();
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                // A denial still opens the app after the delay but skips the asset copy.
                navigateAfterDelay();
            }
        });
    }

    /**
     * Before Android 6.0 permissions are granted at install time, so there is nothing to check.
     * Only the storage group is tested, although requestPermissions also asks for
     * READ_PHONE_STATE, so a missing phone permission alone does not start a request.
     */
    public boolean hasPermissions() {
        if (SdkVersionChecker.isPreMarshmallow())
            return true;
        return XXPermissions.isHasPermission(this, Permission.Group.STORAGE);
    }

    private void navigateAfterDelay() {
        getWindow().getDecorView().postDelayed((new Runnable() {
            @Override
            public void run() {
                if (isFirstLaunch) {
                    startActivity(new Intent(MipushActivity.this,
                            WelcomeActivity.class));
                } else {
                    // A stored course id of 0, which is also the default when nothing was saved,
                    // means no major has been chosen yet, so the user is sent to pick one instead
                    // of reaching MainActivity.
                    if (MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID", 0) == 0) {
                        SelectMajorActivity.start(MipushActivity.this, 0);
                    } else {
                        MainActivity.launch(MipushActivity.this);
                    }
                }
                // Every branch finishes here, which removes this launcher screen from the back
                // stack after the target starts.
                finish();
            }
        }), 1000);
    }

    private void copyAssetsIfMissing() {
        BackgroundWorker.post(new Runnable() {
            @Override
            public void run() {
                if (!AssetDatabaseCopier.getEncryptFile().exists()) {
                    AssetDatabaseCopier.copyFromAssets(getAssets());
                }
            }
        });
    }
}
