/*
 * Generic counterpart of YsBaseResponse that carries its payload in data of type T alongside the
 * same meta block and success rule.
 */
package com.ys7.enterprise.http.response.ys;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 接口返回数据基类
 */
@Keep
public class YsNewBaseResponse<T> implements Serializable {
    public Meta    meta;
    public T data;

    /**
     * 验证结果是否成功
     *
     * @return true成功，false失败
     */
    public boolean succeed() {
        // data is not consulted: code 200 counts as success even when data is null.
        if (meta == null) {
            return false;
        }
        return meta.code == 200;
    }

    @Keep
    public static class Meta {
        public int code;
        public String message;
    }
}
