package com.example.administrator.livezhengren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
 * prints that screen's visible texts and saves a PNG of it. The app's SharedPreferences are kept in
 * target/start-state between runs, as on a device. Run through Main (`mvn -q test-compile exec:java`).
 * -Dstart.taps="a,b" then acts as a user on the screens that open: ">>" pages each pager to its last
 * page, any other word taps the view that shows that text.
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
            View root = screen.getWindow().getDecorView();
            if (">>".equals(tap)) {
                pageToEnd(root);
            } else {
                View target = find(root, tap.trim());
                if (target == null) {
                    throw new AssertionError("nothing shows " + tap);
                }
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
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

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper run, and background requests come back, for about two seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        int w = 480, h = 854;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("start.png", "target/screenshots/start.png"));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("SCREEN " + screen.getClass().getName());
        for (String t : texts) {
            System.out.println("  TEXT " + t);
        }
        System.out.println("PNG " + out.getAbsolutePath());
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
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
