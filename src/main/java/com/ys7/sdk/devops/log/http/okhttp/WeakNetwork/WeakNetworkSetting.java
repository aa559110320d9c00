package com.ys7.sdk.devops.log.http.okhttp.WeakNetwork;

import android.content.SharedPreferences;

import com.ys7.sdk.devops.log.data.FilePreference;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Weak network simulation applied by the HTTP interceptor: off, a delay before each request, or
 * no network at all.
 */
public class WeakNetworkSetting {

    public static final int MODE_OFF = 0;
    public static final int MODE_DELAY = 1;
    public static final int MODE_OFFLINE = 2;

    private static SharedPreferences prefs() {
        return FilePreference.getInstance().getPreferences();
    }

    public static int getMode() {
        return prefs().getInt("weak_network_mode", MODE_OFF);
    }

    public static void setMode(int mode) {
        prefs().edit().putInt("weak_network_mode", mode).apply();
    }

    public static long getDelayMillis() {
        return prefs().getLong("weak_network_delay", 2000);
    }

    public static void setDelayMillis(long delayMillis) {
        prefs().edit().putLong("weak_network_delay", delayMillis).apply();
    }

    /**
     * Waits or fails as the chosen mode says.
     */
    public static void apply() throws IOException {
        int mode = getMode();
        if (mode == MODE_OFFLINE) {
            throw new IOException("弱网模拟：网络不可用");
        }
        if (mode == MODE_DELAY) {
            try {
                Thread.sleep(getDelayMillis());
            } catch (InterruptedException e) {
                throw new InterruptedIOException("弱网模拟：等待被中断");
            }
        }
    }
}
