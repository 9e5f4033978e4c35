// Stand-in for Kalle's KalleConfig: the cookie store and the timeouts.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.cookie.CookieStore;

import java.util.concurrent.TimeUnit;

public final class KalleConfig {

    private final CookieStore cookieStore;
    private final int connectTimeout;
    private final int readTimeout;

    private KalleConfig(Builder builder) {
        cookieStore = builder.cookieStore;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static final class Builder {
        private CookieStore cookieStore;
        private int connectTimeout = 10000;
        private int readTimeout = 10000;

        public Builder cookieStore(CookieStore store) {
            cookieStore = store;
            return this;
        }

        public Builder connectionTimeout(int timeout, TimeUnit unit) {
            connectTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(int timeout, TimeUnit unit) {
            readTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}
