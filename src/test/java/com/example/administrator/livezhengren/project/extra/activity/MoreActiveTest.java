package com.example.administrator.livezhengren.project.extra.activity;

import static com.example.administrator.livezhengren.project.person.PersonTestViews.points;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.row;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.rows;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.PersonTestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** More camps and activities, and sharing from this area (a share gives points). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreActiveTest extends PersonTestSupport {

    private MoreActiveActivity openCamps() {
        MoreActiveActivity camps = Robolectric.setupActivity(MoreActiveActivity.class);
        await(() -> rows(camps.getWindow().getDecorView(), R.id.rvContent) == 2);
        return camps;
    }

    private static void shareToWeChat() {
        // the share sheet opens once QueryShare has answered (a loading dialog shows before it)
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.llWechat) != null);
        UserTap.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.llWechat);
    }

    @Test
    public void person39_campsListAndACampWithItsPageOpens() {
        MoreActiveActivity camps = openCamps();
        View root = camps.getWindow().getDecorView();
        View first = row(root, R.id.rvContent, 0);
        assertEquals("冬季冲刺营", PersonTestViews.text(first, R.id.tvTitle));
        assertEquals("30天冲刺计划", PersonTestViews.text(first, R.id.tvIntro));

        // a camp without a page stays where it is
        tapRow(root, R.id.rvContent, 1);
        assertNull(shadowOf(camps).peekNextStartedActivity());
        tapRow(root, R.id.rvContent, 0);
        HtmlActivity page = open(HtmlActivity.class, awaitStarted(camps, HtmlActivity.class));
        assertEquals("冬季冲刺营", text(page, R.id.tv_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void person55_sharingNeedsTheAppAndASharedPageGivesPoints() {
        logIn(1001, "张同学", "13800000001");
        MoreActiveActivity camps = openCamps();

        // without WeChat on the phone nothing is shared
        ShadowDialog.reset();
        tap(camps, R.id.iv_share);
        shareToWeChat();
        assertEquals("您还未安装该平台，请先安装。", toast());
        assertEquals(120, points(server, 1001));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        ShadowDialog.reset();
        tap(camps, R.id.iv_share);
        shareToWeChat();
        awaitToast("分享成功");
        await(() -> points(server, 1001) == 122);

        // a camp's own page shares it too
        tapRow(camps.getWindow().getDecorView(), R.id.rvContent, 0);
        HtmlActivity page = open(HtmlActivity.class, awaitStarted(camps, HtmlActivity.class));
        ShadowDialog.reset();
        tap(page, R.id.iv_share);
        shareToWeChat();
        awaitToast("分享成功");
        await(() -> points(server, 1001) == 124);
    }
}
