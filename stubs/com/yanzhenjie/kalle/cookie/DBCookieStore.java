// Stand-in for Kalle's cookie.DBCookieStore: keeps the cookies in memory for the life of the process
// (the real one keeps them in a database), matched by domain and path, expired ones dropped.
package com.yanzhenjie.kalle.cookie;

import android.content.Context;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DBCookieStore implements CookieStore {

    private final List<HttpCookie> cookies = new ArrayList<>();

    private DBCookieStore() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        String host = uri.getHost() == null ? "" : uri.getHost();
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        for (Iterator<HttpCookie> it = cookies.iterator(); it.hasNext(); ) {
            HttpCookie cookie = it.next();
            if (cookie.hasExpired()) {
                it.remove();
            } else if (domainMatches(cookie.getDomain(), host)
                    && path.startsWith(cookie.getPath() == null ? "/" : cookie.getPath())) {
                result.add(cookie);
            }
        }
        return result;
    }

    private static boolean domainMatches(String domain, String host) {
        String d = domain.startsWith(".") ? domain.substring(1) : domain;
        return host.equalsIgnoreCase(d) || host.toLowerCase().endsWith("." + d.toLowerCase());
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie.getDomain() == null) {
            cookie.setDomain(uri.getHost());
        }
        if (cookie.getPath() == null) {
            cookie.setPath("/");
        }
        remove(cookie);
        if (!cookie.hasExpired()) {
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized void remove(HttpCookie cookie) {
        cookies.remove(cookie);
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
    }

    public static final class Builder {
        private Builder() {
        }

        public DBCookieStore build() {
            return new DBCookieStore();
        }
    }
}
