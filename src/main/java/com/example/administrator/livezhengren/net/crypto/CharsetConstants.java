package com.example.administrator.livezhengren.net.crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The fixed charsets StringCodec encodes and decodes with; CHARSET_1 is its default. */
public class CharsetConstants {
    public static final Charset CHARSET_1 = StandardCharsets.UTF_8;
    public static final Charset CHARSET_2 = StandardCharsets.ISO_8859_1;
    public static final Charset CHARSET_3 = StandardCharsets.US_ASCII;
    public static final Charset CHARSET_4 = StandardCharsets.UTF_16;
    public static final Charset CHARSET_5 = StandardCharsets.UTF_16BE;
    public static final Charset CHARSET_6 = StandardCharsets.UTF_16LE;
}
