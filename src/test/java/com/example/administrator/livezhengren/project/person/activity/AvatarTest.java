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

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.example.administrator.livezhengren.OssManager;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.uploadhead.ClipImageActivity;
import com.example.administrator.livezhengren.util.DateFormatUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import apiserver.ApiServer;

/**
 * person-10: a new avatar through the picker, the crop screen, compression and the OSS upload (the app's own
 * application, which the OSS client needs). Aliyun OSS has no address here: this test points the app's OSS
 * client at its own small stand-in on loopback, which keeps the uploaded objects.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest extends PersonTestSupport {

    private HttpServer oss;
    private final List<String> uploads = new ArrayList<>();

    private void startOss() throws Exception {
        oss = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        oss.createContext("/", exchange -> {
            byte[] body = ApiServer.readAll(exchange.getRequestBody());
            if ("PUT".equals(exchange.getRequestMethod()) && body.length > 0) {
                synchronized (uploads) {
                    uploads.add(exchange.getRequestURI().toString().replaceAll("^/+", ""));
                }
            }
            exchange.getResponseHeaders().add("ETag", "\"standin\"");
            exchange.getResponseHeaders().add("x-oss-request-id", "standin");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        oss.start();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxErrorRetry(0);
        conf.setHttpDnsEnable(false);
        // the SDK sends this as the Host header to any endpoint that is not Aliyun's own
        conf.setIpWithHeader("localhost");
        OSSClient client = new OSSClient(app, "http://localhost:" + oss.getAddress().getPort(),
                new OSSStsTokenCredentialProvider("ak", "sk", "token"), conf);
        Field field = OssManager.class.getDeclaredField("ossClient");
        field.setAccessible(true);
        field.set(OssManager.getInstance(), client);
    }

    @After
    public void stopOss() {
        if (oss != null) {
            oss.stop(0);
        }
    }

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
        startOss();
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
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0), uploads.get(0).startsWith(key));

        // the profile opened again shows the uploaded object as the avatar
        MyInfomationActivity again = Robolectric.setupActivity(MyInfomationActivity.class);
        await(() -> again.userInfo != null);
        assertEquals(uploads.get(0), again.userInfo.getStudentHeadPic());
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
