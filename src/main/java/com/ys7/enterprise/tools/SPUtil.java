package com.ys7.enterprise.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences store. A getter returns its default when the key is missing or holds
 * a value of another type; put with a null value removes the key.
 */
public class SPUtil {
    private static final String SP_NAME = "ys_enterprise_sp";

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null) {
            init(LibToolsSDK.getInstance().getContext());
        }
        return sp;
    }

    public static String getString(String key, String def) {
        try {
            return sp().getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        try {
            return sp().getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static int getInt(String key, int def) {
        try {
            return sp().getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static long getLong(String key, long def) {
        try {
            return sp().getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static void save(String key, Object value) {
        put(key, value);
    }

    public static String get(String key, String def) {
        return getString(key, def);
    }

    public static int get(String key, int def) {
        return getInt(key, def);
    }

    public static long get(String key, long def) {
        return getLong(key, def);
    }

    public static boolean get(String key, boolean def) {
        return getBoolean(key, def);
    }
}
