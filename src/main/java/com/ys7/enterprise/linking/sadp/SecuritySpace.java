package com.ys7.enterprise.linking.sadp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A named private key-value space for device secrets. DevPwdUtil encrypts the values before they are put here.
 */
public class SecuritySpace {
    private static final Map<String, SecuritySpace> SPACES = new HashMap<>();

    private final SharedPreferences preferences;

    private SecuritySpace(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences("security_space_" + name, Context.MODE_PRIVATE);
    }

    public static synchronized SecuritySpace getInstance(Context context, String name) {
        SecuritySpace space = SPACES.get(name);
        if (space == null) {
            space = new SecuritySpace(context, name);
            SPACES.put(name, space);
        }
        return space;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public String[] getAllKeys() {
        Set<String> keys = preferences.getAll().keySet();
        return keys.toArray(new String[0]);
    }
}
