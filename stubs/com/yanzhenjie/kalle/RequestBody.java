// Stand-in for Kalle's RequestBody: what a POST writes.
package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;

public interface RequestBody {

    String contentType();

    void writeTo(OutputStream stream) throws IOException;
}
