package com.example.administrator.livezhengren.project.note.activity;

import static com.example.administrator.livezhengren.project.person.PersonTestViews.points;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.tapButton;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A locked note unlocked by sharing it (no points spent), then sent to an email address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteShareTest extends PersonTestSupport {

    @Test
    public void person42and55_sharingUnlocksANote_andItsContentIsMailed() {
        logIn(1001, "张同学", "13800000001");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        NoteDetailActivity note = open(NoteDetailActivity.class, new Intent(app, NoteDetailActivity.class).putExtra("TRANSMIT_ID", 403));
        await(() -> "兑换阅读".equals(text(note, R.id.tv_read)));

        // 500 points are more than held, but sharing unlocks it
        tapButton(note, R.id.tv_share2read);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) != null);
        UserTap.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.llWechat);
        NoteContentActivity content = open(NoteContentActivity.class, awaitStarted(note, NoteContentActivity.class));
        assertEquals("立即阅读", text(note, R.id.tv_read));
        await(() -> points(server, 1001) == 122);

        // the content is mailed to a checked address
        ShadowDialog.reset();
        tapButton(content, R.id.tv_print);
        Dialog mail = ShadowDialog.getLatestDialog();
        UserTap.tap(mail.getWindow().getDecorView(), R.id.tvConfirm);
        assertEquals("请输入邮箱地址", toast());
        ((EditText) mail.findViewById(R.id.etEmail)).setText("zhang@");
        UserTap.tap(mail.getWindow().getDecorView(), R.id.tvConfirm);
        assertEquals("请输入正确格式的邮箱", toast());
        ((EditText) mail.findViewById(R.id.etEmail)).setText("zhang@medapp.example");
        UserTap.tap(mail.getWindow().getDecorView(), R.id.tvConfirm);
        awaitToast("发送成功");
    }
}
