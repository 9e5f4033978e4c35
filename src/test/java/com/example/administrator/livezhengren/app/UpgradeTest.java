package com.example.administrator.livezhengren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.livezhengren.AppLauncherActivity;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.example.administrator.livezhengren.project.CoreTabsTestSupport;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** CORE-7: the upgrade that Bugly finds is offered on the main screen only, in the app's own dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private ApiServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        Application app = RuntimeEnvironment.getApplication();
        CoreTabsTestSupport.returningUser(app, "ZYXYS");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        Beta.setUpgradeAnswer(null);
        server.stop();
        System.clearProperty(HttpInitializer.API_URL_PROPERTY);
    }

    @Test
    public void core7_upgradeDialogListsTheNewFeaturesOnTheMainScreen() {
        UpgradeInfo info = new UpgradeInfo();
        info.title = "发现新版本";
        info.versionName = "2.1.0";
        info.newFeature = "新增每日一测$修复直播卡顿";
        Beta.setUpgradeAnswer(info);

        screens.add(Robolectric.buildActivity(AppLauncherActivity.class).setup());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        screens.add(Robolectric.buildActivity(MainActivity.class).setup());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", ((TextView) dialog.getWindow().getDecorView().findViewWithTag("beta_title")).getText().toString());
        assertEquals("立即更新", ((TextView) dialog.findViewById(R.id.tv_update)).getText().toString());
        RecyclerView rows = dialog.findViewById(R.id.rv_update_content);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("新增每日一测", ((TextView) UserTap.row(rows, 0, R.id.tv_item)).getText().toString());
        assertEquals("修复直播卡顿", ((TextView) UserTap.row(rows, 1, R.id.tv_item)).getText().toString());

        UserTap.tap(dialog.findViewById(R.id.tv_update));
        assertFalse(dialog.isShowing());
    }
}
