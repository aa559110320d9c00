package com.ys7.enterprise.core.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Layout of a holder class, read at run time by YsBaseAdapter when its YsDtoStyle gives no layout.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface YsLayoutId {
    int value();
}
