package com.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts uploads (gzipped by the writer) over HttpURLConnection while the device is online. */
class Transport {

    private final Context context;
    private final CompressingWriter writer;

    Transport(Context context, CompressingWriter writer) {
        this.context = context;
        this.writer = writer;
    }

    void send(String endpoint, String key, byte[] data) throws IOException {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new IOException("offline");
        }
        post(endpoint, "application/octet-stream", "gzip", writer.write(key, data));
    }

    /** One POST; anything but a 2xx answer throws. */
    static void post(String endpoint, String contentType, String contentEncoding, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            if (contentEncoding != null) {
                connection.setRequestProperty("Content-Encoding", contentEncoding);
            }
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + endpoint);
            }
            try (InputStream in = connection.getInputStream()) {
                while (in.read() != -1) {
                    // drain the answer so the connection can be reused
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
