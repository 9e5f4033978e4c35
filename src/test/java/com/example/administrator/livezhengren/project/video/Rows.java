package com.example.administrator.livezhengren.project.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.UserTap;

/** The rows of a screen's list as a user scrolls to them, and the texts they show. */
public final class Rows {
    private Rows() {
    }

    /** The row at this position, once the list has been scrolled to it. */
    public static View row(RecyclerView list, int position) {
        return UserTap.row(list, position, 0);
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Scrolls to a row and taps it (id 0) or its view of this id. */
    public static void tap(RecyclerView list, int position, int id) {
        UserTap.tapRow(list, position, id);
    }
}
