// Stand-in for Matisse (com.zhihu.matisse.MimeType, fork with ofNormalImage): image types only.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    /** Still images: every image type except GIF. */
    public static Set<MimeType> ofNormalImage() {
        return EnumSet.of(JPEG, PNG, BMP, WEBP);
    }

    public static MimeType of(String mimeTypeName) {
        for (MimeType type : values()) {
            if (type.mMimeTypeName.equals(mimeTypeName)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
