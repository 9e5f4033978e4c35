// Stand-in for Kalle's cookie.CookieStore interface.
package com.yanzhenjie.kalle.cookie;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

public interface CookieStore {

    List<HttpCookie> get(URI uri);

    void add(URI uri, HttpCookie cookie);

    void remove(HttpCookie cookie);

    void clear();
}
