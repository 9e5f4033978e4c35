// Stand-in for Matisse (com.zhihu.matisse.internal.entity.IncapableCause): why a Filter refuses an item.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

public class IncapableCause {
    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int mForm;
    private final String mMessage;

    public IncapableCause(String message) {
        this(TOAST, message);
    }

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    /** The refusal is told with a Toast (a dialog form is told the same way here). */
    public static void handleCause(Context context, IncapableCause cause) {
        if (cause != null && cause.mForm != NONE && cause.mMessage != null) {
            Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
