package com.ys7.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ys7.enterprise.account.util.CheckPasswordLevelUtils;
import com.ys7.enterprise.account.util.PhoneUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the account screens rest on: phone numbers and password strength. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOne() {
        assertTrue(PhoneUtil.isPhoneNumber("13800000000"));
        assertFalse(PhoneUtil.isPhoneNumber("1380000000"));
        assertFalse(PhoneUtil.isPhoneNumber("23800000000"));
        assertFalse(PhoneUtil.isPhoneNumber(null));
        assertFalse(PhoneUtil.checkPhone("123"));
    }

    @Test
    public void phonesAreShownGroupedOrMasked() {
        assertEquals("138 0000 1234", PhoneUtil.formatPhone("13800001234"));
        assertEquals("138****1234", PhoneUtil.maskPhone("13800001234"));
        assertEquals("", PhoneUtil.maskPhone(null));
    }

    @Test
    public void passwordsNeedEightCharactersOfTwoKinds() {
        assertTrue(CheckPasswordLevelUtils.isPasswordValid("abc12345"));
        assertFalse(CheckPasswordLevelUtils.isPasswordValid("abcdefgh"));
        assertFalse(CheckPasswordLevelUtils.isPasswordValid("a1b2"));
        assertFalse(CheckPasswordLevelUtils.checkPasswordLevel("a1234567890123456"));
    }
}
