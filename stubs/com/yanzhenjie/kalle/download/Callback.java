// Stand-in for Kalle's download.Callback: called on the main thread, onStart first, then onFinish,
// onException or onCancel, and onEnd last.
package com.yanzhenjie.kalle.download;

public interface Callback {

    void onStart();

    void onFinish(String path);

    void onException(Exception e);

    void onCancel();

    void onEnd();
}
