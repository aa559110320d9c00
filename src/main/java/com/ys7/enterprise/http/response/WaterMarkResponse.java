/*
 * Serializable watermark switch with an integer enabled flag and a list of key-value content
 * entries.
 */
package com.ys7.enterprise.http.response;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 水印开关
 */
@Keep
public class WaterMarkResponse implements Serializable {

    public int enabled;
    public List<ContentEntity> content;

    /**
     * Inner, non-static class, so each entry is tied to an enclosing response instance.
     */
    public class ContentEntity {

        public String value;
        public String key;
    }
}
