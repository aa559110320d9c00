package com.ys7.enterprise.account.util;

import android.text.TextUtils;

/**
 * Password strength rule: 8 to 16 characters with at least two kinds of letters, digits and symbols.
 */
public class CheckPasswordLevelUtils {

    public static boolean checkPasswordLevel(String password) {
        if (TextUtils.isEmpty(password) || password.length() < 8 || password.length() > 16) {
            return false;
        }
        int kinds = 0;
        if (password.matches(".*[A-Za-z].*")) kinds++;
        if (password.matches(".*\\d.*")) kinds++;
        if (password.matches(".*[^A-Za-z\\d].*")) kinds++;
        return kinds >= 2;
    }

    public static boolean isPasswordValid(String password) {
        return checkPasswordLevel(password);
    }
}
