package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.download.AssetDatabaseCopier;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * video-10: the player's 讲义 page loads the playing section's handout PDF (downloaded from the
 * stand-in's files) and shows its pages drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoHandoutTest extends VideoTestSupport {

    @Test
    public void video10_handoutOfThePlayingSection() {
        logIn(1001);
        Intent intent = new Intent(app, PlayVideoActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", new PlayVideoActivity.PlayArgs(101, "执业西药师全程班", "执业西药师", true));
        PlayVideoActivity activity = open(PlayVideoActivity.class, intent);
        BaseFragmentAdapter pages = (BaseFragmentAdapter) activity.vpContent.getAdapter();
        assertEquals(2, pages.getCount());
        Fragment catalog = pages.getItem(0);
        Fragment handout = pages.getItem(1);
        await(() -> catalog.getView() != null && handout.getView() != null
                && CourseCenterTest.listOf(catalog).getAdapter() != null);
        tapTab(activity.findViewById(R.id.tabLayout), "讲义");

        tap(activity, R.id.tvStartLearn);
        assertEquals("第一节 药物的名称", text(activity, R.id.tvName));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        View pdf = handout.getView().findViewById(R.id.pdfView);
        await(() -> pdf.getVisibility() == View.VISIBLE);
        // the handout came from the server into the storage's pdf folder, named after the section
        File file = new File(new File(AssetDatabaseCopier.getStorageDir(), "pdf"), "第一节 药物的名称.pdf");
        assertTrue(file.exists());
        assertEquals(new File("stubs/apiserver/files/handout.pdf").length(), file.length());
        // its two pages are drawn: the first one's green square fills the middle of its row
        assertEquals(View.GONE, handout.getView().findViewById(R.id.rlWarning).getVisibility());
        ListView drawn = (ListView) ((ViewGroup) pdf).getChildAt(0);
        await(() -> drawn.getChildCount() > 0);
        assertEquals(2, drawn.getAdapter().getCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) drawn.getChildAt(0)).getDrawable()).getBitmap();
        int middle = page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        assertTrue(Color.red(middle) < 30 && Color.green(middle) > 150 && Color.blue(middle) < 110);
    }
}
