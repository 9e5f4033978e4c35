package com.example.administrator.livezhengren.net;

import com.example.administrator.livezhengren.model.request.BaseRequestEntity;
import com.google.gson.Gson;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.io.IOException;

/**
 * Posts each request object as JSON to the API address (HttpInitializer.getApiUrl) through Kalle;
 * the reply reaches the ResultCallback on the main thread. A tag cancels its requests.
 */
public class HttpRequester {

    private static final Gson GSON = new Gson();

    public static void postJson(BaseRequestEntity request) {
        postJson(request, null, null);
    }

    public static void postJson(BaseRequestEntity request, ResultCallback callback) {
        postJson(request, null, callback);
    }

    public static void postJson(BaseRequestEntity request, String tag, ResultCallback callback) {
        String url;
        try {
            url = HttpInitializer.getApiUrl();
        } catch (IllegalStateException e) {
            if (callback != null) {
                callback.onFailure(e);
                callback.onCancel();
                callback.onFinish();
            }
            return;
        }
        perform(Kalle.post(url).body(new JsonBody(GSON.toJson(request))).tag(tag), callback);
    }

    /** Posts without a body to a fixed address (token addresses go to the API host). */
    public static void postString(String url, String tag, ResultCallback callback) {
        String target;
        try {
            target = HttpInitializer.resolveUrl(url);
        } catch (IllegalStateException e) {
            if (callback != null) {
                callback.onFailure(e);
                callback.onCancel();
                callback.onFinish();
            }
            return;
        }
        perform(Kalle.post(target).tag(tag), callback);
    }

    public static void cancel(String tag) {
        Kalle.cancel(tag);
    }

    private static void perform(SimpleUrlRequest.Api api, final ResultCallback callback) {
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (callback == null) {
                    return;
                }
                if (response.isSucceed()) {
                    callback.onSuccess(response.succeed());
                } else {
                    callback.onFailure(new IOException("服务器异常(" + response.code() + ")"));
                }
            }

            @Override
            public void onException(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onCancel();
                    callback.onFinish();
                }
            }
        });
    }
}
