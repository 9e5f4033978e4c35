package com.report;

import java.io.IOException;

/** Sends one keyed payload to an endpoint; throws when the endpoint did not take it. */
interface ReportClient {
    void send(String endpoint, String key, byte[] data) throws IOException;
}
