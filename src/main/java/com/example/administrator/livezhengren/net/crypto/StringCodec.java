/*
 * Converts between Strings and bytes with one fixed charset per method. Most helpers call a
 * private Charset-based encode or decode, or the String constructor directly. The overloads that
 * take a charset name look it up at call time and rethrow an unknown name as
 * IllegalStateException.
 */
package com.example.administrator.livezhengren.net.crypto;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Null-safe encode and decode helpers over the fixed charsets of StandardCharsets; a null in the
 * encode* methods and decodeUtf16Le gives back null.
 */
public class StringCodec {
    private static byte[] encode(String val, Charset charset) {
        return val == null ? null : val.getBytes(charset);
    }

    public static byte[] encodeDefault(String val) {
        // "Default" here means UTF-8, not the platform's default charset.
        return encode(val, StandardCharsets.UTF_8);
    }

    /**
     * A null val returns null before the name is looked up, so an unknown name only throws for
     * non-null input. For example, "UTF-9" raises an IllegalStateException whose message starts
     * with "UTF-9: ".
     */
    public static byte[] encode(String val, String charset) {
        try {
            return val == null ? null : val.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw wrapEncodingException(charset, e);
        }
    }

    public static byte[] encodeIso8859_1(String val) {
        return encode(val, StandardCharsets.ISO_8859_1);
    }

    public static byte[] encodeUsAscii(String val) {
        return encode(val, StandardCharsets.US_ASCII);
    }

    public static byte[] encodeUtf16(String val) {
        return encode(val, StandardCharsets.UTF_16);
    }

    public static byte[] encodeUtf16Be(String val) {
        return encode(val, StandardCharsets.UTF_16BE);
    }

    public static byte[] encodeUtf16Le(String val) {
        return encode(val, StandardCharsets.UTF_16LE);
    }

    /**
     * The exception is returned rather than thrown, so callers write "throw
     * wrapEncodingException(...)" and the compiler sees the branch end.
     */
    private static IllegalStateException wrapEncodingException(String charset, UnsupportedEncodingException e) {
        return new IllegalStateException(charset + ": " + e);
    }

    private static String decode(byte[] val, Charset charset) {
        return val == null ? null : new String(val, charset);
    }

    /**
     * Follows the same rules as the name-based encode: null returns null, and an unknown name
     * becomes IllegalStateException.
     */
    public static String decode(byte[] val, String charset) {
        try {
            return val == null ? null : new String(val, charset);
        } catch (UnsupportedEncodingException e) {
            throw wrapEncodingException(charset, e);
        }
    }

    /**
     * No null check here, so null bytes are passed to the String constructor rather than mapped to
     * null as in decodeUtf16Le.
     */
    public static String decodeDefault(byte[] val) {
        return new String(val, StandardCharsets.UTF_8);
    }

    public static String decodeIso8859_1(byte[] val) {
        return new String(val, StandardCharsets.ISO_8859_1);
    }

    public static String decodeUsAscii(byte[] val) {
        return new String(val, StandardCharsets.US_ASCII);
    }

    /**
     * UTF-16 decoding honours a byte-order mark and assumes big-endian when there is none.
     * encodeUtf16 writes a big-endian mark, so "A" becomes four bytes.
     */
    public static String decodeUtf16(byte[] val) {
        return new String(val, StandardCharsets.UTF_16);
    }

    public static String decodeUtf16Be(byte[] val) {
        return new String(val, StandardCharsets.UTF_16BE);
    }

    public static String decodeUtf16Le(byte[] val) {
        return decode(val, StandardCharsets.UTF_16LE);
    }
}
