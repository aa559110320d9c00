/*
 * Public-field holder of a card's ICCID, total and remaining volume, a jump URL and a warning
 * flag.
 */
package com.ys7.enterprise.http.request;

import androidx.annotation.Keep;

@Keep
public class RechargeDto {

    public String iccid;
    public long totalRemainVolume;
    public long totalVolume;
    public String jumpUrl;
    public boolean rechargeWarn;
}
