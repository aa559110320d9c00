package com.ys7.enterprise.core.ui;

/**
 * One row of a YsBaseAdapter list; its class selects the row's YsDtoStyle.
 */
public class YsBaseDto<T> {
    protected T data;

    public YsBaseDto(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
