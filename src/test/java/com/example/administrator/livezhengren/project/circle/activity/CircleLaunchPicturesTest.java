package com.example.administrator.livezhengren.project.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.livezhengren.OssClientSwap;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.project.circle.CircleTestSupport;
import com.example.administrator.livezhengren.project.circle.fragment.CircleContentFragment;
import com.example.administrator.livezhengren.util.DateFormatUtils;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageShowPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * livecircle-24's pictures: the add cell opens the picker, a picked picture joins the post, and publishing
 * compresses and uploads it to OSS (the stand-in server, as the app's OSS setting allows) and posts its key.
 * The app's own application, which the OSS client needs; native graphics, as the start draws (Luban decodes the
 * picture through the native BitmapFactory, which needs java.io opened to it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        OssClientSwap.pointAt(server);
        click(launch.findViewById(R.id.llCategory2));
        ((EditText) launch.findViewById(R.id.etContent)).setText("笔记照片");
        click(launch.findViewById(R.id.ivLaunch));
        await(launch::isFinishing);
        assertEquals(1, server.objects().size());
        String key = server.objects().get(0);
        assertTrue(key, key.startsWith("images/" + DateFormatUtils.formatDate(new Date(), "yyyy-MM-dd") + "android/"));
        CircleContentFragment review = host(CircleContentFragment.newInstance(1761135));
        final RecyclerView list = review.getView().findViewById(R.id.rvContent);
        await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        ResponseBBSEntity.DataBean.PageInfoBean.ListBean post =
                (ResponseBBSEntity.DataBean.PageInfoBean.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("笔记照片", post.getContent());
        assertEquals(1, post.getPicUrls().size());
        assertTrue(String.valueOf(post.getPicUrls().get(0)), String.valueOf(post.getPicUrls().get(0)).contains(key));
        // the post's row shows its picture
        View grid = UserTap.row(list, 0, R.id.nineGridImageLayout);
        View picture = ((ViewGroup) ((ViewGroup) grid).getChildAt(0)).getChildAt(0);
        Rect shown = new Rect();
        assertTrue(picture instanceof ImageView && picture.isShown() && picture.getGlobalVisibleRect(shown) && !shown.isEmpty());
        // loaded from where the stand-in keeps the upload (the 24 px placeholder shows until then)
        await(() -> ((ImageView) picture).getDrawable() != null && ((ImageView) picture).getDrawable().getIntrinsicWidth() > 24);
    }
}
