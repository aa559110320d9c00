package com.ys7.enterprise.core.util;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns a failed request or task into a toast the user can read.
 */
public class ErrorDealer {
    static final String MSG_NO_NETWORK = "网络连接不可用，请检查网络";
    static final String MSG_TIMEOUT = "网络请求超时，请稍后重试";
    static final String MSG_SERVER = "服务器异常，请稍后重试";
    static final String MSG_UNKNOWN = "操作失败，请稍后重试";

    public static void toastError(Throwable throwable) {
        LG.e("ErrorDealer", String.valueOf(throwable));
        ToastUtils.toast(getMessage(throwable));
    }

    /** The text that toastError shows for the throwable. */
    public static String getMessage(Throwable throwable) {
        if (throwable == null) {
            return MSG_UNKNOWN;
        }
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            return MSG_NO_NETWORK;
        }
        if (throwable instanceof SocketTimeoutException || throwable instanceof InterruptedIOException) {
            return MSG_TIMEOUT;
        }
        if (throwable instanceof HttpException) {
            return MSG_SERVER + "(" + ((HttpException) throwable).code() + ")";
        }
        if (throwable instanceof SSLException) {
            return MSG_NO_NETWORK;
        }
        String message = throwable.getMessage();
        return message == null || message.isEmpty() ? MSG_UNKNOWN : message;
    }
}
