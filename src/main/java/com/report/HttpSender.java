package com.report;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** The config kind's client: posts the JSON request that RequestBuilder makes. */
class HttpSender implements ReportClient {

    private final RequestBuilder builder;

    HttpSender(RequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void send(String endpoint, String key, byte[] data) throws IOException {
        byte[] body;
        try {
            body = builder.build(key, data);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        Transport.post(endpoint, "application/json", null, body);
    }
}
