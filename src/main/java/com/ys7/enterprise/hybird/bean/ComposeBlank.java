/*
 * Serializable bean holding a list of page strings, kept unrenamed by @Keep.
 */
package com.ys7.enterprise.hybird.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ComposeBlank implements Serializable {
    public List<String> pages;
}
