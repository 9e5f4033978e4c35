// Stand-in for Bugly's com.tencent.bugly.beta.Beta (see com/tencent/bugly/Bugly.java). installTinker hands
// the application-like on to the served Tinker (TinkerInstaller.install). There is no upgrade or patch
// server, so no patch is ever found, and no upgrade unless a test sets the upgrade server's answer
// (setUpgradeAnswer(info), reset with null): with autoCheckUpgrade the upgrade dialog then shows once on the
// first resumed activity of canShowUpgradeActs (any, when empty), made from upgradeDialogLayoutId (views
// tagged beta_title, beta_upgrade_info, beta_upgrade_feature, beta_cancel_button, beta_confirm_button)
// and reported to upgradeDialogLifecycleListener; either button closes it (no APK to download here).
// A manual checkUpgrade shows that dialog on the resumed activity; without an answer it says the app is up to date.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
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
    private static UpgradeInfo upgradeAnswer;
    private static boolean upgradeShown;
    private static Activity resumed;

    /** Test setting: what the upgrade server answers (null: no upgrade). */
    public static void setUpgradeAnswer(UpgradeInfo info) {
        upgradeAnswer = info;
        upgradeShown = false;
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeAnswer;
    }

    public static void installTinker(Object applicationLike) {
        // One install a process: Robolectric starts the application again in the same process.
        if (!com.tencent.tinker.lib.tinker.Tinker.isTinkerInstalled()) {
            TinkerInstaller.install((ApplicationLike) applicationLike);
        }
    }

    /** Called by Bugly.init. */
    public static void init(Context appContext) {
        context = appContext;
        resumed = null;
        if (autoInit && appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    resumed = activity;
                    if (autoCheckUpgrade && upgradeAnswer != null && !upgradeShown
                            && (canShowUpgradeActs.isEmpty() || canShowUpgradeActs.contains(activity.getClass()))) {
                        upgradeShown = true;
                        showUpgradeDialog(activity, upgradeAnswer);
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (resumed == activity) {
                        resumed = null;
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    private static void showUpgradeDialog(final Activity activity, final UpgradeInfo info) {
        if (upgradeDialogLayoutId == 0) {
            return;
        }
        final View view = LayoutInflater.from(activity).inflate(upgradeDialogLayoutId, null);
        setTagText(view, "beta_title", info.title);
        setTagText(view, "beta_upgrade_info", "版本: " + info.versionName);
        setTagText(view, "beta_upgrade_feature", info.newFeature);
        setTagText(view, "beta_cancel_button", strUpgradeDialogCancelBtn);
        setTagText(view, "beta_confirm_button", "立即更新");
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        for (String tag : new String[]{"beta_cancel_button", "beta_confirm_button"}) {
            View button = view.findViewWithTag(tag);
            if (button != null) {
                button.setOnClickListener(close);
            }
        }
        final UILifecycleListener<UpgradeInfo> listener = upgradeDialogLifecycleListener;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onPause(activity, view, info);
                    listener.onStop(activity, view, info);
                    listener.onDestroy(activity, view, info);
                }
            }
        });
        if (listener != null) {
            listener.onCreate(activity, view, info);
            listener.onStart(activity, view, info);
            listener.onResume(activity, view, info);
        }
        dialog.show();
    }

    private static void setTagText(View root, String tag, String text) {
        View view = root.findViewWithTag(tag);
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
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
                if (upgradeAnswer != null && resumed != null) {
                    showUpgradeDialog(resumed, upgradeAnswer);
                } else {
                    Toast.makeText(c, strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
