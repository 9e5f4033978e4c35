package com.example.administrator.livezhengren.net.crypto;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Null-safe encode and decode helpers over the fixed charsets in CharsetConstants; a null in the
 * encode* methods and decodeF gives back null.
 */
public class StringCodec {
    private static byte[] encode(String val, Charset charset) {
        return val == null ? null : val.getBytes(charset);
    }

    public static byte[] encodeDefault(String val) {
        return encode(val, CharsetConstants.CHARSET_1);
    }

    /**
     * Looks the charset up by name, so an unknown name fails only at call time, rethrown unchecked
     * as IllegalStateException with the name and exception text.
     */
    public static byte[] encode(String val, String charset) {
        try {
            return val == null ? null : val.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw wrapEncodingException(charset, e);
        }
    }

    public static byte[] encodeB(String val) {
        return encode(val, CharsetConstants.CHARSET_2);
    }

    public static byte[] encodeC(String val) {
        return encode(val, CharsetConstants.CHARSET_3);
    }

    public static byte[] encodeD(String val) {
        return encode(val, CharsetConstants.CHARSET_4);
    }

    public static byte[] encodeE(String val) {
        return encode(val, CharsetConstants.CHARSET_5);
    }

    public static byte[] encodeF(String val) {
        return encode(val, CharsetConstants.CHARSET_6);
    }

    private static IllegalStateException wrapEncodingException(String charset, UnsupportedEncodingException e) {
        return new IllegalStateException(charset + ": " + e);
    }

    private static String decode(byte[] val, Charset charset) {
        return val == null ? null : new String(val, charset);
    }

    public static String decode(byte[] val, String charset) {
        try {
            return val == null ? null : new String(val, charset);
        } catch (UnsupportedEncodingException e) {
            throw wrapEncodingException(charset, e);
        }
    }

    /**
     * No null check here, so null bytes are passed to the String constructor rather than mapped to
     * null as in decodeF.
     */
    public static String decodeDefault(byte[] val) {
        return new String(val, CharsetConstants.CHARSET_1);
    }

    public static String decodeB(byte[] val) {
        return new String(val, CharsetConstants.CHARSET_2);
    }

    public static String decodeC(byte[] val) {
        return new String(val, CharsetConstants.CHARSET_3);
    }

    public static String decodeD(byte[] val) {
        return new String(val, CharsetConstants.CHARSET_4);
    }

    public static String decodeE(byte[] val) {
        return new String(val, CharsetConstants.CHARSET_5);
    }

    public static String decodeF(byte[] val) {
        // Only this decode wrapper goes through the null-safe overload.
        return decode(val, CharsetConstants.CHARSET_6);
    }
}
