/*
 * Reads and writes the system clipboard through the application context from InitHelper, so
 * InitHelper.init must run first. Each copy method replaces the primary clip with a single
 * labelled item holding text, a Uri or an Intent. Each getter reads only the first item of the
 * current clip and returns null when there is no clip or it has no items.
 */
package com.ralvalor.mingui.util.code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralvalor.mingui.util.InitHelper;

/**
 * The type Clipboard helper.剪切板帮助类
 */

public class MingToolClipboardHelper {

    /**
     * 字符串复制
     *
     * @param text The text.
     */
    public static void copyText(CharSequence text) {
        ClipboardManager cmb = (ClipboardManager) InitHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" is only a description of the clip; the content is the given sequence.
        ClipData clipData = ClipData.newPlainText("text", text);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * 获取复制的字符串
     *
     * @return The charSequence.
     */
    public static CharSequence getText() {
        ClipboardManager cmb = (ClipboardManager) InitHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText turns an item holding a Uri or Intent into text as well, so this
            // returns something for any kind of clip.
            return clip.getItemAt(0).coerceToText(InitHelper.getContext());
        }
        return null;
    }

    /**
     * 路径复制
     *
     * @param uri The uri.
     */
    public static void copyUri(Uri uri) {
        ClipboardManager cmb = (ClipboardManager) InitHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Passing the content resolver lets ClipData set the clip's MIME type from the Uri.
        ClipData clipData = ClipData.newUri(InitHelper.getContext().getContentResolver(), "uri", uri);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * 获取复制的路径
     *
     * @return The uri.
     */
    public static Uri getUri() {
        ClipboardManager cmb = (ClipboardManager) InitHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Returns null when the first item carries no Uri, such as plain text copied with
            // copyText.
            return clip.getItemAt(0).getUri();
        }
        return null;
    }

    /**
     * 复制意图
     *
     * @param intent The intent.
     */
    public static void copyIntent(Intent intent) {
        ClipboardManager cmb = (ClipboardManager) InitHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newIntent("intent", intent);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * 获取复制的意图
     *
     * @return The Intent.
     */
    public static Intent getIntent() {
        ClipboardManager cmb = (ClipboardManager) InitHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Returns null when the first item carries no Intent.
            return clip.getItemAt(0).getIntent();
        }
        return null;
    }
}
