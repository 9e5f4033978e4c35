package com.example.administrator.livezhengren.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters for text fields. The content filters drop emoji; the name filters keep only
 * letters, digits, Chinese characters and underscores. A filter returns null (keep the typed text
 * as it is) when it removes nothing.
 */
public class InputFilters {

    /**
     * True for the code points drawn as emoji: everything outside the basic plane (typed as a
     * surrogate pair), the symbol and dingbat blocks, variation selectors and the joiner.
     */
    static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }

    static boolean isNameChar(int codePoint) {
        return (codePoint >= 'a' && codePoint <= 'z')
                || (codePoint >= 'A' && codePoint <= 'Z')
                || (codePoint >= '0' && codePoint <= '9')
                || codePoint == '_'
                || (codePoint >= 0x4E00 && codePoint <= 0x9FA5);
    }

    private static final class CharFilter implements InputFilter {
        private final boolean nameOnly;

        CharFilter(boolean nameOnly) {
            this.nameOnly = nameOnly;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean removed = false;
            int i = start;
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                boolean keep = nameOnly ? isNameChar(codePoint) : !isEmoji(codePoint);
                if (keep) {
                    kept.append(source, i, Math.min(i + count, end));
                } else {
                    removed = true;
                }
                i += count;
            }
            return removed ? kept.toString() : null;
        }
    }

    public static final InputFilter CONTENT_FILTER = new CharFilter(false);
    public static final InputFilter contentFilter = CONTENT_FILTER;
    public static final InputFilter defaultFilter = CONTENT_FILTER;
    public static final InputFilter emojiFilter = CONTENT_FILTER;
    public static final InputFilter filter = CONTENT_FILTER;

    public static final InputFilter INPUT_FILTER = new CharFilter(true);
    public static final InputFilter usernameFilter = INPUT_FILTER;
    public static final InputFilter NAME_FILTER = INPUT_FILTER;
}
