package com.example.administrator.livezhengren.project.video.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.video.Rows;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.zalnoza.live.cclive.CCLiveManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * video-23: my bought live class lists its units (none locked); a unit not started only tells so,
 * the living one opens its live room with the class's course.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLiveDetailCatalogActivityTest extends VideoTestSupport {

    @Test
    public void video23_myLiveClassEntersItsUnits() {
        logIn(1001);
        CCLiveManager.getInstance().init(app); // as MainActivity does when the app starts
        Intent intent = new Intent(app, MyLiveDetailCatalogActivity.class);
        intent.putExtra("TRANSMIT_ID", 401);
        MyLiveDetailCatalogActivity screen = open(MyLiveDetailCatalogActivity.class, intent);
        RecyclerView rows = screen.findViewById(R.id.rvContent);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("药理学直播", Rows.text(rows, 0, R.id.tvName));
        Rows.tap(rows, 0, 0);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("药物化学精讲", Rows.text(rows, 2, R.id.tvName));
        assertEquals("正在直播", Rows.text(rows, 2, R.id.tvLivingStatus));

        Rows.tap(rows, 1, 0);
        assertEquals("本场次直播未开始，敬请期待", toast());
        Rows.tap(rows, 2, 0);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent room = nextStarted();
        assertEquals(CCLivePlayActivity.class.getName(), room.getComponent().getClassName());
        CCLivePlayActivity.LivePlayParams params = (CCLivePlayActivity.LivePlayParams) room.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals(11, params.transmitId);
        assertEquals(302, params.sectionId);
    }
}
