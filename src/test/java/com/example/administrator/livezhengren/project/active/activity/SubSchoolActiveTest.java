package com.example.administrator.livezhengren.project.active.activity;

import static com.example.administrator.livezhengren.project.person.PersonTestViews.row;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.rows;
import static com.example.administrator.livezhengren.project.person.PersonTestViews.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.PersonTestSupport;
import com.example.administrator.livezhengren.project.person.PersonTestViews;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Branch-school events: the list of the chosen major, booking one (signed in), and its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubSchoolActiveTest extends PersonTestSupport {

    private SubSchoolActiveActivity openEvents() {
        SubSchoolActiveActivity events = Robolectric.setupActivity(SubSchoolActiveActivity.class);
        await(() -> rows(events.getWindow().getDecorView(), R.id.rvContent) == 2);
        return events;
    }

    private static void book(SubSchoolActiveActivity events, int position) {
        UserTap.tapRow(events.findViewById(R.id.rvContent), position, R.id.tvOrder);
    }

    @Test
    public void person40_bookAnEventAndItStaysBooked() {
        // signed out, booking asks for a login
        SubSchoolActiveActivity signedOut = openEvents();
        assertEquals("马上预约", PersonTestViews.text(row(signedOut.getWindow().getDecorView(), R.id.rvContent, 0), R.id.tvOrder));
        book(signedOut, 0);
        awaitStarted(signedOut, LoginActivity.class);

        logIn(1001, "张同学", "13800000001");
        SubSchoolActiveActivity events = openEvents();
        View first = row(events.getWindow().getDecorView(), R.id.rvContent, 0);
        assertEquals("郑州分校考前讲座", PersonTestViews.text(first, R.id.tvTitle));
        book(events, 0);
        awaitToast("预约成功");
        assertEquals("已预约", PersonTestViews.text(row(events.getWindow().getDecorView(), R.id.rvContent, 0), R.id.tvOrder));
        // the row bound again, as on scrolling back, still shows it booked
        ((RecyclerView) events.findViewById(R.id.rvContent)).getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已预约", PersonTestViews.text(row(events.getWindow().getDecorView(), R.id.rvContent, 0), R.id.tvOrder));

        // the server keeps the booking: a reopened list shows it booked, and a booked row sends nothing
        SubSchoolActiveActivity again = openEvents();
        assertEquals("已预约", PersonTestViews.text(row(again.getWindow().getDecorView(), R.id.rvContent, 0), R.id.tvOrder));
        assertEquals("马上预约", PersonTestViews.text(row(again.getWindow().getDecorView(), R.id.rvContent, 1), R.id.tvOrder));

        // an event with a page opens it
        tapRow(again.getWindow().getDecorView(), R.id.rvContent, 0);
        HtmlActivity page = open(HtmlActivity.class, awaitStarted(again, HtmlActivity.class));
        assertEquals("郑州分校考前讲座", text(page, R.id.tv_title));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
