package com.example.administrator.livezhengren.util;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The filters as the screens set them on their text fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputFiltersTest {

    private String typeInto(InputFilter filter, String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(new InputFilter[]{filter});
        editText.setText(text);
        return editText.getText().toString();
    }

    @Test
    public void contentFiltersDropEmojiOnly() {
        assertEquals("好题，赞!", typeInto(InputFilters.CONTENT_FILTER, "好题😀，赞!👍"));
        assertEquals("北京市 1号（东门）", typeInto(InputFilters.emojiFilter, "北京市 1号❤️（东门）"));
        assertEquals("plain text, 123.", typeInto(InputFilters.filter, "plain text, 123."));
        assertEquals("", typeInto(InputFilters.defaultFilter, "😀"));
    }

    @Test
    public void nameFiltersKeepLettersDigitsChineseAndUnderscore() {
        assertEquals("张三_Li2", typeInto(InputFilters.NAME_FILTER, "张三 _Li2!😀"));
        assertEquals("13800001111", typeInto(InputFilters.INPUT_FILTER, "138 0000-1111"));
        assertEquals("user_01", typeInto(InputFilters.usernameFilter, "user_01"));
    }
}
