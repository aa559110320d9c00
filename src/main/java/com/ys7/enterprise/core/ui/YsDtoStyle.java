package com.ys7.enterprise.core.ui;

/**
 * Binds a dto class to the layout and holder class that show it.
 */
public class YsDtoStyle<D extends YsBaseDto, H extends YsRvBaseHolder> {
    public final Class<D> dtoClass;
    public final int layoutId;
    public final Class<H> holderClass;

    public YsDtoStyle(Class<D> dtoClass, int layoutId, Class<H> holderClass) {
        this.dtoClass = dtoClass;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }
}
