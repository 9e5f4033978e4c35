package com.example.administrator.livezhengren.project.person;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.livezhengren.UserTap;

import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;

/** Rows of a list as the user sees them, and what the API stand-in now holds (asked as the app asks it). */
public final class PersonTestViews {

    private PersonTestViews() {
    }

    /** The number of rows of a RecyclerView's adapter, -1 before it has one. */
    public static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at position once the list is scrolled to it, as the user sees it on the window (UserTap.row). */
    public static View row(View root, int listId, int position) {
        return UserTap.row((RecyclerView) root.findViewById(listId), position, 0);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a row as a user does. */
    public static void tapRow(View root, int listId, int position) {
        UserTap.tapRow((RecyclerView) root.findViewById(listId), position, 0);
    }

    /**
     * Taps the view of this id that has a click listener, as the user taps the button on screen: row
     * layouts added into a screen may hold hidden views of the same id that findViewById meets first.
     */
    public static void tapButton(Activity activity, int id) {
        UserTap.tap(button(activity.getWindow().getDecorView(), id));
    }

    private static View button(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Posts a request to the stand-in as HttpRequester does and returns its reply. */
    public static JsonObject ask(ApiServer server, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl()).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(ApiServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The student's points as the server holds them. */
    public static int points(ApiServer server, int studentId) {
        JsonObject reply = ask(server, "{\"method\":\"QueryStudentScoreRecord\",\"studentId\":" + studentId + "}");
        return reply.getAsJsonObject("data").get("studentScore").getAsInt();
    }
}
