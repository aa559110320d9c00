/*
 * Success-or-failure callback; a failure carries an integer error code.
 */
package com.ys7.enterprise.core.util;

public interface Callback2 {
    void onSucceed();

    void onFailed(int errorCode);
}
