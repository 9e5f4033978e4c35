package com.example.administrator.livezhengren.project.extra.activity;

import static com.example.administrator.livezhengren.project.person.PersonTestViews.row;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.rows;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshEntity;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.PersonTestViews;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing the major: from the home screen (the screens reload) and on first start (to the main screen).
 * The app's own application runs: the choice moves this install's push tags.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectMajorTest extends PersonTestSupport {

    public static class Refreshes {
        public int count;

        @Subscribe
        public void onRefresh(EventBusRefreshEntity event) {
            count++;
        }
    }

    private SelectMajorActivity openChoice(int fromWhere) {
        Intent intent = new Intent(app, SelectMajorActivity.class).putExtra("TRANSMIT_FROMWHERE", fromWhere);
        SelectMajorActivity choice = open(SelectMajorActivity.class, intent);
        await(() -> rows(choice.getWindow().getDecorView(), R.id.rv_child) > 0);
        return choice;
    }

    private static String app(String key) {
        return MingToolSPHelper.getInstance("SP_NAME_APP").getString(key);
    }

    @Test
    public void person34_choosingAMajorSavesItAndTheScreensReload() {
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        try {
            SelectMajorActivity choice = openChoice(SelectMajorActivity.FROM_OTHER);
            View root = choice.getWindow().getDecorView();
            assertEquals(2, rows(root, R.id.rv_parent));
            assertEquals(View.VISIBLE, row(root, R.id.rv_parent, 0).findViewById(R.id.iv_flag).getVisibility());
            assertEquals("执业中药师", PersonTestViews.text(row(root, R.id.rv_child, 1), R.id.tv_childMajor));
            tapRow(root, R.id.rv_child, 1);
            assertEquals(12, MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID"));
            assertEquals("执业中药师", app("SP_SELECTMAJOR_COURSENAME"));
            assertEquals("ZYZYS", app("SP_SERVICECOED"));
            assertEquals(1, refreshes.count);
            assertTrue(choice.isFinishing());

            // another parent shows its header and the majors under it
            SelectMajorActivity again = openChoice(SelectMajorActivity.FROM_OTHER);
            View root2 = again.getWindow().getDecorView();
            tapRow(root2, R.id.rv_parent, 1);
            assertEquals(3, rows(root2, R.id.rv_child));
            assertEquals("护理", PersonTestViews.text(row(root2, R.id.rv_child, 0), R.id.tv_headMajor));
            tapRow(root2, R.id.rv_child, 2);
            assertEquals(212, MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID"));
            assertEquals(2, MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_PARENTID"));
            assertEquals("ZGHS", app("SP_SERVICECOED"));
            assertEquals(2, refreshes.count);
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
    }

    @Test
    public void person34_onFirstStartTheChoiceOpensTheMainScreen() {
        SelectMajorActivity choice = openChoice(SelectMajorActivity.FROM_MAIN);
        tapRow(choice.getWindow().getDecorView(), R.id.rv_child, 1);
        awaitStarted(choice, MainActivity.class);
        assertEquals(12, MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID"));
        assertEquals("ZYZYS", app("SP_SERVICECOED"));
    }
}
