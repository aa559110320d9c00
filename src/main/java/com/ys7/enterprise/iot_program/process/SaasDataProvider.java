/*
 * Answers the cross-process calls through ContentProvider.call. Each method name maps to a branch
 * that returns a Bundle holding a payload and a "success" flag. Tokens and the host come from
 * HttpCache, and the device list JSON is held in this provider instance. Every call first blocks
 * until the core SDK has a context. The query, insert, update, delete and getType entry points all
 * throw, so call is the only usable path.
 */
package com.ys7.enterprise.iot_program.process;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.http.constant.HttpCache;

import org.jetbrains.annotations.NotNull;

public class SaasDataProvider extends ContentProvider {
    /**
     * Held only in this instance's memory: it is null until setDeviceListResp arrives and is lost
     * when the hosting process ends.
     */
    private String mDeviceListJson;

    /**
     * Prefers the IoT access token, then the Ez access token, then ""; it also returns "" on any
     * exception.
     */
    private String getSessionToken() {
        try {
            if (HttpCache.getInstance().getIotAccessToken() == null) {
                if (HttpCache.getInstance().getEzAccessToken() == null) {
                    return "";
                } else {
                    return HttpCache.getInstance().getEzAccessToken();
                }
            } else {
                return HttpCache.getInstance().getIotAccessToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Polls every 20 ms on the calling thread until YsCoreSDK has a context; an interrupt is
     * printed and polling goes on, so there is no timeout.
     */
    private void waitForContext() {
        while (YsCoreSDK.getInstance().getContext() == null) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public Bundle call(@NonNull @NotNull String method, @Nullable @org.jetbrains.annotations.Nullable String arg, @Nullable @org.jetbrains.annotations.Nullable Bundle extras) {
        waitForContext();
        if (method.equals("setDeviceListResp")) {
            // Replaces the previous JSON entirely; a null arg clears it.
            mDeviceListJson = arg;
            Bundle bundle = new Bundle();
            bundle.putBoolean("success", true);
            return bundle;
        }
        if (method.equals("getDeviceListResp")) {
            Bundle bundle = new Bundle();
            // Success is reported even if no list has been stored, in which case the value is
            // null.
            bundle.putString("DeviceListResp", mDeviceListJson);
            bundle.putBoolean("success", true);
            return bundle;
        }
        if (method.equals("getHost")) {
            Bundle bundle = new Bundle();
            try {
                bundle.putString("host", HttpCache.getInstance().getHost());
                bundle.putBoolean("success", true);
            } catch (Exception e) {
                e.printStackTrace();
                bundle.putString("host", "");
            }
            return bundle;
        }
        if (method.equals("getSessionId")) {
            Bundle bundle = new Bundle();
            bundle.putString("sessionId", getSessionToken());
            bundle.putBoolean("success", true);
            return bundle;
        }
        if (method.equals("getToken")) {
            Bundle bundle = new Bundle();
            try {
                bundle.putString("token", HttpCache.getInstance().getToken());
            } catch (Exception e) {
                e.printStackTrace();
                bundle.putString("token", "");
            }
            // Unlike getHost, success is true even when the token lookup failed, so the client
            // receives "".
            bundle.putBoolean("success", true);
            return bundle;
        }
        // Unknown method names fall through to the base implementation, which returns null, and
        // the client treats that as failure.
        return super.call(method, arg, extras);
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
