package com.report;

import android.content.Context;
import android.text.TextUtils;

import com.example.administrator.livezhengren.R;

/**
 * The two report kinds and their endpoint: the system property {@link #REPORT_URL_PROPERTY} if
 * set, else the string resource report_url, followed by the kind.
 */
public class ReportParams {

    public static final String CONFIG_KIND = "config";
    public static final String UPLOAD_KIND = "upload";
    public static final String REPORT_URL_PROPERTY = "livezhengren.report.url";

    static String endpoint(Context context, String kind, String version) {
        String base = System.getProperty(REPORT_URL_PROPERTY);
        if (TextUtils.isEmpty(base)) {
            base = context.getString(R.string.report_url);
        }
        return base + kind + "?v=" + version;
    }
}
