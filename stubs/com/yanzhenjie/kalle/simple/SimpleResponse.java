// Stand-in for Kalle's simple.SimpleResponse: the status code and either the succeed (2xx) or the
// failed body.
package com.yanzhenjie.kalle.simple;

public final class SimpleResponse<S, F> {

    private final int code;
    private final S succeed;
    private final F failed;

    public SimpleResponse(int code, S succeed, F failed) {
        this.code = code;
        this.succeed = succeed;
        this.failed = failed;
    }

    public int code() {
        return code;
    }

    public boolean isSucceed() {
        return failed == null;
    }

    public S succeed() {
        return succeed;
    }

    public F failed() {
        return failed;
    }
}
