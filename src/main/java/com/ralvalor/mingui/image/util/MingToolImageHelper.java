/*
 * Tests file paths or URLs for image extensions by upper-casing the string and matching its
 * suffix, so the check ignores case.
 */
package com.ralvalor.mingui.image.util;

import com.ralvalor.mingui.util.code.MingToolEmptyHelper;

/**
 * ImageHelper
 */

public class MingToolImageHelper {

    /**
     * 是否是图片
     *
     * @param url url
     * @return 是否为图片
     */
    public static boolean isImage(String url) {
        // Only the ending is compared, so "photo.Jpeg" counts as an image while "photo.png?x=1"
        // does not; the string is upper-cased without a null check.
        String str = url.toUpperCase();
        return str.endsWith(".PNG") || str.endsWith(".JPG") || str.endsWith(".JPEG") ||
                str.endsWith(".BMP") || str.endsWith(".GIF");
    }

    /**
     * 是否是GIF图片
     *
     * @param url url
     * @return 是否为GIF图片
     */
    public static boolean isGIF(String url) {
        // Null or empty input returns false before upper-casing.
        if (MingToolEmptyHelper.isEmpty(url)) return false;

        return url.toUpperCase().endsWith(".GIF");
    }
}
