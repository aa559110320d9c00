package com.ys7.enterprise.video.util;

import android.text.TextUtils;

import com.videogo.errorlayer.ErrorInfo;

/**
 * Texts shown for the player's and the platform's error codes. Codes without a text of their own
 * give an empty message, except where the caller passes the platform's message as fallback.
 */
public class ErrorCodeUtil {

    private static String textOf(int code) {
        switch (code) {
            case 400035:
            case 400036:
                return "设备密码错误，请输入设备验证码";
            case 120002:
            case 20002:
                return "设备不存在";
            case 120007:
            case 20007:
                return "设备不在线";
            case 120010:
                return "设备验证码错误";
            case 160002:
                return "设备不支持云台控制";
            case 99991:
                return "网络连接失败，请稍后重试";
            default:
                return "";
        }
    }

    public static String getErrorMessage(ErrorInfo errorInfo) {
        return errorInfo == null ? "" : textOf(errorInfo.errorCode);
    }

    public static String getErrorMessage(int code, String message) {
        String text = textOf(code);
        return TextUtils.isEmpty(text) ? (message == null ? "" : message) : text;
    }

    public static String getErrorTip(int code, String message) {
        return getErrorMessage(code, message);
    }

    /** The text for the error followed by its code, as the player pages show it. */
    public static String getErrorDesc(ErrorInfo errorInfo) {
        if (errorInfo == null) {
            return "";
        }
        String text = textOf(errorInfo.errorCode);
        return (TextUtils.isEmpty(text) ? "播放失败" : text) + "(" + errorInfo.errorCode + ")";
    }
}
