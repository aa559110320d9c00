package com.ys7.enterprise.http.response;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 接口返回数据基类: code "200" is success, msg the message, data the payload.
 */
@Keep
public class BaseResponse<T> implements Serializable {
    public String code;
    public String msg;
    public T data;
    /** Paging of a list answer: the total on the server. */
    public Page page;

    /**
     * 验证结果是否成功
     */
    public boolean succeed() {
        return "200".equals(code);
    }

    public T getData() {
        return data;
    }

    public static class Page implements Serializable {
        public int total;

        public int getTotal() {
            return total;
        }
    }
}
