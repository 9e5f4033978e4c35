/*
 * Percent-encodes a string for URLs. Letters, digits, -, _, ., *, / and : pass through, and a
 * space becomes +. Each run of other characters is converted to bytes in the named charset and
 * written as %XX with uppercase hex. When nothing needs changing, the same input object is
 * returned.
 */
package com.example.administrator.livezhengren.util;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.BitSet;

public class UrlEncoder {


    //默认编码模式
    static String defaultCharset = "utf-8";
    static final int SPACE_CODE = 0x20;
    /**
     * Indexed by char value. Chars of 256 or above are never set, so they are always encoded.
     */
    static BitSet safeChars = new BitSet(256);

    static {
        for (int i = 'a'; i <= 'z'; i++) {
            safeChars.set(i);
        }
        for (int i = 'A'; i <= 'Z'; i++) {
            safeChars.set(i);
        }
        for (int i = '0'; i <= '9'; i++) {
            safeChars.set(i);
        }
        // 空格不做编码，后面特殊处理
        safeChars.set(SPACE_CODE);
        safeChars.set('-');
        safeChars.set('_');
        safeChars.set('.');
        safeChars.set('*');
        // 斜杠不编码
        safeChars.set('/');
        // 冒号不编码
        safeChars.set(':');
    }

    private UrlEncoder() {
    }

    /**
     * @param s 要编码的URL字符串.
     */
    @Deprecated
    public static String encodeWithDefaultCharset(String s) {
        String result = null;
        try {
            // Returns null only if encode throws for defaultCharset, which is a mutable static
            // field.
            result = encode(s, defaultCharset);
        } catch (UnsupportedEncodingException e) {
            // 使用的utf-8编码，不存在不支持的异常
        }
        return result;
    }

    /**
     * URL编码
     *
     * @param s           要编码的URL字符串.
     * @param charsetName the name of the charset for encoding.
     */
    public static String encode(String s, String charsetName)
            throws UnsupportedEncodingException {
        // s is dereferenced here, so a null string throws before the charset check.
        StringBuffer builder = new StringBuffer(s.length());
        CharArrayWriter charArrayWriter = new CharArrayWriter();

        if (charsetName == null) {
            throw new NullPointerException("charsetName");
        }

        Charset charset;
        try {
            // may throw UnsupportedCharsetException
            charset = Charset.forName(charsetName);
        } catch (IllegalCharsetNameException e) {
            throw new UnsupportedEncodingException(charsetName);
        } catch (UnsupportedCharsetException e) {
            throw new UnsupportedEncodingException(charsetName);
        }

        boolean change = false;
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (safeChars.get(c)) {
                // 处理空格
                if (c == SPACE_CODE) {
                    c = '+';
                    change = true;
                }
                builder.append(c);
                i++;
            } else {
                // Collects the whole run of consecutive unsafe chars so it is converted to bytes
                // in one call, letting a surrogate pair become a single multi-byte sequence.
                do {
                    charArrayWriter.write(c);
                    // 对代理增加双Unicode 编码
                    if (c >= 0xd800 && c <= 0xdbff) {
                        // 加上一层判断以处理字符溢出问题
                        if ((i + 1) < s.length()) {
                            int d = s.charAt(i + 1);
                            // A high surrogate followed by a low one is written as a pair, while a
                            // lone high surrogate at the end is written alone.
                            if (d >= 0xdc00 && d <= 0xdfff) {
                                charArrayWriter.write(d);
                                // 跳过下一个字符
                                i++;
                            }
                        }
                    }
                    i++;
                } while (i < s.length() && !safeChars.get((c = s.charAt(i))));

                charArrayWriter.flush();
                String str = new String(charArrayWriter.toCharArray());

                byte[] ba = str.getBytes(charset);
                for (int j = 0; j < ba.length; j++) {
                    builder.append('%');
                    char ch;
                    // 处理每个2位字节（8比特），由4位高字节和4位低字节组成
                    ch = Character.forDigit((ba[j] >> 4) & 0xF, 16);

                    // 转换为大写字母
                    if (Character.isLetter(ch)) {
                        // forDigit returns lowercase, so 'c' minus 32 gives 'C', and é comes out
                        // as %C3%A9.
                        ch -= ('a' - 'A');
                    }
                    builder.append(ch);
                    ch = Character.forDigit(ba[j] & 0xF, 16);
                    if (Character.isLetter(ch)) {
                        ch -= ('a' - 'A');
                    }
                    builder.append(ch);
                }
                charArrayWriter.reset();
                change = true;
            }
        }

        // change is set only by a space or an unsafe run, so "abc/d:e" comes back as the same
        // String.
        return (change ? builder.toString() : s);
    }

}
