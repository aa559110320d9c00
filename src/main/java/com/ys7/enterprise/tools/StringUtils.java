/*
 * Small stateless string helpers: pretty-printing JSON text, emptiness and digit checks,
 * locale-fixed upper-casing, and conversion between byte arrays and uppercase hex strings.
 */
package com.ys7.enterprise.tools;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符串工具类
 *
 */
public class StringUtils {

    /**
     * 格式化json
     */
    public static String formatJson(@Nullable String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        StringBuilder jsonFormatBuilder = new StringBuilder();
        try {
            // Only the first character picks the parser: an object returns indented 4 spaces with
            // no trailing newline, an array gets "\n" appended, and other text, leading whitespace
            // or a parse failure leaves just "\n".
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                jsonFormatBuilder.append(jsonObject.toString(4));
                return jsonFormatBuilder.toString();
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                jsonFormatBuilder.append(jsonArray.toString(4));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonFormatBuilder.append("\n");
        return jsonFormatBuilder.toString();
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as non-empty.
        return null == str || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        } else {
            // matches() tests the whole string, so "123" passes while "-1", "1.5" and " 1" fail;
            // empty input was ruled out above because [0-9]* would accept it.
            Pattern pattern = Pattern.compile("[0-9]*");
            return pattern.matcher(str).matches();
        }
    }

    /**
     * 转大写
     */
    public static String toUpper(String str) {
        // Locale.US keeps the result independent of the device locale; null yields "" rather than
        // throwing.
        return str == null ? "" : str.toUpperCase(Locale.US);
    }

    /**
     * 16进制字节数组转大写字符串
     */
    public static String toHexUpper(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking to 0..255 drops sign extension: byte -1 gives "ff", shown as "FF", and byte
            // 10 gives "a", padded to "0A".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append("0");
            }

            sb.append(hex.toUpperCase());
        }

        return sb.toString();
    }

    /**
     * 16进制字符串转byte[]
     */
    public static byte[] hexToBytes(String str) {
        String s = str.toUpperCase();
        // Integer division drops a trailing odd character, so "1A2" yields one byte 0x1A; "FF"
        // parses to 255 and byteValue wraps it to -1, and a pair that is not valid base 16 throws
        // NumberFormatException.
        int length = s.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int index = i * 2;
            Integer temp = Integer.valueOf(s.substring(index, index + 2), 16);
            bytes[i] = temp.byteValue();
        }

        return bytes;
    }

}
