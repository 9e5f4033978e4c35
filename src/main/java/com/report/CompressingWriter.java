package com.report;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.zip.GZIPOutputStream;

/** Gzips the wrapped upload. */
class CompressingWriter {

    private final EncryptingWrapper wrapper;

    CompressingWriter(EncryptingWrapper wrapper) {
        this.wrapper = wrapper;
    }

    byte[] write(String key, byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(wrapper.wrap(key, data));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        return bytes.toByteArray();
    }
}
