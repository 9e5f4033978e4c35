// Stand-in for Bugly's com.tencent.bugly.beta.Beta (see com/tencent/bugly/Bugly.java). installTinker hands
// the application-like on to the served Tinker (TinkerInstaller.install). There is no upgrade or patch
// server, so no upgrade or patch is ever found: a manual checkUpgrade says the app is up to date.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean enableHotfix;
    public static boolean canAutoDownloadPatch = true;
    public static boolean canAutoPatch = true;
    public static boolean canNotifyUserRestart;
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static boolean enableNotification = true;
    public static boolean autoDownloadOnWifi;
    public static BetaPatchListener betaPatchListener;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static String strUpgradeDialogCancelBtn = "下次再说";
    public static String strToastYourAreTheLatestVersion = "你已经是最新版了";
    public static int upgradeDialogLayoutId;
    public static UILifecycleListener<UpgradeInfo> upgradeDialogLifecycleListener;

    private static Context context;

    public static void installTinker(Object applicationLike) {
        // One install a process: Robolectric starts the application again in the same process.
        if (!com.tencent.tinker.lib.tinker.Tinker.isTinkerInstalled()) {
            TinkerInstaller.install((ApplicationLike) applicationLike);
        }
    }

    /** Called by Bugly.init. */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static void unInit() {
        context = null;
    }

    public static void checkUpgrade() {
        final Context c = context;
        if (c == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(c, strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
