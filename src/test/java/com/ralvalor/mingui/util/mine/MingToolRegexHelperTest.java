package com.ralvalor.mingui.util.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** person-3/5: the phone check before an SMS code is sent; EXAM note mail: the e-mail check. */
public class MingToolRegexHelperTest {

    @Test
    public void mobileNumbersAreElevenDigitsStartingWith13To19() {
        assertTrue(MingToolRegexHelper.isMobileNO("13812345678"));
        assertTrue(MingToolRegexHelper.isMobileNO("19912345678"));
        assertFalse(MingToolRegexHelper.isMobileNO("12812345678"));
        assertFalse(MingToolRegexHelper.isMobileNO("1381234567"));
        assertFalse(MingToolRegexHelper.isMobileNO("138123456789"));
        assertFalse(MingToolRegexHelper.isMobileNO("1381234567a"));
        assertFalse(MingToolRegexHelper.isMobileNO(null));
    }

    @Test
    public void emailNeedsNameAtDomainDotSuffix() {
        assertTrue(MingToolRegexHelper.checkEmail("a.b_c@mail.example.com"));
        assertFalse(MingToolRegexHelper.checkEmail("a@b"));
        assertFalse(MingToolRegexHelper.checkEmail("@example.com"));
        assertFalse(MingToolRegexHelper.checkEmail(""));
    }
}
