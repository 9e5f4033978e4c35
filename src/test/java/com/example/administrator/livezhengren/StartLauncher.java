package com.example.administrator.livezhengren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.livezhengren.net.HttpInitializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apiserver.ApiServer;

/**
 * Starts the app as a user does: the application through its Tinker entry, then the manifest's launcher
 * activity, with the API's stand-in server on loopback. It follows the routing to the screen that opens,
 * prints that screen's visible texts (and those of a dialog on top of it) and saves a PNG of it, the dialog
 * drawn on top. The app's SharedPreferences are kept in target/start-state between runs, as on a device. Run
 * through Main (`mvn -q test-compile exec:java`). -Dstart.taps="a,b" then acts as a user on the screens that
 * open: ">>" pages each pager to its last page, any other word taps (through UserTap, scrolling to it first)
 * the view that shows that text: in the dialog on top if one shows, else on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {
    private static final File STATE = new File(System.getProperty("start.state", "target/start-state/prefs.json"));
    private static final Gson GSON = new Gson();

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty(HttpInitializer.API_URL_PROPERTY, server.apiUrl());
        System.setProperty(HttpInitializer.OSS_URL_PROPERTY, server.ossUrl());
        Context app = RuntimeEnvironment.getApplication();
        restorePreferences(app);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);

        Activity screen = follow(Robolectric.buildActivity(AppLauncherActivity.class).setup().get());
        String taps = System.getProperty("start.taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            show(screen);
            System.out.println("TAP " + tap);
            List<Dialog> dialogs = dialogs(screen);
            View root = dialogs.isEmpty() ? screen.getWindow().getDecorView()
                    : dialogs.get(dialogs.size() - 1).getWindow().getDecorView();
            if (">>".equals(tap)) {
                pageToEnd(root);
            } else {
                UserTap.tap(find(root, tap.trim(), dialogs.isEmpty() ? "on the screen" : "in the dialog on top"));
            }
            screen = follow(screen);
        }
        show(screen);
        savePreferences(app);
        server.stop();
    }

    /** Follows each screen that the current one starts (the splash routes after a second). */
    private static Activity follow(Activity screen) throws Exception {
        for (int hop = 0; hop < 5; hop++) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                // a page of the system (settings, a browser, the dialer): not drawn here
                System.out.println("OPENS " + next.getAction() + (next.getData() == null ? "" : " " + next.getData()));
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            screen = controller.get();
        }
        settle();
        return screen;
    }

    private static void pageToEnd(View v) {
        if (v instanceof android.support.v4.view.ViewPager) {
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) v;
            if (pager.getAdapter() != null) {
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pageToEnd(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The first view that shows the text where a user can see it (scrolled to if need be). */
    private static View find(View root, String text, String where) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        for (View v : found) {
            try {
                UserTap.shown(v);
                return v;
            } catch (AssertionError hidden) {
                // on a page that is not shown, or covered: try the next one
            }
        }
        throw new AssertionError("nothing that a user can see " + where + " shows " + text);
    }

    private static void collect(View v, String text, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    /** Lets the main looper run, and background requests come back, for about two seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The dialogs that show over the screen, the top one last. */
    private static List<Dialog> dialogs(Activity screen) {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == screen && !shown.contains(dialog)) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        int w = UserTap.WIDTH, h = UserTap.HEIGHT;
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        List<Dialog> dialogs = dialogs(screen);
        for (Dialog dialog : dialogs) {
            // a dialog's window: dimmed behind, placed by its gravity on the screen's window
            View decor = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawARGB((int) (attrs.dimAmount * 255), 0, 0, 0);
            }
            Rect at = new Rect();
            Gravity.apply(attrs.gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : attrs.gravity,
                    decor.getWidth(), decor.getHeight(), new Rect(0, 0, w, h), attrs.x, attrs.y, at);
            int saved = canvas.save();
            canvas.translate(at.left, at.top);
            decor.draw(canvas);
            canvas.restoreToCount(saved);
        }
        File out = new File(System.getProperty("start.png", "target/screenshots/start.png"));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("SCREEN " + screen.getClass().getName());
        for (String t : texts) {
            System.out.println("  TEXT " + t);
        }
        for (Dialog dialog : dialogs) {
            System.out.println("DIALOG " + dialog.getClass().getName());
            List<String> lines = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), lines);
            for (String t : lines) {
                System.out.println("  TEXT " + t);
            }
        }
        System.out.println("PNG " + out.getAbsolutePath());
    }

    /** The texts that show on the window (not those of pages scrolled or paged out of it). */
    private static void collectTexts(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect shown = new Rect();
        if (v instanceof TextView && v.getGlobalVisibleRect(shown) && shown.intersect(0, 0, UserTap.WIDTH, UserTap.HEIGHT)) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                texts.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), texts);
            }
        }
    }

    private static void restorePreferences(Context app) throws Exception {
        if (!STATE.exists()) {
            return;
        }
        Map<String, Map<String, Object[]>> all = GSON.fromJson(new String(Files.readAllBytes(STATE.toPath()),
                StandardCharsets.UTF_8), new TypeToken<Map<String, Map<String, Object[]>>>() { }.getType());
        for (Map.Entry<String, Map<String, Object[]>> file : all.entrySet()) {
            SharedPreferences.Editor editor = app.getSharedPreferences(file.getKey(), Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, Object[]> e : file.getValue().entrySet()) {
                String type = (String) e.getValue()[0];
                Object value = e.getValue()[1];
                if ("Boolean".equals(type)) {
                    editor.putBoolean(e.getKey(), (Boolean) value);
                } else if ("Integer".equals(type)) {
                    editor.putInt(e.getKey(), ((Number) value).intValue());
                } else if ("Long".equals(type)) {
                    editor.putLong(e.getKey(), ((Number) value).longValue());
                } else if ("Float".equals(type)) {
                    editor.putFloat(e.getKey(), ((Number) value).floatValue());
                } else if ("String".equals(type)) {
                    editor.putString(e.getKey(), (String) value);
                }
            }
            editor.commit();
        }
    }

    private static void savePreferences(Context app) throws Exception {
        File dir = new File(app.getApplicationInfo().dataDir, "shared_prefs");
        Map<String, Map<String, Object[]>> all = new HashMap<>();
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                if (!name.endsWith(".xml")) {
                    continue;
                }
                String prefs = name.substring(0, name.length() - 4);
                Map<String, Object[]> values = new HashMap<>();
                for (Map.Entry<String, ?> e : app.getSharedPreferences(prefs, Context.MODE_PRIVATE).getAll().entrySet()) {
                    if (e.getValue() != null && !(e.getValue() instanceof Set)) {
                        values.put(e.getKey(), new Object[]{e.getValue().getClass().getSimpleName(), e.getValue()});
                    }
                }
                all.put(prefs, values);
            }
        }
        STATE.getParentFile().mkdirs();
        Files.write(STATE.toPath(), GSON.toJson(all).getBytes(StandardCharsets.UTF_8));
    }
}
