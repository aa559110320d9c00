/*
 * Generic callback taking any number of untyped arguments whose meaning the caller defines.
 */
package com.ys7.enterprise.core.util;

public interface Callback {

    void invoke(Object... objects);
}
