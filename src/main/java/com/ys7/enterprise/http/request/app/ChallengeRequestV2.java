/*
 * Carries a single public key string as the body of this request.
 */
package com.ys7.enterprise.http.request.app;

import androidx.annotation.Keep;

@Keep
public class ChallengeRequestV2 {
    public String publicKey;
}
