/*
 * Decides which screen follows the splash. initListeners reads the first-launch flag into
 * firstLaunch, then either continues at once or waits for the permission callback. Every path ends
 * in openNextScreen, and the copy runs on every path except a permission denial. openNextScreen
 * routes by stored preferences and closes this activity, so the splash does not stay on the back
 * stack.
 */
package com.example.administrator.livezhengren;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;

import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.project.extra.activity.SelectMajorActivity;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.download.AssetDatabaseCopier;
import com.example.administrator.livezhengren.download.BackgroundWorker;
import com.example.administrator.livezhengren.download.DownloadInitializer;
import com.hjq.permissions.XXPermissions;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.io.File;
import java.util.List;

/**
 * Splash screen. It reads the first-launch flag, handles runtime permissions, copies the bundled
 * encryption file, then moves on to the next screen after a one-second delay.
 */
public class AppLauncherActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_applauncher;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        // The default of true makes a fresh install count as a first launch; WelcomeActivity's
        // last page writes false under this key.
        firstLaunch = MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_ISFIRST_ENTERAPP", true);
        DownloadInitializer.initialize();
        // When a request is started, ensurePermissions returns false and the callback does the
        // copy and navigation instead, so this method does not also navigate.
        if (ensurePermissions()) {
            copyEncryptFileFromAssets();
            openNextScreen();
        }
    }

    /**
     * Returns true only when storage access is already held; otherwise it starts the request and
     * returns false without waiting for the answer.
     */
    private boolean ensurePermissions() {
        boolean perm = true;
        // hasStoragePermission returns true on every pre-Marshmallow device.
        if (!hasStoragePermission()) {
            perm = false;
            requestPermissions();
        }
        return perm;
    }

    private void requestPermissions() {
        // Only the storage group decides whether this runs, so phone-state access is asked for
        // only together with storage.
        XXPermissions.with(this)
                .constantRequest()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .request(new com.hjq.permissions.OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean all) {
                        // Runs the copy and navigation even when some permissions were refused,
                        // since the all flag is not checked.
                        copyEncryptFileFromAssets();
                        openNextScreen();
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean never) {
                        // On denial the encryption file copy is skipped, but navigation still
                        // happens, so the app never stays on the splash screen.
                        openNextScreen();
                    }
                });
    }

    public boolean hasStoragePermission() {
        return SdkVersionChecker.isPreMarshmallow() || XXPermissions.isHasPermission(this, com.hjq.permissions.Permission.Group.STORAGE);
    }

    /**
     * Set once in initListeners and read later by the delayed runnable in openNextScreen.
     */
    boolean firstLaunch;

    private void openNextScreen() {
        // The runnable is queued on the decor view, so routing happens on the main thread after
        // the delay. Example: with firstLaunch false, a stored course id of 5 and an empty service
        // code, it goes to SelectMajorActivity; with a non-empty code it goes to MainActivity.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (firstLaunch) {
                    startActivity(new Intent(AppLauncherActivity.this, WelcomeActivity.class));
                } else {
                    // A course id of 0 means no major has been chosen yet, and 0 is also the value
                    // used when the key is missing.
                    if (MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID", 0) == 0) {
                        SelectMajorActivity.start(AppLauncherActivity.this, 0);
                    } else {
                        if (TextUtils.isEmpty(MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_SERVICECOED"))) {
                            SelectMajorActivity.start(AppLauncherActivity.this, 0);
                        } else {
                            MainActivity.launch(AppLauncherActivity.this);
                        }
                    }
                }
                // Finishing after starting the next screen keeps the splash off the back stack.
                finish();
            }
        }, 1000);
    }

    private void copyEncryptFileFromAssets() {
        // The copy is handed to BackgroundWorker, and openNextScreen does not wait for it to
        // finish.
        BackgroundWorker.post(new Runnable() {
            @Override
            public void run() {
                File encryptFile = AssetDatabaseCopier.getEncryptFile();
                // The copy only runs when the file is missing, so an existing encryption file is
                // never overwritten.
                if (!encryptFile.exists()) {
                    AssetDatabaseCopier.copyFromAssets(getAssets());
                }
            }
        });
    }
}
