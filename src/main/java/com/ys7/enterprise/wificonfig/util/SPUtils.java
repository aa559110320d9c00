/*
 * Wraps named SharedPreferences files behind cached per-name instances. getInstance looks a name
 * up in a static map, replacing a blank name with a fixed fallback, and creates the wrapper only
 * on first use; getDefault uses the fixed default name. Getters pass fixed defaults when none is
 * given, and every writer opens a fresh editor and finishes it with commit when isCommit is true
 * or apply otherwise, the shorter overloads always applying.
 */
package com.ys7.enterprise.wificonfig.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.ys7.enterprise.core.application.YsCoreSDK;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 封装 SharedPreferences
 */
public class SPUtils {

    /**
     * Opened with MODE_PRIVATE from the core SDK's application context; if opening throws,
     * getInstance returns null instead of a wrapper.
     */
    private SharedPreferences sharedPreferences;
    /**
     * One wrapper per preferences name, shared by all callers; entries are never removed.
     */
    private static SimpleArrayMap<String, SPUtils> instances = new SimpleArrayMap<>();

    /**
     * 默认SharedPreferences实例的名称
     */
    private static final String DEFAULT_SP_NAME = "ezviz_saas_sp_basic";

    /**
     * 构造
     *
     * @param spName SharedPreferences实例的名称
     */
    private SPUtils(String spName) {
        sharedPreferences = YsCoreSDK.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 获取SharedPreferences实例
     * 使用默认名称的 SharedPreferences 实例
     */
    public static SPUtils getDefault() {
        // Resolves through getInstance, so it shares the same cache and can also return null.
        return getInstance(DEFAULT_SP_NAME);
    }

    /**
     * 获取指定的SharedPreferences实例
     *
     * @param spName SharedPreferences实例的名称
     */
    public static SPUtils getInstance(String spName) {
        // Any exception while opening the preferences is printed and null is returned, so callers
        // must handle a null wrapper.
        try {
            // Null, empty or whitespace-only names such as "  " all map to the same "spUtils"
            // file.
            if (isBlank(spName)) {
                spName = "spUtils";
            }
            // Looked up after normalizing, so a blank name and "spUtils" share one instance.
            SPUtils spUtils = instances.get(spName);
            if (spUtils == null) {
                spUtils = new SPUtils(spName);
                instances.put(spName, spUtils);
            }
            return spUtils;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true for null, for an empty string, and when every character is whitespace; stops at
     * the first non-whitespace character.
     */
    private static boolean isBlank(String s) {
        if (s == null)
            return true;
        int l = s.length();
        for (int i = 0; i < l; i++) {
            if (!Character.isWhitespace(s.charAt(i)))
                return false;
        }
        return true;
    }


    /**
     * 获取指定key下的String类型值
     */
    public String getString(@NonNull final String key) {
        // A missing key yields the empty string.
        return getString(key, "");
    }

    /**
     * 获取指定key下的String类型值
     *
     * @param def 如果不存在返回的默认值
     */
    public String getString(@NonNull final String key, @NonNull final String def) {
        // Reading a key stored under another type throws ClassCastException from
        // SharedPreferences.
        return sharedPreferences.getString(key, def);
    }

    /**
     * 获取指定key下的Int类型值
     */
    public int getInt(@NonNull final String key) {
        // -1 is returned both for a missing key and for a stored -1 (likewise for the long and
        // float getters); use contains to tell them apart.
        return getInt(key, -1);
    }

    /**
     * 获取指定key下的Int类型值
     *
     * @param defaultValue 如果不存在，返回的默认值
     */
    public int getInt(@NonNull final String key, final int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 获取指定key下的Long类型值
     */
    public long getLong(@NonNull final String key) {
        return getLong(key, -1L);
    }

    /**
     * 获取指定key下的Long类型值
     *
     * @param defaultValue 如果不存在，返回的默认值
     */
    public long getLong(@NonNull final String key, final long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * 获取指定key下的Float类型值
     */
    public float getFloat(@NonNull final String key) {
        return getFloat(key, -1f);
    }

    /**
     * 获取指定key下的Float类型值
     *
     * @param defaultValue 如果不存在，返回的默认值
     */
    public float getFloat(@NonNull final String key, final float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * 获取指定key下的boolean类型值
     */
    public boolean getBoolean(@NonNull final String key) {
        return getBoolean(key, false);
    }

    /**
     * 获取指定key下的boolean类型值
     *
     * @param defaultValue 如果不存在，返回的默认值
     */
    public boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取指定key下的String类型集合值
     */
    public Set<String> getStringSet(@NonNull final String key) {
        // The default is an immutable empty set, so adding to the result for a missing key throws
        // UnsupportedOperationException.
        return getStringSet(key, Collections.<String>emptySet());
    }

    /**
     * 获取指定key下的String类型集合值
     *
     * @param defaultValues 如果不存在，返回的默认值
     */
    public Set<String> getStringSet(@NonNull final String key, @NonNull final Set<String> defaultValues) {
        return sharedPreferences.getStringSet(key, defaultValues);
    }

    /**
     * 空实现，不做任何处理
     */
    public void ignoreKey(@NonNull final String key) {
        return;
    }

    /**
     * 返回sharedPreferences所有属性key-value
     *
     * @return sharedPreferences的map
     */
    public Map<String, ?> getAll() {
        // Covers every key in this file regardless of type; treat the returned map as read-only.
        return sharedPreferences.getAll();
    }

    /**
     * 判断是否存在指定key
     */
    public boolean contains(@NonNull final String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * 移除指定key
     *
     * @param isCommit true使用同步方式写入到本地
     */

    public void removeKey(@NonNull final String key, boolean isCommit) {
        // commit writes synchronously on the calling thread and its boolean result is discarded;
        // apply queues the disk write and returns at once.
        if (isCommit) {
            sharedPreferences.edit().remove(key).commit();
        } else {
            sharedPreferences.edit().remove(key).apply();
        }
    }


    public void putString(@NonNull final String key, @NonNull final String value) {
        // The short overloads always use apply, so the value may not be on disk yet when they
        // return.
        putString(key, value, false);
    }


    public void putInt(@NonNull final String key, final int value) {
        putInt(key, value, false);
    }


    public void putLong(@NonNull final String key, final long value) {
        putLong(key, value, false);
    }


    public void putFloat(@NonNull final String key, final float value) {
        putFloat(key, value, false);
    }


    public void putBoolean(@NonNull final String key, final boolean value) {
        putBoolean(key, value, false);
    }


    public void putStringSet(@NonNull final String key, @NonNull final Set<String> values) {
        putStringSet(key, values, false);
    }


    /**
     * 推荐使用: 写入key, value到sharedPreferences中
     *
     * @param isCommit 确保提交的时候提交
     */
    public void putString(@NonNull final String key, @NonNull final String value, boolean isCommit) {
        if (isCommit) {
            // Each call opens its own editor, so two puts in a row are two separate writes rather
            // than one batch.
            sharedPreferences.edit().putString(key, value).commit();
        } else {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }


    /**
     * 推荐使用: 写入key, value到sharedPreferences中
     *
     * @param isCommit 确保提交的时候提交
     */
    public void putInt(@NonNull final String key, final int value, boolean isCommit) {
        if (isCommit) {
            sharedPreferences.edit().putInt(key, value).commit();
        } else {
            sharedPreferences.edit().putInt(key, value).apply();
        }
    }


    /**
     * 推荐使用: 写入key, value到sharedPreferences中
     *
     * @param isCommit true使用同步方式写入到本地
     */
    public void putLong(@NonNull final String key, final long value, boolean isCommit) {
        if (isCommit) {
            sharedPreferences.edit().putLong(key, value).commit();
        } else {
            sharedPreferences.edit().putLong(key, value).apply();
        }
    }


    /**
     * 推荐使用: 写入key, value到sharedPreferences中
     *
     * @param isCommit true使用同步方式写入到本地
     */
    public void putFloat(@NonNull final String key, final float value, boolean isCommit) {
        if (isCommit) {
            sharedPreferences.edit().putFloat(key, value).commit();
        } else {
            sharedPreferences.edit().putFloat(key, value).apply();
        }
    }


    /**
     * 推荐使用: 写入key, value到sharedPreferences中
     *
     * @param isCommit true使用同步方式写入到本地
     */
    public void putBoolean(@NonNull final String key, final boolean value, boolean isCommit) {
        if (isCommit) {
            sharedPreferences.edit().putBoolean(key, value).commit();
        } else {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * 推荐使用: 写入key, value到sharedPreferences中
     *
     * @param isCommit true使用同步方式写入到本地
     */
    public void putStringSet(@NonNull final String key, @NonNull final Set<String> values, boolean isCommit) {
        if (isCommit) {
            sharedPreferences.edit().putStringSet(key, values).commit();
        } else {
            sharedPreferences.edit().putStringSet(key, values).apply();
        }
    }

    /**
     * 清除sharedPreferences的value
     */
    public void clear() {
        // Defaults to apply, matching the short put overloads.
        clear(false);
    }

    /**
     * 清除sharedPreferences的value
     *
     * @param isCommit 是否确保生效
     */
    public void clear(boolean isCommit) {
        // Removes every key in this file only; other names cached in instances are untouched.
        if (isCommit) {
            sharedPreferences.edit().clear().commit();
        } else {
            sharedPreferences.edit().clear().apply();
        }
    }
}
