/*
 * Runs application startup as the Tinker delegate for LiveZalnozaApplication.
 * onBaseContextAttached installs MultiDex and then Tinker. onCreate publishes the host instance,
 * configures and starts Bugly's hotfix and upgrade support, opens the shared DAO session, and
 * initialises the toast, HTTP and Umeng helpers. The Bugly upgrade dialog uses an inner
 * RecyclerView adapter that shows one row per '$'-separated feature line. A static
 * launch-mechanism value is shared across the process, and a foreground listener resets it to
 * DIRECT when the app leaves the foreground.
 */
package com.example.administrator.livezhengren.app;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalnoza.dao.DaoMaster;

import com.example.administrator.livezhengren.ForegroundTracker;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.util.UmengInitializer;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.List;

public class LiveZalnozaApplicationLike extends DefaultApplicationLike {
    public LiveZalnozaApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = getApplication();
        // The instance and foreground listener are only set up when the host is
        // LiveZalnozaApplication; otherwise getInstance() stays null.
        if (application instanceof LiveZalnozaApplication) {
            LiveZalnozaApplication.instance = (LiveZalnozaApplication) application;
            ForegroundTracker.getInstance().addListener(onAppForegroundStateChangeListener);
        }
        // initBugly assigns every Beta setting before its final Bugly.init call. initDatabase then
        // stores the session in the host's static field, where getDaoSession reads it.
        initBugly();
        initDatabase();
        InitHelper.init(getApplication(), "asdf", false);
        // A failure in ToastUtils.init is swallowed, so startup still goes on to the HTTP and
        // Umeng setup.
        try {
            ToastUtils.init(getApplication());
        } catch (Exception e) {

        }
        HttpInitializer.initHttp(getApplication());
        UmengInitializer.initUmeng(getApplication());

    }

    /**
     * The null check means a session already opened is reused rather than replaced, and
     * synchronized serialises calls on this object. On SQLiteDatabaseLockedException the field
     * stays null, so getDaoSession returns null.
     */
    private synchronized void initDatabase() {
        try {
            if (LiveZalnozaApplication.mDaoSession == null) {
                // DevOpenHelper opens, or creates, the database named "vedio_db" with the default
                // cursor factory (null).
                SQLiteDatabase writableDatabase = new DaoMaster.DevOpenHelper(getApplication(), "vedio_db", null).getWritableDatabase();
                LiveZalnozaApplication.mDaoSession = new DaoMaster(writableDatabase).newSession();
            }
        } catch (SQLiteDatabaseLockedException e) {
        }
    }

    /**
     * Hotfix patches download and apply automatically without prompting the user to restart.
     * Upgrade checks run at init, and the upgrade dialog uses the custom layout below.
     */
    public void initBugly() {
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = false;
        // Only onPatchReceived does anything, logging the patch download address it receives; the
        // other callbacks take no action.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {
                MingToolLogHelper.i("补丁下载地址" + s);
            }

            @Override
            public void onDownloadReceived(long l, long l1) {
            }

            @Override
            public void onDownloadSuccess(String s) {
            }

            @Override
            public void onDownloadFailure(String s) {
            }

            @Override
            public void onApplySuccess(String s) {
            }

            @Override
            public void onApplyFailure(String s) {
            }

            @Override
            public void onPatchRollback() {
            }
        };
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        // The upgrade dialog is shown only over activities in this list, which here means only
        // MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.enableNotification = true;
        Beta.autoDownloadOnWifi = false;
        Beta.strUpgradeDialogCancelBtn = "";
        // onCreate below looks up rv_update_content and tv_update by id, so this layout must
        // contain both views.
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                RecyclerView rv_update_content = (RecyclerView) view.findViewById(R.id.rv_update_content);
                TextView tv_update = (TextView) view.findViewById(R.id.tv_update);
                tv_update.setText("立即更新");
                rv_update_content.setLayoutManager(new LinearLayoutManager(context));
                String newFeature = upgradeInfo.newFeature;
                // split takes a regex, so '$' is escaped to split on the literal character. For
                // example, "Faster login$New player" gives the two rows "Faster login" and "New
                // player". Trailing empty pieces are dropped by split.
                String[] featureLines = newFeature.split("\\$");
                rv_update_content.setAdapter(new UpadateAdapter(featureLines, context));
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {

            }
        };
        // The last argument of Bugly.init is false, which leaves Bugly's debug mode off.
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        // MultiDex is installed first so that classes in secondary dex files can be loaded before
        // Tinker is installed.
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        // 安装tinker
        Beta.installTinker(this);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Beta.unInit();
    }

    /**
     * Records how the app was started; the value is changed through setLaunchMechanism.
     */
    public enum LaunchMechanism {
        DIRECT,
        NOTIFICATION,
        URL
    }

    /**
     * Process-wide state. It starts at DIRECT and is written both by setLaunchMechanism and by the
     * foreground listener below.
     */
    private static LaunchMechanism mLaunchMechanism = LaunchMechanism.DIRECT;

    public static void setLaunchMechanism(LaunchMechanism launchMechanism) {
        LiveZalnozaApplicationLike.mLaunchMechanism = launchMechanism;
    }

    /**
     * This listener is registered in onCreate only when the host is LiveZalnozaApplication. Any
     * state other than IN_FOREGROUND resets the value to DIRECT, including a null state, since
     * IN_FOREGROUND.equals(null) is false. A later launch therefore counts as direct unless
     * setLaunchMechanism is called again.
     */
    static ForegroundTracker.ForegroundListener onAppForegroundStateChangeListener = new ForegroundTracker.ForegroundListener() {
        @Override
        public void onAppForegroundStateChange(ForegroundTracker.ForegroundState state) {
            if (!ForegroundTracker.ForegroundState.IN_FOREGROUND.equals(state)) {
                mLaunchMechanism = LaunchMechanism.DIRECT;
            }
        }
    };

    /**
     * 是否是在主进程
     */
    public boolean isMainProcess(Context context, int pid) {
        // Finds the running process with the given pid and returns true only when its process name
        // equals the package name, which is the name of an app's default process. A null process
        // list or no matching pid returns false.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo ai : appProcesses) {
                int appProcessPid = ai.pid;
                if (appProcessPid == pid) {
                    String processName = ai.processName;
                    String pakageName = null;
                    if (processName == null) {
                        // A null name for the matching pid returns false at once, without checking
                        // the remaining entries.
                        return false;
                    } else {
                        pakageName = context.getPackageName();
                    }
                    Log.i("sdk_bokecc", "isMainProcess: =====pid==" + pid + "===processName==" + processName + "======pakageName=" + pakageName);
                    if (processName.equals(pakageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取runningprocess的方法
     */
    public void getProcessInfo(Context context) {
        // Logs details of each running process. It treats each process name as a package name when
        // looking up its label, icon and system flag.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        List<ActivityManager.RunningAppProcessInfo> appProcsses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcsses) {
            /**
             * processName是当前进程名称，pid是进程id
             */
            String processName = appProcess.processName;
            int pid = appProcess.pid;
            Log.i("sdk_bokecc", "getProcessInfo: =======" + processName + "==============" + android.os.Process.myPid() + "=============" + pid + "==============" + context.getPackageName());
            /**
             *这里获取一个应用程序名称，例如我们常见的支付宝，名称为“支付宝”
             */
            String appName;
            Drawable appIcon = null;
            boolean isSystemApp;
            try {
                // A name such as "pkg:remote" is not a package name, so this lookup throws. The
                // catch then falls back to the process name, the launcher icon and isSystemApp =
                // true.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(processName, 0);
                /**
                 * 获取应用程序图标
                 */
                appIcon = applicationInfo.loadIcon(packageManager);
                appName = applicationInfo.loadLabel(packageManager).toString();
                isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                appName = processName;
                appIcon = context.getResources().getDrawable(R.mipmap.ic_launcher);
                isSystemApp = true;
            }
            /**
             * 获得该进程占用的内存
             */
            long memSize = activityManager.getProcessMemoryInfo(new int[]{pid})[0].getTotalPss() * 1024;
            // The full log line is written only for this app's default process, whose name equals
            // the package name.
            if (processName.equals(getApplication().getPackageName())) {
                Log.i("sdk_bokecc", appProcess.importance + "=====" + context + "====" + appName + "====" + appIcon + "===" + pid + "====" + memSize + "====" + isSystemApp + "=======" + processName);
            }
        }
    }

    /**
     * Shows one layout_update_item row per feature line, with the text in tv_item. An empty array
     * shows no rows.
     */
    class UpadateAdapter extends RecyclerView.Adapter<UpadateAdapter.UpdateViewHolder> {
        private String[] featureLines;
        Context context;

        public UpadateAdapter(String[] featureLines, Context context) {
            this.featureLines = featureLines;
            this.context = context;
        }

        @Override
        public UpadateAdapter.UpdateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_update_item, parent, false);
            return new UpdateViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(UpadateAdapter.UpdateViewHolder holder, int position) {
            // RecyclerView asks only for positions below getItemCount, so the index stays within 0
            // to length - 1.
            holder.tv_item.setText(featureLines[position]);
        }

        @Override
        public int getItemCount() {
            return featureLines.length;
        }

        class UpdateViewHolder extends RecyclerView.ViewHolder {
            TextView tv_item;

            public UpdateViewHolder(View itemView) {
                super(itemView);
                tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            }
        }
    }
}
