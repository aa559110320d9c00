/*
 * Serializable holder for a single video space identifier, kept as a string.
 */
package com.ys7.enterprise.http.response.app;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CloudBackupSpaceBean implements Serializable {
    public String videoSpaceId;
}
