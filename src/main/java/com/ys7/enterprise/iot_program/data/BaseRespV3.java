/*
 * Common envelope for v3 responses: paging info, a meta block with a code, a message and string
 * extras, and the raw body and HTTP code.
 */
package com.ys7.enterprise.iot_program.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class BaseRespV3 {
    public Page page;
    public Meta meta;
    public String body;
    /**
     * -1 marks that no HTTP code has been set.
     */
    public int httpCode = -1;

    public static class Meta {
        public int code;
        public String message;
        public Map<String, String> extras;

        /**
         * Parses an extra as an int: "42" gives 42, while a missing, empty or non-numeric value
         * such as "4x" gives 0, so a real 0 looks the same as a failure.
         */
        public int getIntExtra(String key) {
            String value = getExtra(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                    return 0;
                }
            }
            return 0;
        }

        public String getExtra(String key) {
            // With no extras map, every lookup returns null.
            if (extras == null) {
                return null;
            }
            return extras.get(key);
        }
    }

    public static class Page {
        public int pageSize;
        public int pageNo;
        public int total;
        public boolean hasMore;
    }

}
