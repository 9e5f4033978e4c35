package com.report;

import android.util.Base64;

/** Base64 without line breaks. */
class DataCodec {

    String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
