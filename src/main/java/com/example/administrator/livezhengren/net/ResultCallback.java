package com.example.administrator.livezhengren.net;

/**
 * Reply of one HttpRequester call, on the main thread: onStart, then onSuccess (HTTP 2xx, the reply
 * text) or onFailure (other status, network error), and at the end of every request, also a
 * cancelled one, onCancel and then onFinish (callers use either as the "request finished" hook).
 */
public abstract class ResultCallback {

    public void onStart() {
    }

    public abstract void onSuccess(String result);

    public void onFailure(Exception e) {
    }

    public void onCancel() {
    }

    public void onFinish() {
    }
}
