package com.ys7.enterprise.account.util;

import android.text.TextUtils;

import com.ys7.enterprise.account.contant.Constants;
import com.ys7.enterprise.core.util.UIUtil;

import java.util.regex.Pattern;

/**
 * Checks and display forms of mainland mobile numbers.
 */
public class PhoneUtil {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneValid(String phone) {
        return isPhoneNumber(phone);
    }

    /** Like isPhoneNumber, and tells the user when the number is wrong. */
    public static boolean checkPhone(String phone) {
        if (isPhoneNumber(phone)) {
            return true;
        }
        UIUtil.toast("请输入正确的手机号");
        return false;
    }

    /** 13800001234 -> 138 0000 1234 */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != Constants.PHONE_NUMBER_LENGTH) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /** 13800001234 -> 138****1234 */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != Constants.PHONE_NUMBER_LENGTH) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatMobile(String phone) {
        return maskPhone(phone);
    }
}
