// Stand-in for Kalle's JsonBody: a JSON text sent as application/json in UTF-8.
package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class JsonBody implements RequestBody {

    private final String body;

    public JsonBody(String body) {
        this.body = body == null ? "" : body;
    }

    @Override
    public String contentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public void writeTo(OutputStream stream) throws IOException {
        stream.write(body.getBytes(StandardCharsets.UTF_8));
    }
}
