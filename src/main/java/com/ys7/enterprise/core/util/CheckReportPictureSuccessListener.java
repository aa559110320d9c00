/*
 * Receives the URL string of a picture once it is available.
 */
package com.ys7.enterprise.core.util;

public interface CheckReportPictureSuccessListener {
    void onPictureUrlSuccess(String url);
}
