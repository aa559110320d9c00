/*
 * Static helpers that write error text to the Android log under one fixed tag, and pass content to
 * LogUtils with a path built from the app directory and today's date.
 */
package com.ys7.enterprise.ble.utils;

import android.util.Log;

import com.ys7.enterprise.tools.AppUtil;
import com.ys7.enterprise.tools.DateUtils;
import com.ys7.enterprise.tools.LogUtils;

import java.io.File;

public class Logger {
    private final static String TAG = "70s-lock";

    public static void logError(String errorStr){
        Log.e(TAG,errorStr);
    }

    /**
     * 将内容写入以当天日期命名的 .txt 日志文件
     * @param content 日志内容
     */
    @Deprecated
    public static void saveToFile(String content){
        LogUtils.d(AppUtil.getAppDir()+ File.separator+ DateUtils.getCurrentDate()+".txt",content);
    }
}
