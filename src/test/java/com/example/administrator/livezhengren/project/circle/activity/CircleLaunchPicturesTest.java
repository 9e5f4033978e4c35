package com.example.administrator.livezhengren.project.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageShowPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * livecircle-24's pictures: the add cell opens the picker and a picked picture joins the post. Publishing it would
 * upload it to Aliyun OSS, which has no address here (README), so this test stops before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleLaunchPicturesTest extends CircleTestSupport {

    private static View textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void livecircle24_pickedPictureJoinsThePost() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final LaunchBBSActivity launch = Robolectric.buildActivity(LaunchBBSActivity.class).setup().get();
        ImageShowPickerView picker = launch.findViewById(R.id.imageShowPicker);
        click(textView(picker, "+"));
        ShadowActivity.IntentForResult pick = shadowOf(launch).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(LaunchBBSActivity.REQUEST_CODE_IMAGE, pick.requestCode);

        File photo = new File(app.getCacheDir(), "certificate.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(launch).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, picker.getDataList().size());
        assertEquals(photo.getPath(), picker.getDataList().get(0).getPath());
    }
}
