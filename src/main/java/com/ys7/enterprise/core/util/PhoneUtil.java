package com.ys7.enterprise.core.util;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: checks and masked display.
 */
public class PhoneUtil {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isPhoneValid(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean checkPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /** "13812345678" -> "138****5678"; other text is returned as it is ("" for null). */
    public static String mobileEncrypt(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String maskPhone(String phone) {
        return mobileEncrypt(phone);
    }

    /** The masked number as shown in the code-sent tips. */
    public static String formatPhone(String phone) {
        return mobileEncrypt(phone);
    }

    public static String formatMobile(String phone) {
        return mobileEncrypt(phone);
    }
}
