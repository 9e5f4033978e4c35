package com.report;

import java.io.IOException;

/** The upload kind's client: sends through the transport. */
class HttpClient implements ReportClient {

    private final Transport transport;

    HttpClient(Transport transport) {
        this.transport = transport;
    }

    @Override
    public void send(String endpoint, String key, byte[] data) throws IOException {
        transport.send(endpoint, key, data);
    }
}
