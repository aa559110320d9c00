/*
 * Supplies every BaseRequest's customno, read from CustomUtil's store name at call time.
 */
package com.ys7.enterprise.http.request;

import androidx.annotation.Keep;

import com.ys7.enterprise.custom.CustomUtil;

@Keep
public class RequestUtil {
    public static String getCustomNo() {
        return CustomUtil.getStoreName();
    }
}
