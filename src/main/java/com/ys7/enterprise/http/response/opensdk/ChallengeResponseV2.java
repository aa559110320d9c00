/*
 * Wraps one challenge string, which stays null until filled.
 */
package com.ys7.enterprise.http.response.opensdk;

import androidx.annotation.Keep;

/**
 * 设备激活挑战值
 */
@Keep
public class ChallengeResponseV2 {
    public String challenge;
}
