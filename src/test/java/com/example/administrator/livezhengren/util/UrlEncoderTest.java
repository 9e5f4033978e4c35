package com.example.administrator.livezhengren.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** CORE-8: the share picture's address is encoded before Umeng loads it. */
public class UrlEncoderTest {
    @Test
    public void encodesSpacesAndMultiByteCharactersButKeepsSlashesAndColons() {
        assertEquals("http://h.example/a+b/%E5%9B%BE.png",
                UrlEncoder.encodeWithDefaultCharset("http://h.example/a b/图.png"));
    }

    @Test
    public void encodesASurrogatePairAsOneCodePoint() {
        assertEquals("%F0%9F%98%80", UrlEncoder.encodeWithDefaultCharset("\uD83D\uDE00"));
    }
}
