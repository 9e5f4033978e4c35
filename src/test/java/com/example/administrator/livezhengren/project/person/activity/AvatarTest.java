package com.example.administrator.livezhengren.project.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;

import com.example.administrator.livezhengren.OssClientSwap;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.uploadhead.ClipImageActivity;
import com.example.administrator.livezhengren.util.DateFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;


/**
 * person-10: a new avatar through the picker, the crop screen, compression and the OSS upload (the app's own
 * application, which the OSS client needs). Aliyun OSS has no address here: this test points the app's OSS
 * client at the stand-in server, which keeps the uploaded objects.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest extends PersonTestSupport {

    private File photo() throws Exception {
        return photo(800, 600);
    }

    private File photo(int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), "photo" + width + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void person10_changeTheAvatar() throws Exception {
        OssClientSwap.pointAt(server);
        logIn(1001, "张同学", "13800000001");
        MyInfomationActivity info = Robolectric.setupActivity(MyInfomationActivity.class);
        await(() -> "张同学".equals(text(info, R.id.tv_userName)));

        // the picker: the system's image chooser, answered with one photo
        tap(info, R.id.ll_head);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));

        // the crop screen cuts the square and hands it back
        Intent clip = awaitStarted(info, ClipImageActivity.class);
        assertEquals(1, clip.getIntExtra("type", 0));
        ClipImageActivity crop = open(ClipImageActivity.class, clip);
        tap(crop, R.id.tvConfirm);
        assertTrue(crop.isFinishing());
        shadowOf(info).receiveResult(clip, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        awaitToast("上传图片成功");
        String key = "images/" + DateFormatUtils.formatDate(new Date(), "yyyy-MM-dd") + "android/";
        assertEquals(1, server.objects().size());
        assertTrue(server.objects().get(0), server.objects().get(0).startsWith(key));

        // the profile opened again shows the uploaded object as the avatar
        MyInfomationActivity again = Robolectric.setupActivity(MyInfomationActivity.class);
        await(() -> again.userInfo != null);
        assertEquals(server.objects().get(0), again.userInfo.getStudentHeadPic());
    }

    @Test
    public void person10_refusedCameraOrTooSmallPictureChangesNothing() throws Exception {
        logIn(1001, "张同学", "13800000001");
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MyInfomationActivity info = Robolectric.setupActivity(MyInfomationActivity.class);
        tap(info, R.id.ll_head);
        info.getFragmentManager().findFragmentByTag("XXPermissions").onRequestPermissionsResult(0x3b1,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您必须打开相机权限，才能使用该功能。", toast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(info).getNextStartedActivity().getAction());

        // granted now: a picture under 320×320 is refused by the picker's size filter
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(info, R.id.ll_head);
        Intent pick = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(200, 200))));
        assertEquals("出现未知错误。", toast());
        for (Intent started; (started = shadowOf(info).getNextStartedActivity()) != null; ) {
            assertNotEquals(ClipImageActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }
}
