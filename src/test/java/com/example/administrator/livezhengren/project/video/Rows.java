package com.example.administrator.livezhengren.project.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.UserTap;

/** The rows of a screen's list, laid out on a tall page so that every row is made, and the texts they show. */
public final class Rows {
    private Rows() {
    }

    /** Lays the list out (a screen opened in a test is not drawn) and returns it. */
    public static RecyclerView laidOut(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 8, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920 * 8);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps a row (or the view of it with this id) and lays the list out again. */
    public static void tap(RecyclerView list, int position, int id) {
        View row = row(list, position);
        UserTap.tap(id == 0 ? row : row.findViewById(id));
        laidOut((View) list.getParent(), list.getId());
    }
}
