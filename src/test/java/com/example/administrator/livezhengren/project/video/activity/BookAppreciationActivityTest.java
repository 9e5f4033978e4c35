package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * video-35 and video-36: book appreciation lists the free classes; a student without a bound book
 * gets the code dialog, whose code the server checks; once bound, a class opens in the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookAppreciationActivityTest extends VideoTestSupport {

    @Test
    public void video35_36_bindTheBookCodeThenWatch() {
        logIn(1001);
        BookAppreciationActivity activity = open(BookAppreciationActivity.class, new Intent(app, BookAppreciationActivity.class));
        RecyclerView list = activity.findViewById(R.id.rvContent);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("药事管理免费试听", ((TextView) CourseCenterTest.row(list, 0).findViewById(R.id.tvName)).getText().toString());
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog bind = ShadowDialog.getLatestDialog();

        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "DialtactsActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-123-4567")), dialer);
        // the phone link dials the number the dialog shows
        UserTap.tapText(bind.findViewById(R.id.tvWayTwo), "400-123-4567");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-123-4567"), dial.getData());

        // the service link copies the account name and opens WeChat
        UserTap.tapText(bind.findViewById(R.id.tvWayOne), "星辰教育社教研服务");
        assertEquals("复制成功", toast());
        assertEquals("星辰教育社教研服务", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm.ui.LauncherUI", nextStarted().getComponent().getClassName());

        tap(bind, R.id.tvSubmit);
        assertEquals("请输入激活码", toast());
        ((EditText) bind.findViewById(R.id.etVerficationCode)).setText("NOPE");
        tap(bind, R.id.tvSubmit);
        awaitToast("激活码无效或已被使用");
        ((EditText) bind.findViewById(R.id.etVerficationCode)).setText("BOOK2027");
        tap(bind, R.id.tvSubmit);
        awaitToast("绑定成功");
        assertFalse(bind.isShowing());

        Rows.tap(list, 0, 0);
        Intent play = nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(104, ((PlayVideoActivity.PlayArgs) play.getSerializableExtra("TRANSMIT_ENTITY")).id);
    }
}
