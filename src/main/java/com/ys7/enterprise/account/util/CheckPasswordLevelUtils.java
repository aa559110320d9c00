package com.ys7.enterprise.account.util;

import android.text.TextUtils;

import com.ys7.enterprise.account.contant.Constants;

/**
 * Password strength rule: 8 to 16 characters with at least two kinds of letters, digits and symbols.
 */
public class CheckPasswordLevelUtils {

    public static boolean checkPasswordLevel(String password) {
        if (TextUtils.isEmpty(password) || password.length() < Constants.PASSWORD_MIN_LENGTH
                || password.length() > Constants.PASSWORD_MAX_LENGTH) {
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
