package com.example.administrator.livezhengren.project.cclive.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.EditText;

import com.example.administrator.livezhengren.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 直播聊天表情：文本里以 "[em2_01]".."[em2_20]" 表示，显示时换成图片。
 */
public class EmojiHelper {

    /**
     * 表情图片，最后一项为删除键
     */
    public static int[] emojiIcons = {
            R.drawable.em2_01, R.drawable.em2_02, R.drawable.em2_03, R.drawable.em2_04, R.drawable.em2_05,
            R.drawable.em2_06, R.drawable.em2_07, R.drawable.em2_08, R.drawable.em2_09, R.drawable.em2_10,
            R.drawable.em2_11, R.drawable.em2_12, R.drawable.em2_13, R.drawable.em2_14, R.drawable.em2_15,
            R.drawable.em2_16, R.drawable.em2_17, R.drawable.em2_18, R.drawable.em2_19, R.drawable.em2_20,
            R.drawable.em2_delete};

    private static final Pattern EMOJI = Pattern.compile("\\[em2_(\\d{2})\\]");
    private static final Pattern EMOJI_AT_END = Pattern.compile("\\[em2_\\d{2}\\]$");
    private static final int EMOJI_SIZE_DP = 20;

    /**
     * 在光标处插入第 index 个表情
     */
    public static void insertEmoji(Context context, EditText editText, int index) {
        if (index < 0 || index >= emojiIcons.length - 1) {
            return;
        }
        SpannableString code = new SpannableString(String.format(Locale.US, "[em2_%02d]", index + 1));
        code.setSpan(newSpan(context, emojiIcons[index]), 0, code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), start);
        text.replace(start, end, code);
    }

    /**
     * 删除光标前的一个表情（整段编码）或一个字符
     */
    public static void deleteEmoji(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        if (end < 0) {
            end = text.length();
        }
        if (end == 0) {
            return;
        }
        Matcher matcher = EMOJI_AT_END.matcher(text.subSequence(0, end));
        int start = matcher.find() ? matcher.start() : end - 1;
        text.delete(start, end);
    }

    /**
     * 输入框里的表情编码换成图片（草稿恢复用）
     */
    public static CharSequence replaceEmoji(Context context, SpannableString text) {
        return parseEmoji(context, text);
    }

    /**
     * 聊天内容里的表情编码换成图片；编号超出表情范围的原样显示
     */
    public static CharSequence parseEmoji(Context context, SpannableString text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = EMOJI.matcher(text);
        while (matcher.find()) {
            int number = Integer.parseInt(matcher.group(1));
            if (number >= 1 && number < emojiIcons.length) {
                text.setSpan(newSpan(context, emojiIcons[number - 1]), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    private static EmojiSpan newSpan(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int size = (int) (EMOJI_SIZE_DP * context.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        return new EmojiSpan(drawable, 0);
    }
}
