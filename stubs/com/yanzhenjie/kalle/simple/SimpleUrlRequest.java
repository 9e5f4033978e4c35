// Stand-in for Kalle's simple.SimpleUrlRequest: a request without body, performed at once on the
// calling thread or in the background with a Callback.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.RequestBody;
import com.yanzhenjie.kalle.Work;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

public class SimpleUrlRequest {

    public static class Api {
        private final String url;
        private final String method;
        private Object tag;
        RequestBody body;

        public Api(String url, String method) {
            this.url = url;
            this.method = method;
        }

        public Api tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public <S, F> SimpleResponse<S, F> perform(Class<S> succeed, Class<F> failed) throws Exception {
            Work work = new Work(tag);
            try {
                return call(work, succeed, failed);
            } finally {
                work.finish();
            }
        }

        public <S, F> void perform(final Callback<S, F> callback) {
            final Work work = new Work(tag);
            Work.post(callback::onStart);
            Work.execute(() -> {
                SimpleResponse<S, F> response = null;
                Exception error = null;
                try {
                    response = call(work, callback.type(0), callback.type(1));
                } catch (Exception e) {
                    error = e;
                }
                work.finish();
                final SimpleResponse<S, F> result = response;
                final Exception failure = error;
                Work.post(() -> {
                    if (work.isCanceled()) {
                        callback.onCancel();
                    } else if (failure != null) {
                        callback.onException(failure);
                    } else {
                        callback.onResponse(result);
                    }
                    callback.onEnd();
                });
            });
        }

        private <S, F> SimpleResponse<S, F> call(Work work, Type succeed, Type failed) throws Exception {
            HttpURLConnection connection = work.connect(method, url, body);
            try {
                int code = connection.getResponseCode();
                String text = Work.readBody(connection);
                if (code >= 200 && code < 300) {
                    return new SimpleResponse<>(code, Work.<S>convert(text, succeed), null);
                }
                return new SimpleResponse<>(code, null, Work.<F>convert(text, failed));
            } finally {
                connection.disconnect();
            }
        }
    }
}
