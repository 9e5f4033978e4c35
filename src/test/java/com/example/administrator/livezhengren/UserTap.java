package com.example.administrator.livezhengren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The tests' one way to tap, as a user does on the 480x854 window that the start draws: the view must be
 * shown (it and its parents visible, in a window), have size, lie inside the window once its scrolling
 * parents have brought it into view, and show a word or a drawable (itself or a child). The tap is a touch
 * at the middle of what shows, sent to the window, so whatever lies on top there takes it. The main looper
 * then runs past the 500 ms in which a screen refuses to open the same screen again, and the window draws its
 * frames meanwhile as a device does (Robolectric draws none), so that a pager's or a list's slide ends.
 */
public final class UserTap {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 854;

    private UserTap() {
    }

    public static void tap(View view) {
        Rect shown = shown(view);
        tapAt(view.getRootView(), shown.exactCenterX(), shown.exactCenterY());
    }

    /**
     * Taps the link on a word inside a shown text. Robolectric's text layout places no word where a device
     * does, so the touch can't be aimed at it: the link of the word is followed as its touch would.
     */
    public static void tapText(TextView view, String word) {
        shown(view);
        int start = view.getText().toString().indexOf(word);
        assertTrue("no " + word + " in " + name(view), start >= 0);
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(start, start + word.length(), ClickableSpan.class);
        assertTrue(word + " is no link", links.length == 1 && view.getMovementMethod() != null);
        ShadowToast.reset();
        links[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void tapAt(View root, float x, float y) {
        ShadowToast.reset();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        touch(root, down, MotionEvent.ACTION_UP, x, y);
        Canvas frame = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (root.isAttachedToWindow()) {
                root.draw(frame);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view of this id inside root (a screen's, a row's or a dialog's view). */
    public static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("no view " + root.getResources().getResourceEntryName(id), view != null);
        tap(view);
    }

    /** Scrolls the list to the row as a user does and taps the row (id 0) or its view of this id. */
    public static void tapRow(RecyclerView list, int position, int id) {
        tap(row(list, position, id));
    }

    /** The row at this position (or its view of this id) after scrolling the list to it. */
    public static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position + " shows", holder != null);
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** The part of the window that the view covers once scrolled into view; fails where a user can't see it. */
    public static Rect shown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = name(view);
        assertTrue(name + " is hidden or not in a window", view.isShown() && view.isAttachedToWindow());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        View root = view.getRootView();
        boolean visible = view.getGlobalVisibleRect(shown)
                && shown.intersect(0, 0, Math.min(root.getWidth(), WIDTH), Math.min(root.getHeight(), HEIGHT));
        assertTrue(name + " lies outside the window", visible && !shown.isEmpty());
        assertTrue(name + " shows neither a word nor a drawable", showsSomething(view));
        return shown;
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Drawable background = view.getBackground();
        if (background != null && !(background instanceof ColorDrawable)) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().toString().trim().length() > 0 || text.getHint() != null && text.getHint().length() > 0) {
                return true;
            }
            for (Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            // a check box shows its box
            return view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
