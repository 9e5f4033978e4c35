// Stand-in for Kalle's simple.SimpleCallback: a Callback with a text failed body and empty hooks.
package com.yanzhenjie.kalle.simple;

public abstract class SimpleCallback<S> extends Callback<S, String> {

    @Override
    public void onStart() {
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }
}
