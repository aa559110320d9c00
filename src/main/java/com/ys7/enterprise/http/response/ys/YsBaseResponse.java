/*
 * Carries the meta block, a code and a message, shared by the responses that extend it.
 */
package com.ys7.enterprise.http.response.ys;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 接口返回数据基类
 */
@Keep
public class YsBaseResponse implements Serializable {
    public Meta meta;

    /**
     * 验证结果是否成功
     *
     * @return true成功，false失败
     */
    public boolean succeed() {
        // A response with no meta block counts as failure; otherwise only code 200 succeeds, so
        // 201 or 0 give false.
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
