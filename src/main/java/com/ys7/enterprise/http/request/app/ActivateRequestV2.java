/*
 * Holds an iv value and a password as a two-field request body.
 */
package com.ys7.enterprise.http.request.app;

import androidx.annotation.Keep;

@Keep
public class ActivateRequestV2 {
    public String iv;
    public String password;
}
