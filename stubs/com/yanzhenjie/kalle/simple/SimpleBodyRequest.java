// Stand-in for Kalle's simple.SimpleBodyRequest: a SimpleUrlRequest that sends a body.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.RequestBody;

public class SimpleBodyRequest {

    public static class Api extends SimpleUrlRequest.Api {

        public Api(String url, String method) {
            super(url, method);
        }

        public Api body(RequestBody body) {
            this.body = body;
            return this;
        }
    }
}
