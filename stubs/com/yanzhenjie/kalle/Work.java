// Part of the Kalle stand-in (no such class in Kalle): one running request. It connects through
// HttpURLConnection with the configured timeouts and cookie store, runs on a background thread,
// hands results to the main thread, and is cancelled by its tag.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.yanzhenjie.kalle.cookie.CookieStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Work {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "kalle");
        thread.setDaemon(true);
        return thread;
    });
    private static final List<Work> RUNNING = new ArrayList<>();
    private static Handler sMainHandler;

    private final Object tag;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public Work(Object tag) {
        this.tag = tag;
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
    }

    static void cancel(Object tag) {
        List<Work> hits = new ArrayList<>();
        synchronized (RUNNING) {
            for (Work work : RUNNING) {
                if (tag != null && tag.equals(work.tag)) {
                    hits.add(work);
                }
            }
        }
        for (Work work : hits) {
            work.cancel();
        }
    }

    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            try {
                c.disconnect();
            } catch (RuntimeException ignored) {
            }
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void finish() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static synchronized void post(Runnable runnable) {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        sMainHandler.post(runnable);
    }

    /** Opens the connection, sends the body (a POST always sends one) and reads the status and cookies. */
    public HttpURLConnection connect(String method, String url, RequestBody body) throws IOException {
        if (canceled) {
            throw new IOException("Canceled");
        }
        KalleConfig config = Kalle.getConfig();
        URL target = new URL(url);
        URI uri = URI.create(target.toString());
        HttpURLConnection c = (HttpURLConnection) target.openConnection();
        connection = c;
        c.setConnectTimeout(config.getConnectTimeout());
        c.setReadTimeout(config.getReadTimeout());
        c.setRequestMethod(method);
        c.setUseCaches(false);
        CookieStore store = config.getCookieStore();
        if (store != null) {
            StringBuilder cookies = new StringBuilder();
            for (HttpCookie cookie : store.get(uri)) {
                cookies.append(cookies.length() == 0 ? "" : "; ").append(cookie.getName()).append('=').append(cookie.getValue());
            }
            if (cookies.length() > 0) {
                c.setRequestProperty("Cookie", cookies.toString());
            }
        }
        if (body != null || "POST".equals(method)) {
            c.setDoOutput(true);
            if (body != null) {
                c.setRequestProperty("Content-Type", body.contentType());
            }
            try (OutputStream out = c.getOutputStream()) {
                if (body != null) {
                    body.writeTo(out);
                }
            }
        }
        c.getResponseCode();
        if (store != null) {
            for (Map.Entry<String, List<String>> header : c.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                    for (String value : header.getValue()) {
                        for (HttpCookie cookie : HttpCookie.parse(value)) {
                            store.add(uri, cookie);
                        }
                    }
                }
            }
        }
        if (canceled) {
            throw new IOException("Canceled");
        }
        return c;
    }

    public static String readBody(HttpURLConnection c) throws IOException {
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /** A body is handed over as text for String and Object, else parsed from JSON. */
    @SuppressWarnings("unchecked")
    public static <T> T convert(String body, Type type) {
        if (type == null || type == String.class || type == Object.class) {
            return (T) body;
        }
        return new Gson().fromJson(body, type);
    }
}
