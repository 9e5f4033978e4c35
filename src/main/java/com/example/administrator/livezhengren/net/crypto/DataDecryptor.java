package com.example.administrator.livezhengren.net.crypto;

/**
 * Turns a reply into the text that is stored for offline use. The API's replies arrive as plain JSON,
 * which is kept as it is; anything else is refused (the caller then reports the download failed).
 */
public class DataDecryptor {

    public static String decrypt(String data) {
        String text = data == null ? "" : data.trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return text;
        }
        throw new IllegalArgumentException("Not a plain JSON reply");
    }
}
