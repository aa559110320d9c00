/*
 * Two distinct int codes for the SD video setting type.
 */
package com.ys7.enterprise.core.constants;

public interface SDVideoSettingType {
    int WARN_VIDEO = 0;
    int FULL_VIDEO = 1;
}
