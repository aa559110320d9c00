/*
 * Holds one gray-release setting: a type, a description and a switch status kept as text, which
 * the numeric getters read back as int or long and setSwitchStatusInt writes from an int.
 */
package com.ys7.enterprise.http.response.ys;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class GrayConfigInfo {
    private int grayType;
    private String switchStatus;
    private String desc;

    public GrayConfigInfo() {
    }

    public String getDesc() {
        return desc;
    }

    public int getGrayType() {
        return grayType;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    /**
     * Returns 0 for null, empty or non-digit text such as "-1" or "1.5", since isDigitsOnly
     * rejects signs and points; "12" gives 12. A digit string above Integer.MAX_VALUE still
     * reaches parseInt and throws NumberFormatException.
     */
    public int getSwitchStatusInt() {
        if (TextUtils.isEmpty(switchStatus)) {
            return 0;
        }
        if (TextUtils.isDigitsOnly(switchStatus)) {
            return Integer.parseInt(switchStatus);
        }
        return 0;
    }

    /**
     * Same checks as getSwitchStatusInt but parses as long, so digit strings up to Long.MAX_VALUE
     * are accepted.
     */
    public long getSwitchStatusLong() {
        if (TextUtils.isEmpty(switchStatus)) {
            return 0;
        }
        if (TextUtils.isDigitsOnly(switchStatus)) {
            return Long.parseLong(switchStatus);
        }
        return 0;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGrayType(int grayType) {
        this.grayType = grayType;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    /**
     * Stores the int as decimal text, so getSwitchStatusInt returns the same value for
     * non-negative input; a negative value becomes text like "-5", which both getters read as 0.
     */
    public void setSwitchStatusInt(int switchStatus) {
        this.switchStatus = String.valueOf(switchStatus);
    }

    public GrayConfigInfo(int grayType, String switchStatus, String desc) {
        this.grayType = grayType;
        this.switchStatus = switchStatus;
        this.desc = desc;
    }
}
