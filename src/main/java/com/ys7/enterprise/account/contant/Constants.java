/*
 * Shared values for the account screens: the SMS code countdown in seconds, password length
 * bounds, phone number length, the app package name and a file provider suffix.
 */
package com.ys7.enterprise.account.contant;

public class Constants {

    /**
     * 短信验证码倒计时秒数
     */
    public static final int COUNTDOWN_SECONDS = 90;


    /**
     * 密码最小长度
     */
    public static final int PASSWORD_MIN_LENGTH = 8;
    public static final int PASSWORD_MAX_LENGTH = 16;

    /**
     * 手机号的长度
     */
    public static final int PHONE_NUMBER_LENGTH = 11;

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.ys7.enterprise";


    /**
     * 文件提供者后缀
     */
    public static final String FILE_PROVIDER_SUFFIX = ".fileProvider";
}
